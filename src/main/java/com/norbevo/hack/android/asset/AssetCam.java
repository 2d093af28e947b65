/*
 * Declares one screen's asset paths and a load routine that queues each path on this class's own
 * static AssetManager. The routine then blocks until all of them are ready, so callers can fetch
 * them with manager.get(path, type). The manager is not shared with the other asset classes, so a
 * path listed here and elsewhere is loaded into a separate instance per manager.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetCam {

    /**
     * Created when the class is first initialized, and load() must run before any get on this
     * manager.
     */
    public final static AssetManager manager = new AssetManager();

    public final static String bg = "bggame.png";
    public final static String font = "font/arian.fnt";
    public final static String animgh = "animgh/animgh.atlas";
    public final static String animgcod = "animgcod/animgcod.atlas";
    public final static String deco = "deco/deco.atlas";
    public final static String cproxy = "cproxy.png";
    public final static String bhack = "bhack.png";
    public final static String bhack_p = "bhack_p.png";
    public final static String bconect = "conect_b.png";
    public final static String bconect_p = "conect_b_p.png";
    public final static String bsound = "sound/bsound.mp3";

    public static void load(){

        //Play texture
        manager.load(bg, Texture.class);

        manager.load(font, BitmapFont.class);
        manager.load(animgh, TextureAtlas.class);
        manager.load(animgcod, TextureAtlas.class);
        manager.load(deco, TextureAtlas.class);
        manager.load(cproxy, Texture.class);

        //Button
        manager.load(bhack, Texture.class);
        manager.load(bhack_p, Texture.class);
        manager.load(bconect, Texture.class);
        manager.load(bconect_p, Texture.class);

        //Sound
        manager.load(bsound, Sound.class);

        manager.finishLoading();
    }

}
