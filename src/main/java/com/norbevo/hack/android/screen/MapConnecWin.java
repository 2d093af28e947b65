/*
 * Builds a static, hidden window holding a label with the connection text. A click anywhere on the
 * window stores "Connected" or "Disconnect", chosen by Mapa.alphacklick, and hides the window.
 * loading() must run before w is used.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.asset.AssetMapConnect;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MapConnecWin {
    public static Window w;
    static String condiscon = "";

    public static void loading(){
        AssetMapConnect.load();

        Skin skin = new Skin();
        skin.add("alpha", AssetMapConnect.manager.get(AssetMapConnect.alpha,Texture.class));

        Window.WindowStyle style = new Window.WindowStyle(
                AssetMapConnect.manager.get(AssetMapConnect.font, BitmapFont.class),
                new Color(1, 1, 1, 1f),
                skin.getDrawable("alpha"));

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = AssetMapConnect.manager.get(AssetMapConnect.font, BitmapFont.class);
        // The label copies condiscon at this moment; the click handler changes only the field, so
        // new text appears only once loading() builds a fresh label.
        final Label label = new Label(condiscon, labelStyle);

        Table t = new Table();
        t.add(label);
        t.debug();

        w = new Window("", style);
        w.add(t).width(450).height(200);
        w.setSize(1280,720);
        w.setOrigin(920, 360);
        // Laid out as 1280×720 and then turned a quarter turn clockwise about (920, 360) in its
        // own coordinates.
        w.setRotation(-90);
        w.setVisible(false);
        w.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if(Mapa.alphacklick){
                    condiscon = "Connected";
                }else {
                    condiscon = "Disconnect";
                }
                w.setVisible(false);
            }
        });
    }
}
