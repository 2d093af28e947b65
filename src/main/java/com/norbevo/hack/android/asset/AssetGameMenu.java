/*
 * Gathers one screen's textures, one atlas and one font, and loads them synchronously into a
 * dedicated static AssetManager. The paths are public constants, so screen code passes the same
 * string to manager.get. No error listener is set, so a missing file makes finishLoading throw
 * instead of leaving a partial set.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetGameMenu {

    public final static AssetManager manager = new AssetManager();

    public final static String bg = "bgmenu.png";
    public final static String bcam = "button/bcam.png";
    public final static String bcam_p = "button/bcam_p.png";
    public final static String benerg = "button/benerg.png";
    public final static String benerg_p = "button/benerg_p.png";
    public final static String bsem = "button/bsem.png";
    public final static String bsem_p = "button/bsem_p.png";
    public final static String bkey = "button/bkey.png";
    public final static String bkey_p = "button/bkey_p.png";
    public final static String bcam_a = "button/bcam_a.png";
    public final static String bsem_a = "button/bsem_a.png";
    public final static String benerg_a = "button/benerg_a.png";
    public final static String bkey_a = "button/bkey_a.png";

    /**
     * Eight map textures, mapmini and mapmini1 to mapmini7, all loaded up front rather than on
     * demand.
     */
    public final static String mapmini = "mapa/mapmini.png";
    public final static String mapmini1 = "mapa/mapmini1.png";
    public final static String mapmini2 = "mapa/mapmini2.png";
    public final static String mapmini3 = "mapa/mapmini3.png";
    public final static String mapmini4 = "mapa/mapmini4.png";
    public final static String mapmini5 = "mapa/mapmini5.png";
    public final static String mapmini6 = "mapa/mapmini6.png";
    public final static String mapmini7 = "mapa/mapmini7.png";

    /**
     * Loading an atlas also pulls in the page images its file lists, as dependencies on the same
     * manager.
     */
    public final static String animcod = "hackanim/animhakcod.atlas";
    /**
     * The only asset class here that loads basic.fnt, while the others use arian.fnt or Gulim.fnt.
     */
    public final static String font = "font/basic.fnt";
    public final static String terminal = "terminal.png";
    public final static String bg_w = "bg_window.png";
    public final static String text_bg = "white_bg.png";

    /**
     * Queues twenty-six assets, then blocks until all are loaded. The grouping comments below only
     * mark sections and do not change when anything becomes available.
     */
    public static void load(){

        //Play texture
        manager.load(bg, Texture.class);

        //Button texture
        manager.load(bcam, Texture.class);
        manager.load(bcam_p, Texture.class);
        manager.load(bsem, Texture.class);
        manager.load(bsem_p, Texture.class);
        manager.load(benerg, Texture.class);
        manager.load(benerg_p, Texture.class);
        manager.load(bkey, Texture.class);
        manager.load(bkey_p, Texture.class);

        manager.load(bcam_a,Texture.class);
        manager.load(bsem_a,Texture.class);
        manager.load(benerg_a,Texture.class);
        manager.load(bkey_a,Texture.class);

        //Map texture
        manager.load(mapmini, Texture.class);
        manager.load(mapmini1, Texture.class);
        manager.load(mapmini2, Texture.class);
        manager.load(mapmini3, Texture.class);
        manager.load(mapmini4, Texture.class);
        manager.load(mapmini5, Texture.class);
        manager.load(mapmini6, Texture.class);
        manager.load(mapmini7, Texture.class);
        manager.load(animcod, TextureAtlas.class);

        //Text texture
        manager.load(font, BitmapFont.class);
        manager.load(terminal,Texture.class);
        manager.load(bg_w,Texture.class);
        manager.load(text_bg,Texture.class);

        manager.finishLoading();
    }

}
