/*
 * Runs a staged, timed traffic light "hack" scene. A single tap on the hack button starts a script
 * that render advances frame by frame. The script uses the seconds counted since the tap and two
 * random rolls made in show. A successful run ends by showing the WindowSem result window. show
 * builds every drawing object and must run before render. hide disposes everything, and the BACK
 * key leaves for the game menu after a short delay. The static rolls rd and rds are shared with
 * WindowSem, which reads rds while building its window.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.animationsprite.AnimatedSprite;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetLoading;
import com.norbevo.hack.android.asset.AssetSem;
import com.norbevo.hack.android.asset.AssetWinSem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.Random;

public class SemScreen implements Screen {
    private Stage stage;
    private Skin skin;
    /**
     * Second stage that shares the viewport and batch with stage. It holds only the loading
     * overlay and is drawn after stage, so the overlay covers everything. It never receives input,
     * because only stage is set as the input processor.
     */
    private Stage s;

    protected GameHack game;

    private SpriteBatch batch;
    private BitmapFont font;
    private BitmapFont font1;

    private OrthographicCamera camera;
    private int w = 720;
    private int h = 1280;

    private Sound bsound;
    private Sprite s_bg;
    private Sprite s_tl0;
    private Sprite s_tl1;
    private Sprite s_tl2;
    private Sprite s_tl3;
    private float time;
    private float timedeco;
    /**
     * Outcome rolls, each 1 or 2. rd decides whether the connection succeeds, and rds decides
     * which light and which window background a success ends with. They are static because
     * WindowSem reads rds when it builds its window.
     */
    public static int rd;
    public static int rds;

    private TextureAtlas textureAtlasAnimgcod;
    private TextureRegion[] textureRegionAnimgcod;
    private TextureAtlas t_a_deco;
    private TextureRegion[] t_r_deco;
    private Animation animgcod;
    private Animation adeco;
    private AnimatedSprite animcod_s;
    private AnimatedSprite animdeco_s;

    /**
     * oneclick lets the hack button fire only once per screen instance, and click then starts the
     * scripted sequence in render.
     */
    private boolean oneclick = true;
    private boolean click = false;
    /**
     * Selects which traffic light sprite render draws: 0 before the tap, 1 while hacking, and 2 or
     * 3 once a successful decode finishes.
     */
    private int a_tl = 0;
    private String thack = "";
    private String thack1 = "";
    private String thack2 = "";
    private String thacked = "Traffic Light Hacked";
    private boolean stoprandom = false;
    /**
     * Seconds since the tap, added up in render only while click is set. Every step of the
     * sequence is timed from this value.
     */
    private float timeSinceCollision = 0;
    private boolean exit = false;
    private float timeexit = 0;
    /**
     * Lets the end of the success path run only once, so the window is not shown again after the
     * player clicks it away.
     */
    private boolean onshut = true;

    public SemScreen(GameHack game) {
        this.game = game;
    }

    @Override
    public void show() {
        game.getHandler().showAds(false);

        batch = new SpriteBatch();
        camera = new OrthographicCamera(w, h);
        // Shifting the camera by half its size puts the world origin at the bottom-left corner, so
        // every position below is in the range 0..720 by 0..1280.
        camera.translate(w/2, h/2);
        final FitViewport viewport = new FitViewport(w, h, camera);
        stage = new Stage(viewport, batch);
        // Both stages get the same batch but do not own it, which is why dispose frees the batch
        // separately.
        s = new Stage(viewport, batch);

        font = AssetSem.manager.get(AssetSem.font, BitmapFont.class);
        font1 = AssetSem.manager.get(AssetSem.font1, BitmapFont.class);
        font1.setColor(0.6f, 0.6f, 0.6f, 1f);

        bsound = AssetSem.manager.get(AssetSem.bsound, Sound.class);

        skin = new Skin();
        skin.add("bhack", AssetSem.manager.get(AssetSem.bhack, Texture.class));
        skin.add("bhack_p", AssetSem.manager.get(AssetSem.bhack_p, Texture.class));

        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.up = skin.getDrawable("bhack");
        style.down = skin.getDrawable("bhack_p");

        Loading.loading();

        // rd and rds must be set before WindowSem.loading runs further down, since it picks its
        // background from rds. The guard keeps the first roll if show runs again on this same
        // instance.
        if (!stoprandom){
            stoprandom = true;
            Random random = new Random();
            // nextInt(2) returns 0 or 1, so each roll comes out as 1 or 2.
            rd = random.nextInt(2)+1;
            rds = random.nextInt(2)+1;
            Gdx.app.log("Random", String.valueOf(rd));
            Gdx.app.log("Random S", String.valueOf(rds));
        }

        s_bg = new Sprite(AssetSem.manager.get(AssetSem.bg, Texture.class));
        s_bg.setOrigin(0, 0);
        s_bg.setPosition(0, 0);

        TextButton bhack = new TextButton("", style);
        bhack.setSize(430,430);
        bhack.setPosition(w/2 - 215, 200);
        stage.addActor(bhack);

        bhack.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (oneclick){
                    oneclick = false;
                    click = true;
                    a_tl = 1;
                    Gdx.input.vibrate(20);
                    long id = bsound.play();
                    // The id returned by play targets only this playback for the low volume.
                    bsound.setVolume(id, 0.02f);
                }
            }
        });

        textureAtlasAnimgcod = AssetSem.manager.get(AssetSem.animgcod, TextureAtlas.class);
        textureRegionAnimgcod = new TextureRegion[50];
        // Frames animgcod0 to animgcod49 at 0.1 s each make a 5 s run. NORMAL mode holds the last
        // frame afterwards, and the 5 s mark is when render changes the second status line.
        for (int i = 0; i<50; i++){
            textureRegionAnimgcod[i] = textureAtlasAnimgcod.findRegion("animgcod"+i);
        }
        animgcod = new Animation<TextureRegion>(0.1f, textureRegionAnimgcod);
        animgcod.setPlayMode(Animation.PlayMode.NORMAL);
        animcod_s = new AnimatedSprite(animgcod);
        // h-214-75 gives y = 991, which places the code animation near the top edge.
        animcod_s.setPosition(0, h-214-75);
        animcod_s.setSize(animcod_s.getWidth(), animcod_s.getHeight());

        t_a_deco = AssetSem.manager.get(AssetSem.deco, TextureAtlas.class);
        t_r_deco = new TextureRegion[50];
        for (int i = 0; i<50; i++){
            t_r_deco[i] = t_a_deco.findRegion("deco"+i);
        }
        adeco = new Animation<TextureRegion>(0.1f, t_r_deco);
        adeco.setPlayMode(Animation.PlayMode.NORMAL);
        animdeco_s = new AnimatedSprite(adeco);
        // h/2+96 gives y = 736. Like the code animation, this one runs 50 frames at 0.1 s, so 5 s.
        animdeco_s.setPosition(0, h/2+96);
        animdeco_s.setSize(animdeco_s.getWidth(), animdeco_s.getHeight());

        s_tl0 = new Sprite(AssetSem.manager.get(AssetSem.tl0, Texture.class));
        s_tl0.setOrigin(0,0);
        s_tl0.setPosition(w-140-10, h-45-15);
        s_tl1 = new Sprite(AssetSem.manager.get(AssetSem.tl2, Texture.class));
        s_tl1.setOrigin(0,0);
        s_tl1.setPosition(w-140-10, h-45-15);
        s_tl2 = new Sprite(AssetSem.manager.get(AssetSem.tl1, Texture.class));
        s_tl2.setOrigin(0,0);
        s_tl2.setPosition(w-140-10, h-45-15);
        s_tl3 = new Sprite(AssetSem.manager.get(AssetSem.tl3, Texture.class));
        s_tl3.setOrigin(0,0);
        s_tl3.setPosition(w-140-10, h-45-15);

        WindowSem.loading();
        // The result window is added to the input stage so its click listener receives taps. It
        // stays hidden until render reveals it.
        stage.addActor(WindowSem.w);

        if (WindowSem.w.isVisible()) System.out.println("Visible");
        else System.out.println("Not Visible");

        s.addActor(Loading.w);

        Gdx.input.setInputProcessor(stage);
}


    @Override
    public void render(float delta) {
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            Gdx.input.vibrate(20);
            Loading.w.setVisible(true);
            exit = true;
        }
        // While BACK is held, exit is set on every frame. The switch waits until more than 0.2 s
        // have built up, so the loading overlay made visible above is drawn first.
        if (exit){
            timeexit+=delta;
            if (timeexit > 0.2f){
                AssetGameMenu.load();
                game.setScreen(game.gameMenu);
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

        // Example with rd = 2 and rds = 1: at 6 s the lines read the connection text and
        // Connected. At 8 s Decoding is added and the deco animation plays from the 7 s mark,
        // ending at 12 s. Just after 12 s a_tl becomes 2 and the window appears. With rd = 1 the
        // text stops at not found after 5 s and the light stays at 1.
        if (click){
            animcod_s.draw(batch);
            animcod_s.play();
            thack = "> Connection to the traffic lights";

            if (rd == 1){
                timeSinceCollision = timeSinceCollision+delta;
                if (timeSinceCollision > 5f){
                    thack1 = "> Traffic lights not found";
                }
            } else if (rd == 2){
                timeSinceCollision = timeSinceCollision+delta;
                if (timeSinceCollision > 5f){
                    thack1 = "> Connected";
                    if (timeSinceCollision > 7f){
                        thack2 = "> Decoding";
                        animdeco_s.draw(batch);
                        animdeco_s.play();
                        if (timeSinceCollision > 12f){
                            if (rds == 1){
                                if (onshut){
                                    a_tl = 2;
                                    WindowSem.w.setVisible(true);
                                    onshut = false;
                                }
                            } else if (rds == 2){
                                if (onshut){
                                    a_tl = 3;
                                    WindowSem.w.setVisible(true);
                                    onshut = false;
                                }
                            }
                        }
                    }
                }
            }
            // The three status lines sit 31 px apart, at y = 1191, 1160 and 1129, starting at x =
            // 369.
            font.draw(batch, thack, 369, h-89);
            font.draw(batch, thack1, 369, h-120);
            font.draw(batch, thack2, 369, h-151);
        }

        // Exactly one light sprite is drawn each frame, all at the same spot (570, 1220), chosen
        // by a_tl.
        if (a_tl == 0){
            s_tl0.draw(batch);
        } else if(a_tl == 1){
            s_tl1.draw(batch);
        } else if(a_tl == 2){
            s_tl2.draw(batch);
        } else if(a_tl == 3){
            s_tl3.draw(batch);
        }

        batch.end();

        // stage is drawn before s so the loading overlay in s ends up on top of the button and the
        // result window.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        s.draw();
        s.act(Gdx.graphics.getDeltaTime());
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
        // Disposing on hide leaves this instance holding freed objects until show builds new ones.
        dispose();
    }

    @Override
    public void dispose() {
        // Clearing these managers unloads the scene, loading and window assets. show only fetches
        // assets that are already loaded, so they must be loaded again before this screen is shown
        // anew.
        AssetSem.manager.clear();
        AssetLoading.m.clear();
        AssetWinSem.manager.clear();
        stage.dispose();
        s.dispose();
        batch.dispose();
    }
}
