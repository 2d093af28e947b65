/*
 * Scene2d actor that fills its own bounds with one texture taken from the map asset manager.
 */
package com.norbevo.hack.android.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norbevo.hack.android.asset.AssetMap;

/**
 * A see-through touch area over a server marker.
 */
public class AlphaAct extends Actor {

    /**
     * The texture is fetched when the actor is built, so AssetMap's assets must already be loaded
     * then; AssetManager.get throws on an asset that is not loaded.
     */
    private Texture alpha = AssetMap.manager.get(AssetMap.alpha, Texture.class);

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(alpha, getX(), getY(), getWidth(), getHeight());
    }
}
