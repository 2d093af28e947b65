/*
 * Shows a key-search scene: pressing a large button plays a 150-frame animation for 5 seconds,
 * then either adds two key buttons or writes "Not Found.", picked once at random. show builds the
 * camera, two stages sharing one viewport and batch, the assets and the listeners. render draws
 * the background sprites, the animation and both stages each frame. The back key shows the shared
 * loading window and, 0.2 seconds later, switches to the game menu. The click flags, timers and
 * outcome live in fields that show, render and the listeners share.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetKey;
import com.norbevo.hack.android.asset.AssetLoading;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.Random;

public class KeyScreen implements Screen {
    private KeyBuOpen keyBuOpen;
    private KeyBuClose keyBuClose;
    private Sprite s_bg;
    private Sprite s_logokey;
    private BitmapFont font;
    private SpriteBatch batch;

    /**
     * Virtual world size. The camera is shifted by half of it so that (0,0) is the bottom-left
     * corner, and every position below is in these 720×1280 units.
     */
    private int w = 720;
    private int h = 1280;

    private float time;
    /**
     * Seconds since the big button was pressed, compared with 5.0 in render to decide when the
     * result appears; time separately picks the animation frame.
     */
    private float timeSinceCollision = 0;
    private boolean startanim = false;
    /**
     * Set on the first press so that later presses neither replay the sound nor restart the
     * animation; nothing in this class clears it, so the button works once per instance.
     */
    private boolean oneclick = false;
    private OrthographicCamera camera;
    private Skin skin;
    private TextureAtlas textureAtlas;
    private TextureRegion[] textureRegion;
    private Animation anim;
    private Texture bopen, bclose;
    /**
     * stage receives input and holds the buttons; s holds only the loading window and is drawn
     * after stage so the window covers it.
     */
    private Stage s;
    private Stage stage;
    /**
     * Guards start so that it is chosen only on the first show of this instance.
     */
    private boolean random_boolean = true;
    /**
     * 1 adds the key buttons after the animation, 2 writes "Not Found.".
     */
    private int start;
    private Sound bsound;
    private boolean exit = false;
    private float timeexit = 0;

    protected GameHack game;

    public KeyScreen(GameHack game) {
        this.game = game;
    }

    @Override
    public void show() {
        game.getHandler().showAds(false);

        batch = new SpriteBatch();
        camera = new OrthographicCamera(w, h);
        camera.translate(w / 2, h / 2);
        FitViewport viewport = new FitViewport(w, h, camera);
        stage = new Stage(viewport, batch);
        s = new Stage(viewport, batch);

        // nextInt(2) returns 0 or 1, so start is 1 or 2, and the guard keeps the same outcome when
        // this instance is shown again.
        if (random_boolean == true) {
            start = new Random().nextInt(2) + 1;
            random_boolean = false;
        }

        font = AssetKey.manager.get(AssetKey.font, BitmapFont.class);
        font.setColor(0.6f, 0.6f, 0.6f, 1f);
        bopen = AssetKey.manager.get(AssetKey.button_k_open_no, Texture.class);
        bclose = AssetKey.manager.get(AssetKey.button_k_close_no, Texture.class);
        bsound = AssetKey.manager.get(AssetKey.bsound, Sound.class);

        skin = new Skin();
        skin.add("bhack", AssetKey.manager.get(AssetKey.bhack, Texture.class));
        skin.add("bhack_p", AssetKey.manager.get(AssetKey.bhack_p, Texture.class));

        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.up = skin.getDrawable("bhack");
        style.down = skin.getDrawable("bhack_p");

        // Builds Loading.w and loads its assets; it has to run before s.addActor(Loading.w)
        // further down.
        Loading.loading();

        s_bg = new Sprite(AssetKey.manager.get(AssetKey.bg_clear, Texture.class));
        s_bg.setOrigin(0, 0);
        s_bg.setPosition(0, 0);

        s_logokey = new Sprite(AssetKey.manager.get(AssetKey.logokey, Texture.class));
        s_logokey.setOrigin(0, 0);
        // Centres a 328-unit-wide logo: x = 360 - 164 = 196, y = 1280 - 328 - 50 = 902, leaving 50
        // units above it.
        s_logokey.setPosition((w / 2) - (328 / 2), h - 328 - 50);

        TextButton button1 = new TextButton("", style);
        button1.setSize(430, 430);
        // Centres the 430-unit button horizontally: x = 360 - 215 = 145.
        button1.setPosition((w / 2) - (430 / 2), 200);
        stage.addActor(button1);
        button1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!oneclick) {
                    Gdx.input.vibrate(20);
                    long soundId = bsound.play();
                    // The volume is set on the instance id that play returned, so only this
                    // playback is lowered.
                    bsound.setVolume(soundId, 0.02f);
                    startanim = true;
                    oneclick = true;

                }
            }
        });

        textureAtlas = AssetKey.manager.get(AssetKey.animkey, TextureAtlas.class);
        textureRegion = new TextureRegion[150];
        for (int i = 0; i < 150; i++) {
            textureRegion[i] = textureAtlas.findRegion("animkey" + i);
        }

        // 150 frames at 1/30 s each last 5 seconds, matching the 5.0 threshold in render; in
        // libGDX's default normal mode getKeyFrame holds the last frame once time passes the end.
        anim = new Animation(0.033333335f, textureRegion);
        s.addActor(Loading.w);
        // Only stage gets input, so the loading window on s does not block the button.
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {
        // Polled every frame, so holding back keeps setting exit; the delay below leaves at least
        // one frame with the loading window visible before the switch.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            Gdx.input.vibrate(20);
            Loading.w.setVisible(true);
            exit = true;
        }

        if (exit) {
            timeexit += delta;
            // The switch happens on the first frame where the summed deltas pass 0.2 s, around the
            // 13th frame at 60 frames per second.
            if (timeexit > 0.2f) {
                AssetGameMenu.load();
                game.setScreen(game.gameMenu);
                // Resetting the flags leaves the screen ready if this instance is shown again.
                exit = false;
                timeexit = 0;
                // hide has disposed the batch and the stages, so nothing more is drawn here.
                return;
            }
        }

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        s_bg.draw(batch);
        s_logokey.draw(batch);

        if (startanim) {
            timeSinceCollision += delta;
            // Nothing appears until 5 seconds after the press, when the animation has finished one
            // pass. The key buttons are added once to each stage.
            if (timeSinceCollision > 5.0f) {
                if (start == 1 && (keyBuClose == null || keyBuClose.getStage() != stage)) {
                    Act();
                } else if (start == 2)
                    font.draw(batch, "Not Found.", (w / 2) - 60, (h / 2) + 110);
            }

            time += delta;
            // Drawn at y = 640 + 192 = 832 at the region's own size and after the result text, so
            // the animation paints over the text where they overlap.
            batch.draw((TextureRegion) anim.getKeyFrame(time), 0, (h / 2) + 192);
        }
        batch.end();

        // The stages draw after batch.end because each Stage begins and ends the shared batch
        // itself; s is drawn last so the loading window lies on top.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        s.draw();
        s.act(Gdx.graphics.getDeltaTime());
    }

    /**
     * Places the close button 100 units from the left and the open button at x = 720 - 190 - 100 =
     * 430, mirroring that margin, both at y = 640 - 30 = 610; their listeners only vibrate for 200
     * ms.
     */
    public void Act() {
        keyBuClose = new KeyBuClose();
        keyBuClose.setSize(190, 190);
        keyBuClose.setPosition(100, (h / 2) - 30);
        stage.addActor(keyBuClose);
        keyBuClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.input.vibrate(200);

            }
        });

        keyBuOpen = new KeyBuOpen();
        keyBuOpen.setSize(190, 190);
        keyBuOpen.setPosition(w - 190 - 100, (h / 2) - 30);
        stage.addActor(keyBuOpen);
        keyBuOpen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.input.vibrate(200);

            }
        });
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }
    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        dispose();
    }
    /**
     * Clearing both managers unloads the textures, font, sound and atlas the fields point to, so
     * they must not be used afterwards. The stages are disposed separately from the batch because
     * they were given it and do not own it.
     */
    @Override
    public void dispose() {
        AssetKey.manager.clear();
        AssetLoading.m.clear();
        stage.dispose();
        s.dispose();
        batch.dispose();
    }

    /**
     * Inner, non-static actors so that they can reach bopen and bclose; each stretches its texture
     * over its own bounds and ignores parentAlpha.
     */
    public class KeyBuOpen extends Actor {
        public KeyBuOpen() {
        }
        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(bopen, getX(), getY(), getWidth(), getHeight());
        }
    }

    public class KeyBuClose extends Actor {
        public KeyBuClose() {
        }
        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(bclose, getX(), getY(), getWidth(), getHeight());
        }
    }

}
