/*
 * Walks the feature screens reached from the menu. The tests cover the map's markers and hotspots,
 * the cam screen with and without a saved server, the zoomable camera view, the traffic light and
 * key hacks with their random outcomes fixed, the energy screen's cooldown, and Back from every
 * screen. Random picks are pinned through static fields or set() before the hack button is tapped,
 * and timers are stepped with frames().
 */
package com.norbevo.hack.android.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.norbevo.hack.android.actor.MapaAct;
import com.norbevo.hack.android.actor.MapaminiActor;
import com.norbevo.hack.android.asset.AssetCam;
import com.norbevo.hack.android.asset.AssetCamera;
import com.norbevo.hack.android.asset.AssetEnerg;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetKey;
import com.norbevo.hack.android.asset.AssetMap;
import com.norbevo.hack.android.asset.AssetSem;
import com.norbevo.hack.android.asset.AssetWinSem;
import org.junit.Test;

public class ScreensTest extends GameTest {

    /** Centre of the big hack button on the cam, traffic light, energy and key screens. */
    static final float BIG_X = 360, BIG_Y = 415;

    /**
     * open(2), for example, taps x 450, the energy button, then renders past the loading step.
     */
    void open(int button) {
        tap(GameMenuTest.BUTTONS_X[button], GameMenuTest.BUTTONS_Y);
        frames(0.2f);
    }

