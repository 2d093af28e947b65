package com.norbevo.hack.android.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norbevo.hack.android.asset.AssetGameMenu;

/**
 * The menu's minimap. A new one shows the map of the saved Server; the menu may swap the shared
 * texture afterwards.
 */
public class MapaminiActor extends Actor {

    /**
     * Static and shared: building another MapaminiActor replaces the texture that every instance
     * draws.
     */
    public static Texture mapamini;

    public MapaminiActor() {
        // Server 0 has the plain map, 1 to 7 their own.
        String[] maps = {AssetGameMenu.mapmini, AssetGameMenu.mapmini1, AssetGameMenu.mapmini2,
                AssetGameMenu.mapmini3, AssetGameMenu.mapmini4, AssetGameMenu.mapmini5,
                AssetGameMenu.mapmini6, AssetGameMenu.mapmini7};
        // A missing "Server" reads as 0, the plain map.
        int server = Gdx.app.getPreferences("com.norbevo.hack.setting").getInteger("Server");
        // A saved value outside 0 to 7 throws ArrayIndexOutOfBoundsException here.
        mapamini = AssetGameMenu.manager.get(maps[server], Texture.class);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(mapamini, getX(), getY(), getWidth(), getHeight());
    }
}
