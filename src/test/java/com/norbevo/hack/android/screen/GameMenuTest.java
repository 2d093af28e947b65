/*
 * Drives the menu screen on the headless game through taps and typed terminal lines. The tests
 * cover the greetings for each server, the locked and unlocked buttons, the minimap, the terminal
 * commands and word lists, the error counter, the swearing block, and the log kept across a screen
 * change. Each test starts from menu(server, bactive), which writes those preferences before the
 * menu is shown.
 */
package com.norbevo.hack.android.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.norbevo.hack.android.Dictonary.Keys;
import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.actor.MapaminiActor;
import com.norbevo.hack.android.asset.AssetEnerg;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.skript.AllCodingCmd;
import java.util.Arrays;
import org.junit.Test;

public class GameMenuTest extends GameTest {

    /** Centres of the cam, traffic light, energy and key buttons. */
    static final float[] BUTTONS_X = {96, 273, 450, 627};
    /**
     * Stage y of the row of buttons; tap sends it as touch y 1280 - 989 = 291.
     */
    static final float BUTTONS_Y = 989;

    @Test
    public void greetsWithAssistanceOnServer7AndWithTheBotOtherwise() {
        menu(7, true);
        // The greeting waits about three seconds: the log is empty at 2.9 s and holds the line by
        // 3.1 s, and each entry ends with a blank line.
        frames(2.9f);
        assertEquals("", log());
        frames(0.2f);
        assertEquals(say(Keys.KeyHelloAssistance) + "\n\n", log());

        // A second game with the same ads mock and preferences; endsWith is used so any earlier
        // log text does not matter.
        game = new GameHack(ads);
        menu(3, false);
        frames(3.2f);
        assertTrue(log().endsWith(say(Keys.KeyHelooUserFromBot) + "\n\n"));
    }

    @Test
    public void lockedButtonsDoNothingAndUnlockedOnesOpenTheirScreens() {
        menu(1, true);
        clearInvocations(ads);
        // With bactive true, none of the four taps opens a screen or asks for an interstitial.
        for (float x : BUTTONS_X) {
            tap(x, BUTTONS_Y);
        }
        frames(0.3f);
        assertSame(game.gameMenu, game.getScreen());
        verify(ads, never()).showOrLoadInterstital();

        Screen[] screens = {game.camScreen, game.semScreen, game.energScreen, game.keyScreen};
        // Clearing the preference is enough, because the buttons read bactive when they are tapped
        // and the menu need not be reopened.
        prefs.putBoolean("bactive", false).flush();
        for (int i = 0; i < 4; i++) {
            clearInvocations(ads);
            tap(BUTTONS_X[i], BUTTONS_Y);
            // Each unlocked tap asks for an interstitial and shows the Loading window at once; the
            // screen switch happens on later frames.
            verify(ads).showOrLoadInterstital();
            assertTrue(Loading.w.isVisible());
            frames(0.2f);
            assertSame(screens[i], game.getScreen());
            // Back returns to the menu before the next button is tried.
            back();
            frames(0.3f);
        }
    }

    @Test
    public void minimapOpensTheMapOnlyOffServer7() {
        menu(7, true);
        // (360, 365) is on the minimap; on server 7 the tap leaves the menu in place.
        tap(360, 365);
        frames(0.3f);
        assertSame(game.gameMenu, game.getScreen());

        // The next tap reads the new server, so the map opens without reopening the menu.
        prefs.putInteger("Server", 2).flush();
        tap(360, 365);
        frames(0.3f);
        assertSame(game.mapa, game.getScreen());
    }

    @Test
    public void aptGetUnlocksTheButtonsOnce() {
        menu(2, true);
        // This command unlocks the buttons: it logs two bot lines and clears bactive, and after
        // one frame the cam button has its unlocked texture.
        send("apt-get -a -a apps");
        assertTrue(log().endsWith(say(Keys.KeyBotSayConnectToProxy) + "\n\n"
                + say(Keys.KeyBotSayConnectToProxy2) + "\n\n"));
        assertFalse(prefs.getBoolean("bactive"));
        frames(0.1f);
        Texture unlocked = AssetGameMenu.manager.get(AssetGameMenu.bcam, Texture.class);
        assertSame(unlocked, texture(find(GameMenu.stage, TextButton.class).getStyle().up));

        // Upper case is matched too; a second run only answers with the all-active line.
        send("APT-GET -a -a apps");
        assertTrue(log().endsWith(say(Keys.KeyBotSayAllCtive) + "\n\n"));
    }

    @Test
    public void aptGetOnServer7AnswersWithoutTheProxyLine() {
        menu(7, true);
        send("apt-get -a -a apps");
        // On server 7 the echoed command is followed directly by the first connect line, with no
        // second line after it.
        assertTrue(log().endsWith("apt-get -a -a apps\n\n" + say(Keys.KeyBotSayConnectToProxy) + "\n\n"));
    }

