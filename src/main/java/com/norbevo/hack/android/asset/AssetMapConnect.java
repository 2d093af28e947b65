/*
 * Loads one texture and one font into a separate static AssetManager, blocking until both are
 * ready, and the same files in other managers are separate copies.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class AssetMapConnect {

    public final static AssetManager manager = new AssetManager();

    public final static String alpha = "alpha_black.png";
    public final static String font = "font/arian.fnt";

    public static void load(){
        manager.load(alpha, Texture.class);
        manager.load(font, BitmapFont.class);
        manager.finishLoading();
    }

}
