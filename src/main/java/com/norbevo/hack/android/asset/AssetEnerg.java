/*
 * Loads the background, two textures under animenerg, a sound, a font and two further textures
 * into this class's own AssetManager in one blocking call.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class AssetEnerg {

    public final static AssetManager manager = new AssetManager();

    public final static String bg = "bggame.png";
    public final static String bg_energ_black = "animenerg/bg_energ_black.png";
    public final static String bg_energ_wite = "animenerg/bg_energ_wite.png";
    public final static String bsound = "sound/bsound.mp3";
    public final static String font = "font/arian.fnt";
    public final static String bhack = "bhack.png";
    public final static String bhack_p = "bhack_p.png";

    /**
     * finishLoading waits for the whole queue, so the order of the load calls has no effect on
     * what is ready when this method returns.
     */
    public static void load(){
        manager.load(bg, Texture.class);
        manager.load(bg_energ_black, Texture.class);
        manager.load(bg_energ_wite, Texture.class);
        manager.load(bsound, Sound.class);
        manager.load(font, BitmapFont.class);
        manager.load(bhack, Texture.class);
        manager.load(bhack_p, Texture.class);
        manager.finishLoading();
    }

}