    @Test
    public void desproxyTurnsTheProxyOnFromServer7Only() {
        menu(7, true);
        // From server 7 this moves the saved server to 0 on the next frame and swaps the shared
        // minimap texture to the plain map.
        send("desproxy.bin -s -e");
        assertTrue(log().endsWith(say(Keys.KeyBotSayProxyOn) + "\n\n"));
        frames(FRAME);
        assertEquals(0, prefs.getInteger("Server"));
        assertSame(AssetGameMenu.manager.get(AssetGameMenu.mapmini, Texture.class), MapaminiActor.mapamini);

        // A second run answers with the KeyBotSayProxyOlradyOn text instead.
        send("desproxy.bin -s -e");
        assertTrue(log().endsWith(say(Keys.KeyBotSayProxyOlradyOn) + "\n\n"));
    }

    @Test
    public void wordListsGetTheirAnswersAndUnknownLinesAreCounted() {
        menu(7, true);
        // Each line is echoed and then followed by its list's answer.
        String[][] lines = {
                {"Hello", say(Keys.KeyBotSayProxy)},
                {"cool", say(Keys.KeyBotSayOk)},
                {"help", say(Keys.KeyBotSayAssistace)},
        };
        for (String[] line : lines) {
            send(line[0]);
            assertTrue(line[0], log().endsWith(line[0] + "\n\n" + line[1] + "\n\n"));
        }
        send("idiot");
        // The reply is picked from the pipe-separated KeyBotSayRandom text; 7 is the length of
        // "idiot\n\n".
        String reply = log().substring(log().lastIndexOf("idiot\n\n") + 7).trim();
        assertTrue(reply, Arrays.asList(say(Keys.KeyBotSayRandom).split("\\|")).contains(reply));

        // Each unknown line gets the error text and raises AllCodingCmd.err by one: 1, 2, 3.
        for (int i = 1; i <= 3; i++) {
            send("ls");
            assertTrue(log().endsWith(say(Keys.KeyBotSayErrorCommand) + "\n\n"));
            assertEquals(i, AllCodingCmd.err);
        }
        // After three errors, rendering asks for an interstitial at least twice, and after one
        // more unknown line the counter reads 0.
        clearInvocations(ads);
        frames(0.2f);
        verify(ads, atLeast(2)).showOrLoadInterstital();
        send("ls");
        assertEquals(0, AllCodingCmd.err);
    }

    @Test
    public void anEmptyLineIsNotSent() {
        menu(7, true);
        // Only spaces: nothing is logged, not even the echo.
        send("   ");
        assertEquals("", log());
    }

    @Test
    public void aCapitalBDoesNotSendTheLine() {
        menu(7, true);
        // Text with a capital B stays in the field unsent; a later Enter sends the whole line.
        type("hello Bob", false);
        assertEquals("", log());
        assertEquals("hello Bob", GameMenu.textcoding.getText());
        type("", true);
        assertTrue(log().startsWith("hello Bob\n\n"));
    }

    @Test
    public void theThirdSwearBlocksTheMenuFor10Seconds() {
        menu(7, true);
        // The second swear gets the warning. The third shows the block window, counting down from
        // 10, which is still visible at 0.5 s and gone by about 10.1 s.
        send("damn");
        send("damn");
        assertTrue(log().endsWith(say(Keys.KeyBotSayNoSwearing) + "\n\n"));
        send("damn");
        assertTrue(GameMenu.tuts_w_1.isVisible());
        frames(0.5f);
        assertTrue(GameMenu.tuts_w_1.isVisible());
        assertTrue(labels(GameMenu.tuts_w_1).contains(say(Keys.KeyBlocked) + " 10"));
        frames(9.6f);
        assertFalse(GameMenu.tuts_w_1.isVisible());

        // After a visit to another screen the menu is still usable.
        AssetEnerg.load();
        // The screen is set directly, without the menu's loading step, so the test loads the
        // energy assets itself just before.
        game.setScreen(game.energScreen);
        back();
        frames(0.3f);
        assertSame(game.gameMenu, game.getScreen());
        assertFalse(GameMenu.tuts_w_1.isVisible());
        send("help");
        assertTrue(log().endsWith(say(Keys.KeyBotSayAssistace) + "\n\n"));
    }

    @Test
    public void theLogIsKeptAfterAVisitToAnotherScreen() {
        // Server 2 with bactive false gives the bot greeting and unlocked buttons, so the energy
        // button opens its screen.
        menu(2, false);
        frames(3.2f);
        send("cool");
        String before = log();
        assertFalse(before.isEmpty());
        tap(BUTTONS_X[2], BUTTONS_Y);
        frames(0.2f);
        assertSame(game.energScreen, game.getScreen());
        back();
        frames(0.3f);
        assertSame(game.gameMenu, game.getScreen());
        // The log must match exactly after the round trip through Back.
        assertEquals(before, log());
    }

    /**
     * Joins the text of every Label in the group, depth first through nested groups.
     */
    static String labels(Group group) {
        StringBuilder text = new StringBuilder();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) text.append(((Label) actor).getText());
            if (actor instanceof Group) text.append(labels((Group) actor));
        }
        return text.toString();
    }
}
