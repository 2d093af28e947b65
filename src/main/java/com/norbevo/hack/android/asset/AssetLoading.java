/*
 * Loads two textures and the arian font into the static manager m, returning only when all three
 * are ready.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class AssetLoading {

    public final static AssetManager m = new AssetManager();

    public final static String font = "font/arian.fnt";
    public final static String alpha = "alpha_black.png";
    public final static String loading = "loading.png";

    public static void load(){
        m.load(loading, Texture.class);
        m.load(alpha, Texture.class);
        m.load(font, BitmapFont.class);

        // Blocks, so anything drawn from m must wait for this call.
        m.finishLoading();
    }

}
