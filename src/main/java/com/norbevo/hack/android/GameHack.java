package com.norbevo.hack.android;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.norbevo.hack.android.asset.AssetSplash;
import com.norbevo.hack.android.screen.CamScreen;
import com.norbevo.hack.android.screen.CameraScreen;
import com.norbevo.hack.android.screen.EnergScreen;
import com.norbevo.hack.android.screen.GameMenu;
import com.norbevo.hack.android.screen.KeyScreen;
import com.norbevo.hack.android.screen.Mapa;
import com.norbevo.hack.android.screen.SemScreen;
import com.norbevo.hack.android.screen.Splash;

/**
 * The game. Each screen is made once here and shown again by setScreen, so its show() runs on the
 * same instance every time.
 */
public class GameHack extends Game {

    /**
     * Its key "locat" names the dictionary's language, for example "en" for lang/en.json.
     */
    public static I18NBundle bundle;

    private final AdsHandler handler;

    public GameMenu gameMenu;
    public CamScreen camScreen;
    public CameraScreen cameraScreen;
    public SemScreen semScreen;
    public EnergScreen energScreen;
    public KeyScreen keyScreen;
    public Mapa mapa;

    public GameHack(AdsHandler handler) {
        this.handler = handler;
    }

    public AdsHandler getHandler() {
        return handler;
    }

    @Override
    public void create() {
        // Picks the file for the default locale, which the tests set to English before this runs.
        bundle = I18NBundle.createBundle(Gdx.files.internal("lang/bundle"));

        // Made once, before any screen is shown, so every later switch reuses these same
        // instances.
        gameMenu = new GameMenu(this);
        camScreen = new CamScreen(this);
        cameraScreen = new CameraScreen(this);
        semScreen = new SemScreen(this);
        energScreen = new EnergScreen(this);
        keyScreen = new KeyScreen(this);
        mapa = new Mapa(this);

        // Splash.show reads the splash assets, so they are loaded before it is shown.
        AssetSplash.load();
        // The splash is not kept in a field. The tests check that it releases its batch once it is
        // left.
        setScreen(new Splash(this));
    }
}
