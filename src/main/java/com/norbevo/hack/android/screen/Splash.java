/*
 * Shows the opening splash screen and then hands control to the game menu. On show it stores
 * default settings in preferences, builds sprites from the splash assets, and sets up a 119-frame
 * logo animation. render draws the scene each frame and, from the first frame on, arms a one-shot
 * timer. That timer loads the menu assets and switches screens, which triggers hide and so
 * disposes the splash assets and batch.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetSplash;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;

public class Splash implements Screen {

    protected GameHack game;

    private SpriteBatch batch;
    private BitmapFont font;
    private OrthographicCamera camera;
    private Animation animlogo;
    private TextureAtlas textureAtlas;
    private TextureRegion[] textureRegion;
    private Preferences pref;

    private Sprite s_bg;
    private Sprite s_logo;
    private Sprite s_tlogo;
    private Sprite s_ver;

    private float time;
    private boolean timerIsOn = false;
    private String loading = "Loading... Please wait a moment.";
    private int w = 720;
    private int h = 1280;

    public Splash(GameHack game) {
        this.game = game;
    }

    @Override
    public void show() {
        game.getHandler().showAds(false);

        pref = Gdx.app.getPreferences("com.norbevo.hack.setting");

        // Default settings are written here, and flush is what persists them; the put calls alone
        // only change the in-memory copy.
        if (pref.getString("Saved", "") == ""){
            pref.putString("Saved", "saved");
            pref.putInteger("Server", 7);
            pref.putString("proxy", "0.0.0.0");
            pref.putBoolean("bactive", true);
            pref.flush();
            Gdx.app.log("Ferst", "Saved");
        }


        batch = new SpriteBatch();
        font = AssetSplash.manager.get(AssetSplash.font, BitmapFont.class);
        camera = new OrthographicCamera(w, h);
        camera.translate(w/2, h/2);
        // The camera never moves, so this single update fixes camera.combined for every frame.
        camera.update();

        s_bg = new Sprite(AssetSplash.manager.get(AssetSplash.bg, Texture.class));
        s_bg.setOrigin(0, 0);
        s_bg.setPosition(0, 0);
        s_logo = new Sprite(AssetSplash.manager.get(AssetSplash.logo, Texture.class));
        s_logo.setOrigin(0, 0);
        s_logo.setPosition(w/2 - 256, h/2 - 256 + 200);
        s_tlogo = new Sprite(AssetSplash.manager.get(AssetSplash.logotext, Texture.class));
        s_tlogo.setOrigin(0, 0);
        s_tlogo.setPosition(w/2 - 291, h/2 - 256);
        s_ver = new Sprite(AssetSplash.manager.get(AssetSplash.v2, Texture.class));
        s_ver.setOrigin(0, 0);
        s_ver.setPosition(w/2 - 200, 120);

        textureAtlas = AssetSplash.manager.get(AssetSplash.animlogo, TextureAtlas.class);
        // 119 frames at 0.0333 s each run about 3.97 s. In the default NORMAL mode getKeyFrame
        // then holds the last frame until the 4.29 s timer switches screens.
        textureRegion = new TextureRegion[119];

        for (int i = 0; i<119; i++){
            textureRegion[i] = textureAtlas.findRegion("animlogo"+i);
        }

        animlogo = new Animation<TextureRegion>(0.033333333f, textureRegion);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        s_bg.draw(batch);
        s_logo.draw(batch);
        s_ver.draw(batch);
        font.draw(batch, loading, w/2-175, 220);
        // time accumulates delta in place, so the logo frame follows the time elapsed since the
        // first render. The animation is drawn at (59, 384).
        batch.draw((TextureRegion) animlogo.getKeyFrame(time+=delta), w/2-291-10, h/2-256);
        batch.end();
        Time();
    }

    @Override
    public void resize(int width, int height) {

    }

    private void Time(){
        // render calls Time on every frame, and timerIsOn limits scheduling to the first call. The
        // switch therefore happens once, 4.29 s after the first rendered frame.
        if(!timerIsOn){
            timerIsOn = true;
            Timer.schedule(new Timer.Task(){
                @Override
                public void run() {
                    changeScreen();
                }
            }, 4.29f);
        }
    }

    private void changeScreen(){
        // Menu assets are queued before setScreen, and setScreen calls hide, which disposes this
        // screen's batch and splash assets.
        AssetGameMenu.load();
        game.setScreen(game.gameMenu);
    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {
        
    }

    @Override
    public void resume() {
        
    }

    @Override
    public void dispose() {
        AssetSplash.manager.clear();
        batch.dispose();
    }
}
