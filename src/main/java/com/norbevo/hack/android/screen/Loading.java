/*
 * Builds one static full-screen window that the screens use as a loading overlay: loading() loads
 * its assets, places the loading texture in a 450×200 cell over the alpha background, and leaves
 * the window hidden. Each call replaces w, so a screen must call loading() before adding w to its
 * own stage.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.asset.AssetLoading;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class Loading {
    public static Window w;

    public static void loading(){
        AssetLoading.load();

        Skin skin = new Skin();
        skin.add("loading", AssetLoading.m.get(AssetLoading.loading, Texture.class));
        skin.add("alpha", AssetLoading.m.get(AssetLoading.alpha,Texture.class));

        Window.WindowStyle style = new Window.WindowStyle(
                AssetLoading.m.get(AssetLoading.font, BitmapFont.class),
                new Color(1, 1, 1, 1f),
                skin.getDrawable("alpha"));

        Table t = new Table();
        t.background(skin.getDrawable("loading"));

        w = new Window("", style);
        w.add(t).width(450).height(200);
        // Sized to the 720×1280 virtual screen so the overlay covers all of it.
        w.setSize(720, 1280);
        w.setVisible(false);
    }
}
