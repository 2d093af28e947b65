/*
 * Builds the full-screen result window that SemScreen shows at the end of a successful hack.
 * loading must be called after SemScreen has rolled rds, because rds picks the window's
 * background. Each call replaces the shared static window, which SemScreen then adds to its input
 * stage. A click anywhere on the window hides it.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.asset.AssetWinSem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class WindowSem {
    /**
     * Single shared window instance, rebuilt on every loading call and shown by SemScreen.
     */
    public static Window w;

    public static void loading(){
        AssetWinSem.load();

        Skin skin = new Skin();
        skin.add("read", AssetWinSem.manager.get(AssetWinSem.read, Texture.class));
        skin.add("green", AssetWinSem.manager.get(AssetWinSem.green, Texture.class));
        skin.add("alpha", AssetWinSem.manager.get(AssetWinSem.alpha, Texture.class));

        Window.WindowStyle styleW = new Window.WindowStyle(AssetWinSem.manager.get(AssetWinSem.font, BitmapFont.class), new Color(1, 1, 1, 1), skin.getDrawable("alpha"));

        Table table = new Table();
        // rds 1 picks the read texture and rds 2 picks green; any other value, including 0 before
        // a roll, falls back to alpha.
        if (SemScreen.rds == 1){
            table.background(skin.getDrawable("read"));
            System.out.println("Ran Read" + SemScreen.rds);
        } else if (SemScreen.rds == 2){
            table.background(skin.getDrawable("green"));
            System.out.println("Ran Gren" + SemScreen.rds);
        } else {
            table.background(skin.getDrawable("alpha"));
        }

        w = new Window("", styleW);
        // The table is placed in a 470 by 470 cell within the window.
        w.add(table).width(470).height(470);
        // 720 by 1280 matches SemScreen's virtual screen, so while the window is visible, a tap
        // anywhere lands on it.
        w.setSize(720, 1280);
        w.setVisible(false);

        // Any click on the visible window hides it again.
        w.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                w.setVisible(false);
                if (w.isVisible()) System.out.println("Visible");
                else {
                    System.out.println("Not Visible");
                    w.setVisible(false);
                }
                System.out.println("Klicked");
            }
        });
    }


}
