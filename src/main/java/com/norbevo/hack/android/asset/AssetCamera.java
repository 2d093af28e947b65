/*
 * Loads fifteen numbered textures plus three more under camscreen into this class's own static
 * AssetManager, waiting until every one is in memory before returning. Callers look textures up by
 * these constants, so a renamed path must still match a file the manager can resolve.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

public class AssetCamera {

    /**
     * Keeps the loaded textures until it is cleared or disposed, and the other asset classes keep
     * their own managers.
     */
    public final static AssetManager manager = new AssetManager();

    public final static String bg1 = "camscreen/1.png";
    public final static String bg2 = "camscreen/2.png";
    public final static String bg3 = "camscreen/3.png";
    public final static String bg4 = "camscreen/4.png";
    public final static String bg5 = "camscreen/5.png";
    public final static String bg6 = "camscreen/6.png";
    public final static String bg7 = "camscreen/7.png";
    public final static String bg8 = "camscreen/8.png";
    public final static String bg9 = "camscreen/9.png";
    public final static String bg10 = "camscreen/10.png";
    public final static String bg11 = "camscreen/11.png";
    public final static String bg12 = "camscreen/12.png";
    public final static String bg13 = "camscreen/13.png";
    public final static String bg14 = "camscreen/14.png";
    public final static String bg15 = "camscreen/15.png";
    public final static String live = "camscreen/live.png";
    public final static String o = "camscreen/o.png";
    public final static String buttonexit = "camscreen/buttonexit.png";

    /**
     * Queues eighteen textures, and finishLoading then blocks the calling thread, so this call
     * stalls until all files are loaded.
     */
    public static void load(){

        manager.load(bg1, Texture.class);
        manager.load(bg2, Texture.class);
        manager.load(bg3, Texture.class);
        manager.load(bg4, Texture.class);
        manager.load(bg5, Texture.class);
        manager.load(bg6, Texture.class);
        manager.load(bg7, Texture.class);
        manager.load(bg8, Texture.class);
        manager.load(bg9, Texture.class);
        manager.load(bg10, Texture.class);
        manager.load(bg11, Texture.class);
        manager.load(bg12, Texture.class);
        manager.load(bg13, Texture.class);
        manager.load(bg14, Texture.class);
        manager.load(bg15, Texture.class);
        manager.load(live, Texture.class);
        manager.load(o, Texture.class);
        manager.load(buttonexit, Texture.class);

        manager.finishLoading();
    }

}