    @Test
    public void mapLightsTheSavedServerAndSavesTheTappedOne() {
        menu(3, false);
        tap(360, 365);
        frames(0.3f);
        assertSame(game.mapa, game.getScreen());
        Texture on = AssetMap.manager.get(AssetMap.on, Texture.class);
        Texture off = AssetMap.manager.get(AssetMap.off, Texture.class);
        // With server 3 saved, only the third MapaAct in stage order draws the lit texture, and
        // exactly six markers exist.
        int marker = 0;
        for (Actor actor : stage().getActors()) {
            if (!(actor instanceof MapaAct)) continue;
            Batch batch = mock(Batch.class);
            actor.draw(batch, 1);
            verify(batch).draw(++marker == 3 ? on : off, actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
        }
        assertEquals(6, marker);

        // Hotspot centres of servers 1 to 6.
        float[][] hotspots = {{509, 971}, {308, 921}, {494, 706}, {211, 203}, {550, 456}, {548, 594}};
        for (int server = 1; server <= 6; server++) {
            // From the second server on, the map is reopened through the minimap first.
            if (server > 1) {
                tap(360, 365);
                frames(0.3f);
            }
            // Each hotspot saves its server number and a proxy ending in that number, then returns
            // to the menu; after server 6, the minimap shows server 6's map.
            tap(hotspots[server - 1][0], hotspots[server - 1][1]);
            frames(0.3f);
            assertSame(game.gameMenu, game.getScreen());
            assertEquals(server, prefs.getInteger("Server"));
            assertEquals("203.0.113." + server, prefs.getString("proxy"));
        }
        assertSame(AssetGameMenu.manager.get(AssetGameMenu.mapmini6, Texture.class), MapaminiActor.mapamini);
    }

    @Test
    public void camWithoutAServerOffersTheProxyOnEveryVisit() {
        // Server 0 means no saved server, so the hack button shows the Connect offer on both
        // visits.
        menu(0, false);
        for (int visit = 1; visit <= 2; visit++) {
            open(0);
            assertSame(game.camScreen, game.getScreen());
            tap(BIG_X, BIG_Y);
            assertNotNull("visit " + visit, find(stage(), CamScreen.Connect.class));
            if (visit == 1) {
                back();
                frames(0.3f);
            }
        }
        // Tapping (360, 767) on the offer opens the map.
        tap(360, 767);
        frames(0.3f);
        assertSame(game.mapa, game.getScreen());
    }

    @Test
    public void camWithAServerHacksIntoTheCameraView() {
        menu(2, false);
        open(0);
        tap(BIG_X, BIG_Y);
        // After 10 s the hack is still running on the cam screen; by 21 s it has switched to the
        // camera view.
        frames(10f);
        assertSame(game.camScreen, game.getScreen());
        frames(11f);
        assertSame(game.cameraScreen, game.getScreen());
    }

    @Test
    public void cameraViewZoomsOnTheWheelAndExits() {
        menu(2, false);
        AssetCamera.load();
        game.setScreen(game.cameraScreen);
        // One wheel step of -1 lowers zoom from 1 to 0.9.
        input.processor.scrolled(0, -1);
        frames(FRAME);
        assertEquals(0.9f, game.cameraScreen.zoom, 0.0001f);
        // Checked without a frame, so the scroll handler itself changes zoom by 0.1 per step.
        input.processor.scrolled(0, 1);
        assertEquals(1f, game.cameraScreen.zoom, 0.0001f);

        // (94, 114) is near the bottom left, on the exit button.
        tap(94, 114);
        frames(0.3f);
        assertSame(game.gameMenu, game.getScreen());
    }

    void hackTrafficLight(int rd) {
        menu(2, false);
        open(1);
        // Pins the screen's static pick before the tap: 1 leads to not found and 2 to the decode
        // window.
        SemScreen.rd = rd;
        tap(BIG_X, BIG_Y);
    }

    @Test
    public void trafficLightNotFound() throws Exception {
        hackTrafficLight(1);
        frames(13f);
        // thack1 is read by reflection because the screen shows it only by drawing.
        assertEquals("> Traffic lights not found", field(game.semScreen, "thack1"));
        assertFalse(WindowSem.w.isVisible());
    }

    @Test
    public void trafficLightShowsItsWindowAfter12Seconds() throws Exception {
        hackTrafficLight(2);
        // The window is still hidden at 11.9 s and visible by 12.1 s.
        frames(11.9f);
        assertFalse(WindowSem.w.isVisible());
        frames(0.2f);
        assertEquals("> Decoding", field(game.semScreen, "thack2"));
        assertTrue(WindowSem.w.isVisible());
        // rds picks which result texture the window shows, so the test reads it instead of fixing
        // it.
        Texture result = AssetWinSem.manager.get(SemScreen.rds == 1 ? AssetWinSem.read : AssetWinSem.green, Texture.class);
        Table window = null;
        // The result table is the child table that has a background.
        for (Actor actor : WindowSem.w.getChildren()) {
            if (actor instanceof Table && ((Table) actor).getBackground() != null) window = (Table) actor;
        }
        assertSame(result, texture(window.getBackground()));

        // A tap at the screen centre closes the window.
        tap(360, 640);
        assertFalse(WindowSem.w.isVisible());
    }

    @Test
    public void energyFlashesFor5SecondsThenWorksAgain() {
        menu(2, false);
        open(2);
        // Three taps within the first 4.9 s add one vibration in total; a tap after 5.1 s adds the
        // second.
        int vibrations = input.vibrations;
        tap(BIG_X, BIG_Y);
        tap(BIG_X, BIG_Y);
        frames(4.9f);
        tap(BIG_X, BIG_Y);
        assertEquals(vibrations + 1, input.vibrations);
        frames(0.2f);
        tap(BIG_X, BIG_Y);
        assertEquals(vibrations + 2, input.vibrations);
    }

    /**
     * Pins the key screen's start value, taps hack and checks that no button shows at 4.9 s, then
     * renders past 5 s.
     */
    void hackKey(int start) throws Exception {
        menu(2, false);
        open(3);
        set(game.keyScreen, "start", start);
        tap(BIG_X, BIG_Y);
        frames(4.9f);
        assertNull(find(stage(), KeyScreen.KeyBuOpen.class));
        frames(0.2f);
    }

    @Test
    public void keyShowsItsTwoButtonsOnceAfter5Seconds() throws Exception {
        // start 1 leads to the open and close buttons.
        hackKey(1);
        assertNotNull(find(stage(), KeyScreen.KeyBuClose.class));
        int vibrations = input.vibrations;
        // Tapping (525, 705) vibrates once, and a second later exactly two key buttons remain, so
        // they are not added again.
        tap(525, 705);
        assertEquals(vibrations + 1, input.vibrations);
        frames(1f);
        int keys = 0;
        for (Actor actor : stage().getActors()) {
            if (actor instanceof KeyScreen.KeyBuOpen || actor instanceof KeyScreen.KeyBuClose) keys++;
        }
        assertEquals(2, keys);
    }

    @Test
    public void keyShowsNotFoundAfter5Seconds() throws Exception {
        // start 2 gives no buttons, and the key font's last drawn text is the not-found line.
        hackKey(2);
        assertNull(find(stage(), KeyScreen.KeyBuOpen.class));
        assertEquals("Not Found.", drawn(AssetKey.manager.get(AssetKey.font, BitmapFont.class)));
    }

    @Test
    public void backReturnsToTheMenuFromEveryScreenAndQuitsTheMenu() {
        menu(2, false);
        // Each screen is set directly, so its assets are loaded first; Back must show Loading at
        // once and reach the menu within 0.3 s.
        Runnable[] loads = {AssetCam::load, AssetCamera::load, AssetSem::load, AssetEnerg::load, AssetKey::load, AssetMap::load};
        Screen[] screens = {game.camScreen, game.cameraScreen, game.semScreen, game.energScreen, game.keyScreen, game.mapa};
        for (int i = 0; i < screens.length; i++) {
            loads[i].run();
            game.setScreen(screens[i]);
            back();
            assertTrue(Loading.w.isVisible());
            frames(0.3f);
            assertSame(game.gameMenu, game.getScreen());
        }
        // Only the menu's batch is left: the splash and every screen left behind released theirs.
        assertEquals(1, glCalls("glCreateProgram") - glCalls("glDeleteProgram"));
        // Back on the menu calls exit, which takes effect once the posted runnables run.
        back();
        app.executeRunnables();
        assertFalse(app.isRunning());
    }

    /** The text a font drew last. */
    static String drawn(BitmapFont font) {
        // Rebuilds the text from glyph ids of the newest layout in the font's cache, one char per
        // glyph.
        StringBuilder text = new StringBuilder();
        for (GlyphLayout.GlyphRun run : font.getCache().getLayouts().peek().runs) {
            for (BitmapFont.Glyph glyph : run.glyphs) text.append((char) glyph.id);
        }
        return text.toString();
    }
}
