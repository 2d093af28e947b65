/*
 * Base for the screen tests. Before each test it starts a headless application with rendering
 * turned off, and installs a mocked GL under which shaders compile and link. It also installs
 * fixed-frame graphics and an input that feeds events to whatever processor the screen set. It
 * clears preferences and static state and builds a GameHack with a mocked AdsHandler. Tests then
 * open the menu with menu(), advance time with frames() and act through tap, type, send and back.
 */
package com.norbevo.hack.android.screen;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Json;
import com.norbevo.hack.android.AdsHandler;
import com.norbevo.hack.android.Dictonary;
import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.skript.AllCodingCmd;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;

/**
 * Runs GameHack on the headless backend with a mocked GL. The test thread renders the frames
 * itself, each one FRAME seconds long, on a 720x1280 screen.
 */
public abstract class GameTest {

    /**
     * frames(seconds) renders about seconds / 0.05 frames, for example about 20 for one second;
     * float rounding can add one.
     */
    static final float FRAME = 0.05f;

    /** Lets a test see whether Gdx.app.exit() took effect. */
    static class App extends HeadlessApplication {
        /**
         * The headless backend calls dispose when its loop ends, which with rendering disabled
         * comes right after start-up, so the latch marks that thread as finished.
         */
        App(CountDownLatch started, HeadlessApplicationConfiguration config) {
            super(new ApplicationAdapter() {
                @Override
                public void dispose() {
                    started.countDown();
                }
            }, config);
        }

        /**
         * exit() only posts a runnable that clears running, so this turns false once
         * executeRunnables has run it.
         */
        boolean isRunning() {
            return running;
        }
    }

    /** Touches, keys and the Back button, fed to the processor the screen set. */
    static class Input extends MockInput {
        /**
         * Set by the current screen, usually to its Stage; tap and type call it directly.
         */
        InputProcessor processor;
        boolean back;
        int vibrations;

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }

        /**
         * Only the Back key can read as pressed, and only during the single render in which back()
         * holds the flag.
         */
        @Override
        public boolean isKeyPressed(int key) {
            return back && key == com.badlogic.gdx.Input.Keys.BACK;
        }

        /**
         * Counts vibrate calls so tests can compare the count before and after a tap.
         */
        @Override
        public void vibrate(int milliseconds) {
            vibrations++;
        }
    }

    App app;
    Input input;
    AdsHandler ads;
    GameHack game;
    Preferences prefs;
    Dictonary dict;

    @Before
    public void startApp() throws Exception {
        // Fixes the default locale, so the bundle resolves the same locale on any machine.
        Locale.setDefault(Locale.ENGLISH);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // -1 disables the backend's own rendering; the game renders only when frames() or back()
        // calls it.
        config.renderInterval = -1;
        CountDownLatch started = new CountDownLatch(1);
        app = new App(started, config);
        started.await();
        app.setLogLevel(Application.LOG_ERROR);

        // Shaders and programs get handle 1, and every shader query reads 1. Among program queries
        // only LINK_STATUS reads 1, and the others, such as the active uniform and attribute
        // counts, read 0, so SpriteBatch shaders build without a GPU.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, (int) call.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        // Every render sees a delta of exactly FRAME whatever the wall clock does, so timers
        // advance deterministically.
        Gdx.graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                return FRAME;
            }

            @Override
            public int getWidth() {
                return 720;
            }

            @Override
            public int getHeight() {
                return 1280;
            }
        };
        Gdx.input = input = new Input();

        // Cleared and flushed, so each test begins as a first start.
        prefs = app.getPreferences("com.norbevo.hack.setting");
        prefs.clear();
        prefs.flush();
        // What a new process starts with.
        AllCodingCmd.chattext = "";
        AllCodingCmd.err = 0;
        // blok is private, so reflection zeroes it.
        Field blok = AllCodingCmd.class.getDeclaredField("blok");
        blok.setAccessible(true);
        blok.setInt(null, 0);
        GameMenu.tuts = false;
        GameMenu.bloc = false;

        // The test's own copy of the English words, used by say() to build expected log lines.
        dict = new Json().fromJson(Dictonary.class, Gdx.files.internal("lang/en.json"));
        ads = mock(AdsHandler.class);
        game = new GameHack(ads);
    }

    /** Starts the game and joins the menu as the splash does, with these preferences. */
    void menu(int server, boolean bactive) {
        // create() and its splash write the first-start defaults, so the test's values are put
        // afterwards; the menu assets are loaded here instead of by the splash.
        game.create();
        prefs.putInteger("Server", server);
        prefs.putBoolean("bactive", bactive);
        prefs.flush();
        AssetGameMenu.load();
        game.setScreen(game.gameMenu);
    }

    void frames(float seconds) {
        // Each pass runs the posted runnables, as the backend loop would, and then one render.
        for (float t = 0; t < seconds; t += FRAME) {
            app.executeRunnables();
            game.render();
        }
    }

    /** Presses Back for one frame. */
    void back() {
        input.back = true;
        game.render();
        input.back = false;
    }

    /** A tap at stage coordinates. */
    void tap(float x, float y) {
        // Touch y grows downward on the 1280-high screen, so stage (100, 590) is sent as (100,
        // 690); int casts drop fractions.
        input.processor.touchDown((int) x, (int) (1280 - y), 0, 0);
        input.processor.touchUp((int) x, (int) (1280 - y), 0, 0);
    }

    /** Taps the terminal's input line, types the text and, if asked, Enter. */
    void type(String text, boolean enter) {
        // The tap gives the field keyboard focus; without focus the stage passes keyTyped to its
        // root.
        tap(100, 590);
        for (char c : text.toCharArray()) {
            input.processor.keyTyped(c);
        }
        if (enter) {
            // Enter is sent as a carriage return character.
            input.processor.keyTyped('\r');
        }
    }

    void send(String line) {
        type(line, true);
    }

    String log() {
        return GameMenu.text_trm_cmd.getText().toString();
    }

    String say(Dictonary.Keys key) {
        return dict.getValue(key);
    }

    Stage stage() {
        // Valid only while the current screen's processor is a Stage; otherwise the cast throws.
        return (Stage) input.processor;
    }

    static Texture texture(Drawable drawable) {
        // Works only for drawables that wrap a texture region; others throw ClassCastException.
        return ((TextureRegionDrawable) drawable).getRegion().getTexture();
    }

    static <T extends Actor> T find(Stage stage, Class<T> type) {
        // Searches only the stage's top-level actors and returns the first match, or null.
        for (Actor actor : stage.getActors()) {
            if (type.isInstance(actor)) return type.cast(actor);
        }
        return null;
    }

    /** A screen's own state that it shows only by drawing. */
    static Object field(Object owner, String name) throws Exception {
        // Sees only fields declared on the object's own class, not inherited ones; other names
        // throw NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Fixes a screen's random pick. */
    static void set(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** How often the game called this GL method; each SpriteBatch makes one shader program. */
    static long glCalls(String method) {
        // Counts every recorded call of that name on the GL mock since it was installed in this
        // test.
        return mockingDetails(Gdx.gl).getInvocations().stream()
                .filter(call -> call.getMethod().getName().equals(method)).count();
    }
}
