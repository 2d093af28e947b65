/*
 * Runs the fake camera-hacking screen in a 720×1280 world. A tap on the big button either plays
 * three chained animations, when the saved "Server" preference is at least 1, or shows a proxy
 * notice with a connect button that opens the map screen. render drives everything with delta-time
 * counters: after the animations, a blinking "Connecting..." label shows for a random number of
 * seconds, then the camera screen loads. The back key goes to the game menu. hide calls dispose,
 * which frees the batch and stages and clears the asset managers, so show must rebuild everything.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.animationsprite.AnimatedSprite;
import com.norbevo.hack.android.asset.AssetCam;
import com.norbevo.hack.android.asset.AssetCamera;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetLoading;
import com.norbevo.hack.android.asset.AssetMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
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
import com.badlogic.gdx.utils.viewport.FillViewport;

import java.util.Random;

public class CamScreen implements Screen {
    protected GameHack game;
    private SpriteBatch batch;
    private OrthographicCamera camera;
    private Stage stage, s;
    /**
     * w and h are the world size the camera and viewport use; start is the random number of
     * seconds "Connecting..." stays up before the camera screen loads.
     */
    private int w = 720, h = 1280, start;
    /**
     * oneclick lets the big button react only once per show; NoCopy stops the proxy notice and
     * connect button from being added twice; stoprandom makes start be picked only once.
     */
    private boolean click = false, NoCopy = true, oneclick = true, OndecoAnimation = false, timealpha_b, stoprandom = false, exit = false;
    private BitmapFont font;
    private TextureAtlas textureAtlas, textureAtlasAnimgcod, t_a_deco;
    private TextureRegion[] textureRegion, textureRegionAnimgcod, t_r_deco;
    private Animation anim;
    private AnimatedSprite animgh_s, animdeco_s, animdec_s;
    private Sprite s_bg;
    private int server;
    private Preferences pref;
    private Animation animgcod;
    private Animation adeco;
    /**
     * These are per-frame accumulators of delta seconds, each compared with a fixed limit in
     * render; startdelta counts how long "Connecting..." has been blinking.
     */
    private float time, timeSinceCollision = 0, timeSinceCollision_conection = 0, timec, timea, timeSinceCollision_alpha = 0,
            startdelta, timeexit = 0, loading_time_cameras = 0, maptime = 0;
    /**
     * timealha holds the current blink phase, 0 for visible and 1 for hidden.
     */
    private int timealha = 0;
    private Skin skin;
    private Sound bsound;
    private Connect connect;
    private boolean loadmap = false;

    public CamScreen(GameHack game) {
        this.game = game;
    }

    @Override
    public void show() {
        game.getHandler().showAds(false);
        pref = Gdx.app.getPreferences("com.norbevo.hack.setting");
        // Preferences.getInteger returns 0 when the key is missing, so the button then takes the
        // proxy/connect path.
        server = pref.getInteger("Server");
        batch = new SpriteBatch();
        camera = new OrthographicCamera(w, h);
        // Moving the camera by half the world puts the origin at the bottom-left, so world
        // coordinates run from 0 to 720 and from 0 to 1280.
        camera.translate(w / 2, h / 2);
        FillViewport viewport = new FillViewport(w, h, camera);
        stage = new Stage(viewport, batch);
        // Both stages share the viewport and batch; s is drawn after stage, so the loading widget
        // it holds sits on top.
        s = new Stage(viewport, batch);

        font = AssetCam.manager.get(AssetCam.font, BitmapFont.class);
        font.setColor(0.6f, 0.6f, 0.6f, 1f);
        bsound = AssetCam.manager.get(AssetCam.bsound, Sound.class);
        skin = new Skin();
        skin.add("bhack", AssetCam.manager.get(AssetCam.bhack, Texture.class));
        skin.add("bhack_p", AssetCam.manager.get(AssetCam.bhack_p, Texture.class));

        skin.add("bconect", AssetCam.manager.get(AssetCam.bconect, Texture.class));
        skin.add("bconect_p", AssetCam.manager.get(AssetCam.bconect_p, Texture.class));

        final TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.up = skin.getDrawable("bhack");
        style.down = skin.getDrawable("bhack_p");

        final TextButton.TextButtonStyle style1 = new TextButton.TextButtonStyle();
        style1.font = font;
        style1.up = skin.getDrawable("bconect");
        style1.down = skin.getDrawable("bconect_p");

        Loading.loading();
        click = false;
        oneclick = true;
        NoCopy = true;
        s_bg = new Sprite(AssetCam.manager.get(AssetCam.bg, Texture.class));
        s_bg.setOrigin(0, 0);
        s_bg.setPosition(0, 0);

        final TextButton conect_b = new TextButton("", style1);
        conect_b.setSize(200, 51);
        // Centred horizontally: 360 − 100 = 260 for x and 640 + 102 = 742 for y.
        conect_b.setPosition(w / 2 - conect_b.getWidth() / 2, h / 2 + 102);
        conect_b.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                loadmap = true;
                Loading.w.setVisible(true);

            }
        });

        final TextButton button2 = new TextButton("", style);
        button2.setSize(430, 430);
        button2.setPosition(w / 2 - button2.getWidth() / 2, 200);
        stage.addActor(button2);


        button2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // oneclick is cleared on both paths, so every later tap does nothing until show
                // runs again.
                if (oneclick) {
                    oneclick = false;
                    //on
                    if (server >= 1) {
                        Gdx.input.vibrate(20);
                        long id2 = bsound.play();
                        // play returns an id for that one playback, and the volume is set on that
                        // instance only.
                        bsound.setVolume(id2, 0.02f);
                        click = true;
                    } else {
                        //off
                        if (NoCopy == true) {
                            // Connect reads its texture from AssetCam.manager when it is built, so
                            // it can only be created while those assets are loaded.
                            connect = new Connect();
                            connect.setSize(287, 33);
                            // 360 − 143 = 217 centres the 287-pixel-wide notice; y is 640 + 200 =
                            // 840.
                            connect.setPosition(w / 2 - 143, h / 2 + 200);
                            stage.addActor(connect);
                            NoCopy = false;
                            stage.addActor(conect_b);

                        }

                    }

                }

            }
        });


        //anim
        textureAtlas = AssetCam.manager.get(AssetCam.animgh, TextureAtlas.class);
        textureRegion = new TextureRegion[50];
        for (int i = 0; i < 50; i++) {
            textureRegion[i] = textureAtlas.findRegion("animgh" + i);
        }
        // 50 frames at 0.1 s each make a 5-second pass, the same length as each 5-second wait in
        // render.
        anim = new Animation<TextureRegion>(0.1f, textureRegion);
        animgh_s = new AnimatedSprite(anim);
        animgh_s.setPosition(0, h - 180);
        animgh_s.setSize(animgh_s.getWidth(), animgh_s.getHeight());

        //anim can
        textureAtlasAnimgcod = AssetCam.manager.get(AssetCam.animgcod, TextureAtlas.class);
        textureRegionAnimgcod = new TextureRegion[50];
        for (int i = 0; i < 50; i++) {
            textureRegionAnimgcod[i] = textureAtlasAnimgcod.findRegion("animgcod" + i);
        }
        animgcod = new Animation<TextureRegion>(0.1f, textureRegionAnimgcod);
        animdeco_s = new AnimatedSprite(animgcod);
        animdeco_s.setPosition(0, (h - 214) - 75);
        animdeco_s.setSize(animdeco_s.getWidth(), animdeco_s.getHeight());

        //anim deco
        t_a_deco = AssetCam.manager.get(AssetCam.deco, TextureAtlas.class);
        t_r_deco = new TextureRegion[50];
        for (int i = 0; i < 50; i++) {
            t_r_deco[i] = t_a_deco.findRegion("deco" + i);
        }
        adeco = new Animation<TextureRegion>(0.1f, t_r_deco);
        animdec_s = new AnimatedSprite(adeco);
        animdec_s.setPosition(0, (h / 2) + 96);
        animdec_s.setSize(animdec_s.getWidth(), animdec_s.getHeight());

        s.addActor(Loading.w);

        // Only stage gets input, so actors on s are never clicked.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);


    }

    @Override
    public void render(float delta) {

        // The key state is polled every frame, so holding back just keeps exit set; the switch
        // still happens 0.2 s after the first press.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            Gdx.input.vibrate(20);
            Loading.w.setVisible(true);
            exit = true;
        }

        if (exit) {
            timeexit += delta;
            if (timeexit > 0.2f) {
                AssetGameMenu.load();
                game.setScreen(game.gameMenu);
                exit = false;
                timeexit = 0;
                // hide has disposed the batch and the stages, so nothing more is drawn here.
                return;
            }
        }

        // Set by the connect button; the 0.2 s delay gives a couple of frames with the loading
        // widget visible before the map assets load.
        if (loadmap) {
            maptime += delta;
            if (maptime > 0.2f) {
                AssetMap.load();
                game.setScreen(game.mapa);
                loadmap = false;
                maptime = 0;
                return;
            }
        }

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        s_bg.draw(batch);
        // click is never reset in this class, so once it is set these animations play every frame
        // until the screen changes.
        if (click) {
            animgh_s.draw(batch);
            animgh_s.play();
            animdeco_s.draw(batch);
            animdeco_s.play();
            OndecoAnimation = true;
        }

        if (OndecoAnimation) {
            timeSinceCollision += delta;
            // The deco animation waits 5 s after click, then "Connecting..." waits another 5 s, so
            // the label first shows about 10 s after the tap.
            if (timeSinceCollision > 5) {
                animdec_s.draw(batch);
                animdec_s.play();

                timeSinceCollision_conection += delta;
                if (timeSinceCollision_conection > 5) {
                    // This flag is set again on every frame the label is drawn, so startdelta
                    // keeps growing even after the branch below clears it.
                    timealpha_b = true;
                    font.draw(batch, "Connecting...", w / 2 - 60, h / 2 + 50);
                }
            }
        }
        batch.end();

        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        s.draw();
        s.act(Gdx.graphics.getDeltaTime());

        if (!stoprandom) {
            stoprandom = true;
            Random r = new Random();
            // nextInt(10) + 1 gives 1 to 10; bumping 1, 2, 4, 6 and 8 up by one leaves only 2, 3,
            // 5, 7, 9 or 10. For example, a roll of 4 becomes 5 seconds.
            start = r.nextInt(10) + 1;
            if (start == 1 || start == 2 || start == 4 || start == 6 || start == 8) {
                start = start + 1;
            }
            Gdx.app.log("Random Start", start + "");
        }
        // Once the blinking has lasted longer than start seconds, the loading widget shows and the
        // camera screen loads 0.2 s later.
        if (start < startdelta) {
            timealpha_b = false;
            Loading.w.setVisible(true);

            loading_time_cameras += delta;
            if (loading_time_cameras > 0.2f) {
                // These counters are reset before setScreen because the same CamScreen object and
                // its fields remain when it is shown again.
                startdelta = 0;
                loading_time_cameras = 0;
                OndecoAnimation = false;
                timeSinceCollision = 0;
                timeSinceCollision_conection = 0;

                AssetCamera.load();
                game.setScreen(game.cameraScreen);

            }

        }

        // The alpha switches between 0 and 1 every time the phase timer passes 1 s, so the label
        // blinks in one-second steps.
        if (timealpha_b) {
            startdelta += delta;
            if (timealha == 0) {
                timeSinceCollision_alpha += delta;
                if (timeSinceCollision_alpha > 1) {
                    font.setColor(0.6f, 0.6f, 0.6f, 0);
                    timealha = 1;
                    timeSinceCollision_alpha = 0;
                }
            } else if (timealha == 1) {
                timeSinceCollision_alpha += delta;
                if (timeSinceCollision_alpha > 1) {
                    font.setColor(0.6f, 0.6f, 0.6f, 1);
                    timealha = 0;
                    timeSinceCollision_alpha = 0;
                }
            }
        }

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

    @Override
    public void dispose() {
        // AssetManager.clear unloads every asset in it, so the font, sound and textures used here
        // must be loaded again before the next show.
        AssetCam.manager.clear();
        AssetLoading.m.clear();
        stage.dispose();
        s.dispose();
        batch.dispose();

    }


    /**
     * Draws the proxy notice texture stretched to whatever size and position the actor is given.
     */
    public class Connect extends Actor {
        private Texture cproxy = AssetCam.manager.get(AssetCam.cproxy, Texture.class);

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(cproxy, getX(), getY(), getWidth(), getHeight());
        }

    }

}
