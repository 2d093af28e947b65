/*
 * Shows a map with six server markers; tapping the 100×100 area around one saves its number and
 * address to preferences and leaves for the game menu. show reads the saved server, builds the
 * markers and hit areas on the input stage, and adds the shared loading window on a second stage
 * drawn on top. render handles the back key and the timed exit the same way KeyScreen does, and
 * dispose clears the map and loading assets.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.actor.AlphaAct;
import com.norbevo.hack.android.actor.MapaAct;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetLoading;
import com.norbevo.hack.android.asset.AssetMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FillViewport;

public class Mapa implements Screen {
    private Sprite s_bg;
    private SpriteBatch batch;
    private int w = 720;
    private int h = 1280;
    private OrthographicCamera camera;
    private Stage stage;
    private Stage s;
    private MapaAct serv_1;
    private MapaAct serv_2;
    private MapaAct serv_3;
    private MapaAct serv_4;
    private MapaAct serv_5;
    private MapaAct serv_6;
    private AlphaAct alpha_1;
    private AlphaAct alpha_2;
    private AlphaAct alpha_3;
    private AlphaAct alpha_4;
    private AlphaAct alpha_5;
    private AlphaAct alpha_6;
    private boolean exit = false;
    private float timeexit = 0;
    /**
     * Static and reopened in each show, so setServer and other classes use the store from the
     * latest show.
     */
    public static Preferences pref;
    /**
     * Read by MapConnecWin; it starts true and setServer sets it false, and nothing shown sets it
     * back.
     */
    public static boolean alphacklick = true;
    /**
     * 1 to 6 for the chosen marker; getInteger gives 0 when "Server" was never saved, so then no
     * marker is flagged.
     */
    private int server;

    protected GameHack game;

    public Mapa(GameHack game) {
        this.game = game;
    }

    @Override
    public void show() {
        game.getHandler().showAds(false);
        pref = Gdx.app.getPreferences("com.norbevo.hack.setting");
        server = pref.getInteger("Server");

        batch = new SpriteBatch();
        camera = new OrthographicCamera(w, h);
        camera.translate(w / 2, h / 2);
        // FillViewport keeps the aspect ratio and crops the world to fill the screen, while
        // KeyScreen's FitViewport letterboxes instead.
        FillViewport viewport = new FillViewport(w, h, camera);
        stage = new Stage(viewport, batch);
        s = new Stage(viewport, batch);

        Loading.loading();
        s_bg = new Sprite(AssetMap.manager.get(AssetMap.bg, Texture.class));
        s_bg.setOrigin(0, 0);
        s_bg.setPosition(0, 0);

        GraphicDodetMap();
        Presed();

        s.addActor(Loading.w);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Set every frame so that the back key reaches this screen instead of closing the app.
        Gdx.input.setCatchBackKey(true);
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
                timeexit = 0;
                exit = false;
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
        batch.end();
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        s.draw();
        s.act(Gdx.graphics.getDeltaTime());
    }

    /**
     * Each marker gets true only when its number equals server; for example, server 3 flags serv_3
     * alone. All markers are 17×18 except serv_5, which is 17×19.
     */
    public void GraphicDodetMap(){
        serv_1 = new MapaAct(server == 1);
        serv_1.setSize(17, 18);
        serv_1.setPosition(500, 962);
        serv_2 = new MapaAct(server == 2);
        serv_2.setSize(17, 18);
        serv_2.setPosition(300, 912);
        serv_3 = new MapaAct(server == 3);
        serv_3.setSize(17, 18);
        serv_3.setPosition(485, 697);
        serv_4 = new MapaAct(server == 4);
        serv_4.setSize(17, 18);
        serv_4.setPosition(203, 194);
        serv_5 = new MapaAct(server == 5);
        serv_5.setSize(17, 19);
        serv_5.setPosition(540, 446);
        serv_6 = new MapaAct(server == 6);
        serv_6.setSize(17, 18);
        serv_6.setPosition(540, 585);

        stage.addActor(serv_1);
        stage.addActor(serv_2);
        stage.addActor(serv_3);
        stage.addActor(serv_4);
        stage.addActor(serv_5);
        stage.addActor(serv_6);
    }

    /**
     * Persists both keys with one flush, adds a fresh set of markers built with the new flag, and
     * sets exit so that render switches to the menu after 0.2 s without showing the loading
     * window.
     */
    private void setServer(int server, String address){
        this.server = server;
        alphacklick = false;
        Gdx.input.vibrate(20);
        pref.putString("proxy", address);
        pref.putInteger("Server", this.server);
        pref.flush();
        this.GraphicDodetMap();
        this.exit = true;
    }

    /**
     * Each hit area surrounds its marker: alpha_1 at (459, 921) has its centre at (509, 971),
     * matching serv_1's centre at (508.5, 971). They are added after the markers, so as the
     * topmost actors they are hit first.
     */
    public void Presed(){
        alpha_1 = new AlphaAct();
        alpha_1.setSize(100, 100);
        alpha_1.setPosition(459, 921);
        alpha_1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setServer(1, "203.0.113.1");
            }
        });

        alpha_2 = new AlphaAct();
        alpha_2.setSize(100, 100);
        alpha_2.setPosition(258, 871);
        alpha_2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setServer(2, "203.0.113.2");
            }
        });

        alpha_3 = new AlphaAct();
        alpha_3.setSize(100, 100);
        alpha_3.setPosition(444, 656);
        alpha_3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setServer(3, "203.0.113.3");
            }
        });

        alpha_4 = new AlphaAct();
        alpha_4.setSize(100, 100);
        alpha_4.setPosition(161, 153);
        alpha_4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setServer(4, "203.0.113.4");
            }
        });

        alpha_5 = new AlphaAct();
        alpha_5.setSize(100, 100);
        alpha_5.setPosition(500, 406);
        alpha_5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setServer(5, "203.0.113.5");
            }
        });

        alpha_6 = new AlphaAct();
        alpha_6.setSize(100, 100);
        alpha_6.setPosition(498, 544);
        alpha_6.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setServer(6, "203.0.113.6");
            }
        });

        stage.addActor(alpha_1);
        stage.addActor(alpha_2);
        stage.addActor(alpha_3);
        stage.addActor(alpha_4);
        stage.addActor(alpha_5);
        stage.addActor(alpha_6);
    }

    @Override
    public void resize(int width, int height) {}
    @Override
    public void pause() {}
    @Override
    public void resume() {}
    @Override
    public void hide() {
        dispose();
    }
    /**
     * The stages are disposed before the shared batch and do not dispose it themselves, because it
     * was passed in to them.
     */
    @Override
    public void dispose() {
        AssetMap.manager.clear();
        AssetLoading.m.clear();
        stage.dispose();
        s.dispose();
        batch.dispose();
    }
}
