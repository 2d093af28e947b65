/*
 * Runs the game from a first start with empty preferences. create() must write the defaults and
 * show the splash, and the splash then hands over to the menu. The ads must be hidden and then
 * shown, the cam button must be drawn locked, and the bot's greeting must reach the log.
 */
package com.norbevo.hack.android.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.norbevo.hack.android.Dictonary.Keys;
import com.norbevo.hack.android.asset.AssetGameMenu;
import org.junit.Test;
import org.mockito.InOrder;

public class GameHackTest extends GameTest {

    @Test
    public void firstStartShowsSplashThenLockedMenuThatGreets() throws Exception {
        game.create();
        assertTrue(game.getScreen() instanceof Splash);
        // The first create() writes the Saved mark, server 7, an unset proxy and bactive true,
        // which keeps the feature buttons locked.
        assertEquals("saved", prefs.getString("Saved"));
        assertEquals(7, prefs.getInteger("Server"));
        assertEquals("0.0.0.0", prefs.getString("proxy"));
        assertTrue(prefs.getBoolean("bactive"));

        // The splash's timer is real time: about 4.3 s.
        long end = System.currentTimeMillis() + 10000;
        // Renders frames until the menu appears, for at most ten seconds of wall clock, so a stuck
        // splash fails the assert below instead of hanging.
        while (game.getScreen() != game.gameMenu && System.currentTimeMillis() < end) {
            frames(FRAME);
            Thread.sleep(20);
        }
        assertSame(game.gameMenu, game.getScreen());
        InOrder order = inOrder(ads);
        order.verify(ads).showAds(false);
        order.verify(ads).showAds(true);

        Texture locked = AssetGameMenu.manager.get(AssetGameMenu.bcam_a, Texture.class);
        TextButton cam = find(GameMenu.stage, TextButton.class);
        assertSame(locked, texture(cam.getStyle().up));

        // About three seconds on the menu pass before the server 7 greeting is logged.
        frames(3.2f);
        assertTrue(log().contains(say(Keys.KeyHelloAssistance)));
    }
}
