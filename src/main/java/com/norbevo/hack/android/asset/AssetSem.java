/*
 * Loads the textures, two atlases, a sound and two fonts one screen needs into its own static
 * AssetManager, then waits for all of them.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetSem {

    public final static AssetManager manager = new AssetManager();

    /**
     * Two fonts are kept, font for Gulim.fnt and font1 for arian.fnt, so callers must pick the
     * constant for the face they want.
     */
    public final static String font = "font/Gulim.fnt";
    public final static String font1 = "font/arian.fnt";
    public final static String bg = "bggame.png";
    public final static String animgcod = "animgcod/animgcod.atlas";
    public final static String deco = "deco/deco.atlas";
    /**
     * tl0 to tl3 point at files s0 to s3, with constant and file numbers matching one to one.
     */
    public final static String tl0 = "semscreen/s0.png";
    public final static String tl1 = "semscreen/s1.png";
    public final static String tl2 = "semscreen/s2.png";
    public final static String tl3 = "semscreen/s3.png";
    public final static String bhack = "bhack.png";
    public final static String bhack_p = "bhack_p.png";
    public final static String bsound = "sound/bsound.mp3";

    public static void load(){

        //Play texture
        manager.load(bg, Texture.class);
        manager.load(tl0, Texture.class);
        manager.load(tl1, Texture.class);
        manager.load(tl2, Texture.class);
        manager.load(tl3, Texture.class);

        manager.load(animgcod, TextureAtlas.class);
        manager.load(deco, TextureAtlas.class);
        manager.load(bsound, Sound.class);

        manager.load(font, BitmapFont.class);
        manager.load(font1, BitmapFont.class);

        manager.load(bhack, Texture.class);
        manager.load(bhack_p, Texture.class);

        // Twelve assets are queued above, and this call returns only once each has loaded, or
        // throws on a failure.
        manager.finishLoading();
    }
}
