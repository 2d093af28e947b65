/*
 * Loads four textures, a logo atlas and the arian font into a static AssetManager for one screen,
 * blocking until every asset is ready.
 */
package com.norbevo.hack.android.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetSplash {

    public final static AssetManager manager = new AssetManager();

    public final static String bg = "bg.png";
    public final static String logo = "logo.png";
    public final static String logotext = "logotext.png";
    public final static String v2 = "v2.png";
    public final static String animlogo = "animlogo/animlogo.atlas";
    public final static String font = "font/arian.fnt";

    public static void load(){
        manager.load(bg, Texture.class);
        manager.load(logo, Texture.class);
        manager.load(logotext, Texture.class);
        manager.load(v2, Texture.class);
        // The atlas brings in its page images as dependencies, so finishLoading also waits for
        // them.
        manager.load(animlogo, TextureAtlas.class);
        manager.load(font, BitmapFont.class);

        manager.finishLoading();
    }

}
