/*
 * Runs the main menu screen. show reads the locale dictionary and the stored preferences, builds a
 * Skin from textures held by the AssetGameMenu manager, and places four buttons, a minimap, a
 * terminal (a scrolling label plus a text field) and a hidden overlay window on a Stage that gets
 * input. render draws the background, a looping atlas animation, the terminal sprite and proxy
 * text through the SpriteBatch, then the stage. It also runs frame timers for terminal scrolling,
 * the block countdown, a delayed greeting and a delayed screen switch. Clicks only set a flag, and
 * render switches screens later. The static members are reachable without an instance, but
 * writeText needs show to have assigned the label and field first.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.Dictonary;
import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.actor.MapaminiActor;
import com.norbevo.hack.android.asset.AssetCam;
import com.norbevo.hack.android.asset.AssetEnerg;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetKey;
import com.norbevo.hack.android.asset.AssetLoading;
import com.norbevo.hack.android.asset.AssetMap;
import com.norbevo.hack.android.asset.AssetSem;
import com.norbevo.hack.android.skript.AllCodingCmd;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.FillViewport;

public class GameMenu implements Screen {

    //app
    protected GameHack game;

    //camera
    private OrthographicCamera camera;
    private SpriteBatch batch;

    // dictionary
    private Dictonary dict;

    //loc
    private String local;
    private String ru = "ru";
    private String es = "es";
    private String en = "en";

    //asset
    static Stage stage;
    private Skin skin;
    private BitmapFont font;

    //Textures
    private Sprite s_bg, terminal;
    private TextureAtlas textureAtlas;
    private TextureRegion[] ha;
    private Animation anim;
    /**
     * Virtual world size used by the camera, the viewport and every layout position below.
     * FillViewport scales this 720x1280 space to the device, so coordinates here are world units.
     */
    private int w = 720, h = 1280;
    /**
     * Separate clocks: time runs the 5 s scroll window, timeT runs the 3 s greeting delay, and
     * time_b adds up render's delta to pick animation frames.
     */
    private float time, timeT, time_b;
    /**
     * One delay counter shared by all five press flags and reset to 0 after each screen switch.
     */
    private float timeclick = 0;
    /**
     * Set by the click listeners and consumed in render. The else-if chain there means cam wins if
     * several are set in the same frame.
     */
    private boolean cam_presed = false,
            sem_presed = false,
            energ_presed = false,
            key_presed = false,
            map_presed = false;
    /**
     * Stays true until the greeting has been written once, about 3 s after the first render.
     */
    boolean  scrolling = true;
    /**
     * Latch so the normal button styles are applied only once, after bactive turns false.
     */
    private boolean bubool = true;
    /**
     * This file only ever clears it. While it is true, render counts maxBlockTime down and shows
     * the remaining seconds in the overlay.
     */
    public static boolean bloc;
    private int bloc_time;
    /**
     * Seconds left in the block countdown. It is reset to 10 each time a countdown ends.
     */
    private float maxBlockTime = 10;

    /**
     * The stored "Server" preference. The value 7 selects the assistance greeting and makes
     * minimap clicks do nothing.
     */
    private int server;

    //b skins
    private TextButton.TextButtonStyle cam_s, sem_s, energ_s, key_s, cam_a, sem_a, energ_a, key_a;
    private Label text_w_1;

    //b
    private TextButton cam_b, sem_b, energ_b, key_b;


    /**
     * The stored "bactive" preference. While it is true, button clicks are ignored and the *_a
     * styles are shown.
     */
    private boolean bactive;

    //map
    private MapaminiActor mapamini;

    //prefs
    private Preferences pref;
    private String proxy;
    /**
     * When render finds this true, it swaps the minimap texture to mapmini, stores Server 0,
     * flushes and clears the flag, so each set is handled once.
     */
    public static boolean proxyactive;


    //Terminal
    public static Label text_trm_cmd;
    public static TextField textcoding;
    private ScrollPane scp;

    // new tut

    public static  Window tuts_w_1;
    /**
     * Read only by Tutorials to choose the overlay's starting visibility. It is cleared when a
     * block countdown ends.
     */
    public static boolean  tuts;

    /**
     * Only stores the game. Every other field stays null until show runs.
     */
    public GameMenu(GameHack game) {
        this.game = game;

    }

    @Override
    public void show() {

        game.getHandler().showAds(true);

        // The locale key picks the dictionary file, for example "en" gives lang/en.json.
        local = GameHack.bundle.get("locat");
        System.out.println(local);

        // d chouse
        String s = "lang/" + local + ".json";
        dict = new Json().fromJson(Dictonary.class, Gdx.files.internal(s));
        // With missing keys, libGDX returns 0 for getInteger and false for getBoolean, so a fresh
        // install starts with server 0 and bactive false.
        pref = Gdx.app.getPreferences("com.norbevo.hack.setting");
        proxy = pref.getString("proxy");
        server = pref.getInteger("Server");
        bactive = pref.getBoolean("bactive");

        batch = new SpriteBatch();
        camera = new OrthographicCamera(w, h);
        // Moving the camera by half the size puts world (0,0) at the bottom-left, so visible x
        // runs 0..720 and y runs 0..1280.
        camera.translate(w / 2, h / 2);

        FillViewport viewport = new FillViewport(w, h, camera);
        stage = new Stage(viewport, batch);

        //Assets
        font = AssetGameMenu.manager.get(AssetGameMenu.font, BitmapFont.class);
        // Each texture is registered by name, and getDrawable wraps it as a drawable. The style
        // blocks below depend on these exact names.
        skin = new Skin();
        skin.add("cam", AssetGameMenu.manager.get(AssetGameMenu.bcam, Texture.class));
        skin.add("cam_p", AssetGameMenu.manager.get(AssetGameMenu.bcam_p, Texture.class));
        skin.add("sem", AssetGameMenu.manager.get(AssetGameMenu.bsem, Texture.class));
        skin.add("sem_p", AssetGameMenu.manager.get(AssetGameMenu.bsem_p, Texture.class));
        skin.add("energ", AssetGameMenu.manager.get(AssetGameMenu.benerg, Texture.class));
        skin.add("energ_p", AssetGameMenu.manager.get(AssetGameMenu.benerg_p, Texture.class));
        skin.add("key", AssetGameMenu.manager.get(AssetGameMenu.bkey, Texture.class));
        skin.add("key_p", AssetGameMenu.manager.get(AssetGameMenu.bkey_p, Texture.class));
        skin.add("fots",AssetGameMenu.manager.get(AssetGameMenu.font,BitmapFont.class));
        skin.add( "text_bg", AssetGameMenu.manager.get(AssetGameMenu.text_bg, Texture.class));
        skin.add( "bg_w", AssetGameMenu.manager.get(AssetGameMenu.bg_w, Texture.class));
        skin.add("cam_a", AssetGameMenu.manager.get(AssetGameMenu.bcam_a, Texture.class));
        skin.add("sem_a", AssetGameMenu.manager.get(AssetGameMenu.bsem_a, Texture.class));
        skin.add("energ_a", AssetGameMenu.manager.get(AssetGameMenu.benerg_a, Texture.class));
        skin.add("key_a", AssetGameMenu.manager.get(AssetGameMenu.bkey_a, Texture.class));

        // skin for button
        cam_s = new TextButton.TextButtonStyle();
        cam_s.font = font;
        cam_s.up = skin.getDrawable( "cam");
        cam_s.down = skin.getDrawable( "cam_p");
        cam_a = new TextButton.TextButtonStyle();
        cam_a.font = font;
        cam_a.up = skin.getDrawable( "cam_a");
        cam_a.down = skin.getDrawable( "cam_a");
        sem_s = new TextButton.TextButtonStyle();
        sem_s.font = font;
        sem_s.up = skin.getDrawable( "sem");
        sem_s.down = skin.getDrawable( "sem_p");
        sem_a = new TextButton.TextButtonStyle();
        sem_a.font = font;
        sem_a.up = skin.getDrawable( "sem_a");
        sem_a.down = skin.getDrawable( "sem_a");
        energ_s = new TextButton.TextButtonStyle();
        energ_s.font =font;
        energ_s.up = skin.getDrawable( "energ");
        energ_s.down = skin.getDrawable( "energ_p");
        energ_a = new TextButton.TextButtonStyle();
        energ_a.font =font;
        energ_a.up = skin.getDrawable( "energ_a");
        energ_a.down = skin.getDrawable( "energ_a");
        key_s = new TextButton.TextButtonStyle();
        key_s.font = font;
        key_s.up = skin.getDrawable( "key");
        key_s.down = skin.getDrawable( "key_p");
        key_a = new TextButton.TextButtonStyle();
        key_a.font = font;
        key_a.up = skin.getDrawable( "key_a");
        key_a.down = skin.getDrawable( "key_a");

        s_bg = new Sprite(AssetGameMenu.manager.get(AssetGameMenu.bg,
                Texture.class));
        s_bg.setOrigin(0, 0);
        s_bg.setPosition(0, 0);

        // Runs before the listeners below, which use Loading.w. Loading.w is added to the stage
        // last in show.
        Loading.loading();

        // start setings
        cam_b = new TextButton("", cam_s);
        cam_b.setSize(162, 162);
        // The four buttons are 162 wide at x = 15, 192, 369 and 546 (a step of 177). They share y
        // = 1280 - 372 = 908, so their tops sit at 1070.
        cam_b.setPosition(15, h - 362 - 10);
        stage.addActor(cam_b);
        cam_b.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A cached true is re-read from preferences, so a change made since show takes
                // effect. If the value is now false, the click vibrates for 20 ms, shows
                // Loading.w, sets the flag and asks for an interstitial. render makes the actual
                // switch.
                if (bactive == true) {
                    bactive = pref.getBoolean("bactive");
                }
                if (bactive == false) {
                    Gdx.input.vibrate(20);

                    Loading.w.setVisible(true);
                    cam_presed = true;
                    game.getHandler().showOrLoadInterstital();
                }
            }
        });

        sem_b = new TextButton("", sem_s);
        sem_b.setSize(162, 162);
        sem_b.setPosition(192, h - 362 - 10);
        stage.addActor(sem_b);
        sem_b.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (bactive == true) {
                    bactive = pref.getBoolean("bactive");
                }
                if (bactive == false) {
                    Gdx.input.vibrate(20);
                    Loading.w.setVisible(true);
                    sem_presed = true;
                    game.getHandler().showOrLoadInterstital();
                }
            }
        });

        energ_b = new TextButton("", energ_s);
        energ_b.setSize(162, 162);
        energ_b.setPosition(369, h - 362 - 10);
        stage.addActor(energ_b);
        energ_b.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

               if (bactive == true) {
                    bactive = pref.getBoolean("bactive");
                }
                if (bactive == false) {
                    Gdx.input.vibrate(20);
                    Loading.w.setVisible(true);
                    energ_presed = true;
                    game.getHandler().showOrLoadInterstital();

                }
            }
        });

        key_b = new TextButton("", key_s);
        key_b.setSize(162, 162);
        key_b.setPosition(546, h - 362 - 10);
        stage.addActor(key_b);
        key_b.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (bactive == true) {
                    bactive = pref.getBoolean("bactive");
                }
                if (bactive == false) {
                    Gdx.input.vibrate(20);
                    Loading.w.setVisible(true);
                    key_presed = true;
                    game.getHandler().showOrLoadInterstital();
                }
            }
        });

        // The starting styles follow the bactive value read in show. render restores the normal
        // styles later if the preference turns false.
        if (bactive) {
            cam_b.setStyle(cam_a);
            sem_b.setStyle(sem_a);
            energ_b.setStyle(energ_a);
            key_b.setStyle(key_a);
        } else {
            cam_b.setStyle(cam_s);
            sem_b.setStyle(sem_s);
            energ_b.setStyle(energ_s);
            key_b.setStyle(key_s);
        }

        //minimap
        mapamini = new MapaminiActor();
        mapamini.setSize(700, 330);
        mapamini.setPosition(10, 200);
        stage.addActor(mapamini);
        mapamini.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Same re-read pattern as the buttons, keyed on server 7 instead of bactive.
                if (server == 7) {
                    server = pref.getInteger("Server");
                }
                if (server != 7) {
                    Gdx.input.vibrate(20);

                    Loading.w.setVisible(true);

                    map_presed = true;
                    game.getHandler().showOrLoadInterstital();
                }
            }
        });

        textureAtlas = AssetGameMenu.manager.get(AssetGameMenu.animcod,
                TextureAtlas.class);
        // Loads the 82 regions named ha0 to ha81 in order. Their index is the frame order.
        ha = new TextureRegion[82];
        for (int i = 0; i < ha.length; i++) {
            ha[i] = textureAtlas.findRegion("ha" + i);

        }
        anim = new Animation(0.45f, ha);
        anim.setPlayMode(Animation.PlayMode.LOOP);

        terminal = new Sprite(AssetGameMenu.manager.get(AssetGameMenu.terminal, Texture.class));
        terminal.setOrigin(0, 0);
        // The label, scroll pane, container and text field below are all sized from this sprite's
        // texture size and placed near its (10,560) position.
        terminal.setPosition(10, 560);

        //Terminal
        Label.LabelStyle label1Style = new Label.LabelStyle();
        label1Style.font = skin.getFont("fots");
        text_trm_cmd = new Label("",label1Style);
        text_trm_cmd.setSize(terminal.getWidth(), terminal.getHeight());

        scp = new ScrollPane(text_trm_cmd);
        // The scroll pane is 40 units smaller than the terminal in each direction.
        scp.setSize(terminal.getWidth()-40, terminal.getHeight()-40);

        Table containerTABLE = new Table(skin);
        containerTABLE.add(scp);
        // The container sits at (20,600) and is 95 units shorter than the terminal. top() and
        // left() pin the scroll pane to its top-left.
        containerTABLE.setPosition(20, 600);
        containerTABLE.setSize(terminal.getWidth()-40, terminal.getHeight()-95);
        containerTABLE.top();
        containerTABLE.left();
        stage.addActor(containerTABLE);

        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = skin.getFont("fots");
        textFieldStyle.fontColor = Color.WHITE;
        textcoding = new TextField("", textFieldStyle);

        textcoding.setPosition(50, 570);
        textcoding.setSize(terminal.getWidth()-55, 40);
        textcoding.addListener(new FocusListener() {
            @Override
            public void keyboardFocusChanged(FocusListener.FocusEvent event,
                                             Actor actor, boolean focused) {
                if (focused) {
                    if (textcoding.getText().equals(""))
                        textcoding.setText("");
                } else {
                    if (textcoding.getText().isEmpty())
                        textcoding.setMessageText("");
                }
            }
        });
        // Ignores the visible argument and always asks the platform to show the keyboard when the
        // field requests it.
        textcoding.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                Gdx.input.setOnscreenKeyboardVisible(true);
            }
        });
        // Restores the saved chat text, so the terminal keeps its history across visits. Setting
        // scroll starts the 5 s scroll window in render.
        text_trm_cmd.setText(AllCodingCmd.chattext);
        scroll = true;
        // Runs after text_trm_cmd and textcoding are assigned, with the dictionary just loaded.
        AllCodingCmd.AllCodingC(dict);
		// Add order is draw order: the text field, then the overlay window, then Loading.w. Later
		// actors are drawn on top and get touches first.
		stage.addActor(textcoding);
        Tutorials();
        stage.addActor(Loading.w);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float f) {

        // Polled each frame. Back is caught so it doesn't go to the system, and while it is held
        // the app exits.
        Gdx.input.setCatchBackKey(true);
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

            Gdx.app.exit();

        }


        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT);

        // scrollTo with y = 0 targets the bottom of the label, where the newest text is. It is
        // repeated every frame for 5 s so the bottom stays in view while the layout settles.
        if (scroll == true) {
            //wait with text
            time += Gdx.graphics.getDeltaTime();
            Gdx.app.log("time", "" + time);
            scp.scrollTo(0, 0, terminal.getWidth()-40, terminal.getHeight()-40);
            if (time > 5) {
// дерьмо не убирать
                scroll = false;

                time = 0;
            }
        }
        // This requests an interstitial on every frame for as long as err stays 3.
        if (AllCodingCmd.err == 3) {
            game.getHandler().showOrLoadInterstital();

        }
        // Example: starting at 10, after 2.5 s of deltas the value is 7.5, and the label shows the
        // KeyBlocked text followed by 8 (the ceiling). At 0 or below, the timer resets to 10, the
        // block and tuts clear, and the overlay hides.
        if(bloc ){

            maxBlockTime -=  Gdx.graphics.getDeltaTime();
            if(maxBlockTime <= 0){
                maxBlockTime =10;
                bloc =false;
                tuts = false;
                tuts_w_1.setVisible(false);

            } else {
                text_w_1.setText(dict.getValue(Dictonary.Keys.KeyBlocked) + " " + (int)Math.ceil(maxBlockTime));
            }
        }



        // After 3 s, one of the two greetings is written, depending on server. Setting scrolling
        // to false stops both branches for good.
        if (scrolling == true && server  == 7) {
            //wait with text
            timeT += Gdx.graphics.getDeltaTime();
            Gdx.app.log("time", "" + time);
            scp.scrollTo(0, 0, terminal.getWidth()-40, terminal.getHeight()-40);
            if (timeT > 3) {
// дерьмо не убирать
                writeText(dict.getValue(Dictonary.Keys.KeyHelloAssistance));
                scrolling = false;

                timeT = 0;
            }
        }
        if (scrolling == true && server  != 7) {
            //wait with text
            timeT += Gdx.graphics.getDeltaTime();
            Gdx.app.log("time", "" + time);
            scp.scrollTo(0, 0, terminal.getWidth()-40, terminal.getHeight()-40);
            if (timeT > 3) {
// дерьмо не убирать
                writeText(dict.getValue(Dictonary.Keys.KeyHelooUserFromBot));
                scrolling = false;

                timeT = 0;
            }
        }


        // While bactive is true the preference is polled every frame. The first frame it reads
        // false, the normal styles are applied and bubool stops any further polling or restyling.
        if(  bactive  && bubool  ){
            bactive = pref.getBoolean("bactive");
        }else {
            if (  bactive==false  && bubool ) {
                cam_b.setStyle(cam_s);
                sem_b.setStyle(sem_s);
                energ_b.setStyle(energ_s);
                key_b.setStyle(key_s);
                bubool = false;
            }
        }

        // The preference is flushed right away so the Server 0 value persists, and the minimap
        // clicks, which re-read "Server" when cached at 7, pick it up.
        if(proxyactive){
            MapaminiActor.mapamini = AssetGameMenu.manager.get(AssetGameMenu.mapmini, Texture.class);
            pref.putInteger("Server", 0);
            pref.flush();
            proxyactive = false;
        }



        // The camera is updated before its matrix goes to the batch, so sprites are drawn in
        // 720x1280 world units.
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        batch.begin();
        s_bg.draw(batch);
        // The animation keeps its own clock, apart from the scroll timer above. There are 82 frames
        // at 0.45 s each, about 36.9 s per loop.
        batch.draw((TextureRegion) anim.getKeyFrame(time_b += f), 10,
                h - 37 - 70 - 70);
        terminal.draw(batch);
        // The heading is drawn at (520,1175) and the proxy value under it at (520,1145).
        font.draw(batch, "Proxy Server:", w-200 , h - 75 - 70+40);
        font.draw(batch, proxy, w -200, h - 105 - 70+40);
        batch.end();

        // The stage is drawn after batch.end, so the UI covers the sprites. act runs after draw,
        // so its changes show on the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // The switch waits until more than 0.1 s of deltas have built up after the click. It then
        // loads the target screen's assets, sets the screen and clears both the flag and the
        // counter.
        if (cam_presed) {
            timeclick += Gdx.graphics.getDeltaTime();
            if (timeclick > 0.1f) {
                AssetCam.load();
                game.setScreen(game.camScreen);
                cam_presed = false;
                timeclick = 0;
            }
        }  else if (sem_presed) {
            timeclick += Gdx.graphics.getDeltaTime();
            if (timeclick > 0.1f) {
                AssetSem.load();
                game.setScreen(game.semScreen);
                sem_presed = false;
                timeclick = 0;
            }
        } else if (energ_presed) {
            timeclick += Gdx.graphics.getDeltaTime();
            if (timeclick > 0.1f) {
                AssetEnerg.load();
                game.setScreen(game.energScreen);
                energ_presed = false;
                timeclick = 0;
            }
        } else if (key_presed) {
            timeclick += Gdx.graphics.getDeltaTime();
            if (timeclick > 0.1f) {
                AssetKey.load();
                game.setScreen(game.keyScreen);
                key_presed = false;
                timeclick = 0;
            }
        } else if (map_presed) {
            timeclick += Gdx.graphics.getDeltaTime();
            if (timeclick > 0.1f) {
                AssetMap.load();
                game.setScreen(game.mapa);
                map_presed = false;
                timeclick = 0;
            }
        }
    }

    /**
     * Builds the full-screen overlay: a table of 160-wide side columns around a 400-wide middle
     * column. A 300-high spacer row sits above the label row, which is 640 high. It also asks for
     * an interstitial whenever it runs, which is once per show.
     */
    public  void Tutorials(){
        Label.LabelStyle label6Style = new Label.LabelStyle();
        label6Style.font = skin.getFont("fots");
        Window.WindowStyle windstyle = new Window.WindowStyle(AssetGameMenu.manager.get(AssetGameMenu.font,
                BitmapFont.class), new Color(1, 1, 1, 1), skin.getDrawable( "bg_w"));

        text_w_1 = new Label("", label6Style);
        text_w_1.setText(dict.getValue(Dictonary.Keys.KeyBlocked));
        game.getHandler().showOrLoadInterstital();

        Table tuts_t = new Table().top();
        tuts_t.add().width(160);
        tuts_t.add().height(300).width(w - 320);
        tuts_t.add().width(160);
        tuts_t.row();
        tuts_t.add().width(160);
        tuts_t.add(text_w_1).height(h / 2);
        tuts_t.add().width(160);
        tuts_t.row();
        tuts_t.add().width(160);
        tuts_t.add().width(160);

        tuts_w_1 = new Window("", windstyle);
        // The window is sized to the whole 720x1280 world, so when it is visible it covers the
        // menu.
        tuts_w_1.add(tuts_t).width(w).height(h);
        tuts_w_1.setSize(w, h);
        tuts_w_1.setMovable(false);
        // The overlay starts hidden unless a block is still counting down. The render countdown
        // hides it and clears tuts when the block ends.
        if (tuts == false) {
            tuts_w_1.setVisible(false);
        }
        stage.addActor(tuts_w_1);
    }

    /**
     * Set by writeText and show, and cleared by render after its 5 s window.
     */
    public static  boolean scroll;

    /**
     * Adds the text and a blank line to the terminal, so "a" then "b" gives "a\n\nb\n\n". It
     * copies the full text to AllCodingCmd.chattext for the next show, optionally empties the
     * input field, and restarts the bottom-scroll window.
     */
    public static void writeText(String text, boolean clear) {
        text_trm_cmd.setText(text_trm_cmd.getText() + text + "\n\n");
        AllCodingCmd.chattext = text_trm_cmd.getText().toString();
        if (clear == true) {
            textcoding.setText("");
        }
        scroll = true;
    }
    /**
     * The same as the two-argument form with clear set to false, so the input field keeps its
     * text.
     */
    public static void writeText(String text) {
        writeText(text, false);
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
        // Leaving the screen frees its resources. show rebuilds the batch, stage and actors on
        // every visit, so the screen can be shown again.
        dispose();
    }

    @Override
    public void dispose() {
        // Clearing the manager unloads every AssetGameMenu asset. They must be loaded again before
        // the next show, because show fetches them with manager.get.
        AssetGameMenu.manager.clear();
        AssetLoading.m.clear();
        stage.dispose();
        batch.dispose();
    }

}
