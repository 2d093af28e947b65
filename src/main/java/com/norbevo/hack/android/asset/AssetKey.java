/*
 * Loads seven textures, a font, a sound and an atlas for one screen into a static AssetManager of
 * its own, blocking until done.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetKey {

    /**
     * Separate from the other classes' managers even where paths such as bggame.png repeat, so
     * each manager keeps its own loaded copy.
     */
    public final static AssetManager manager = new AssetManager();

    public final static String bg = "bggame.png";
    public final static String font = "font/arian.fnt";
    public final static String bhack = "bhack.png";
    public final static String bhack_p = "bhack_p.png";
    public final static String button_k_open_no = "keyscreen/button_k_open_no.png";
    public final static String button_k_close_no = "keyscreen/button_k_close_no.png";
    public final static String logokey = "keyscreen/logokey.png";
    public final static String bg_clear = "bg_clear.png";
    public final static String bsound = "sound/bsound.mp3";
    public final static String animkey = "keyscreen/animkey/animkey.atlas";

    public static void load(){

        //Play texture
        manager.load(bg, Texture.class);

        manager.load(font, BitmapFont.class);
        manager.load(bhack, Texture.class);
        manager.load(bhack_p, Texture.class);
        manager.load(button_k_open_no, Texture.class);
        manager.load(button_k_close_no, Texture.class);
        manager.load(logokey, Texture.class);
        manager.load(bg_clear, Texture.class);

        manager.load(bsound, Sound.class);

        // The atlas sits in a nested folder, and its page images are resolved relative to the
        // atlas file and loaded as dependencies.
        manager.load(animkey, TextureAtlas.class);

        manager.finishLoading();
    }

}
