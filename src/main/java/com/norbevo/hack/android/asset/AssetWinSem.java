/*
 * Loads three textures and the arian font into this class's own static AssetManager and returns
 * once all four are loaded.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class AssetWinSem {

    public final static AssetManager manager = new AssetManager();

    public final static String alpha = "alpha_black.png";
    public final static String read = "semscreen/read.png";
    public final static String green = "semscreen/green.png";
    public final static String font = "font/arian.fnt";

    public static void load(){
        manager.load(alpha, Texture.class);
        // Queues green before read, unlike the field order, but finishLoading waits for both, so
        // the order has no effect.
        manager.load(green, Texture.class);
        manager.load(read, Texture.class);

        manager.load(font, BitmapFont.class);

        manager.finishLoading();
    }
}
