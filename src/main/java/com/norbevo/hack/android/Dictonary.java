package com.norbevo.hack.android;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * The bot's words in one language, read by Json from lang/<locat>.json, whose "words" object maps
 * each key's name to its text.
 */
public class Dictonary {

    public enum Keys {
        KeyHelloAssistance,
        KeyHelooUserFromBot,
        KeyBlocked,
        KeyUserSayHello,
        KeyUserSayEmotion,
        KeyUserQuestion,
        KeySwearing,
        KeyBotSayRandom,
        KeyBotSayProxy,
        KeyBotSayProxyOn,
        KeyBotSayProxyOlradyOn,
        KeyBotSayConnectToProxy,
        KeyBotSayConnectToProxy2,
        KeyBotSayAllCtive,
        KeyBotSayHowAreYou,
        KeyBotSayOk,
        KeyBotSayAssistace,
        KeyBotSayNoSwearing,
        KeyBotSayErrorCommand
    }

    /**
     * Filled by Json from the file's "words" object by field name; nothing in this class sets it.
     */
    private ObjectMap<String, String> words;

    /**
     * Looks up by the constant's name, so renaming a constant needs the same rename in every lang
     * file. A key that a file lacks gives null.
     */
    public String getValue(Keys key) {
        return words.get(key.name());
    }
}
