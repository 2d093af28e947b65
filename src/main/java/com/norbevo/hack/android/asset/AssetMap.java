/*
 * Loads four textures under the mapa folder into this class's own static AssetManager and blocks
 * until they are all available.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

public class AssetMap {

    public final static AssetManager manager = new AssetManager();

    public final static String bg = "mapa/mapa.png";
    public final static String on = "mapa/on.png";
    public final static String off = "mapa/off.png";
    public final static String alpha = "mapa/alpha.png";

    public static void load(){
        manager.load(bg, Texture.class);
        manager.load(alpha, Texture.class);
        manager.load(on, Texture.class);
        manager.load(off, Texture.class);

        // Without this wait, manager.get on these paths would fail until later update calls
        // finished them.
        manager.finishLoading();
    }

}
