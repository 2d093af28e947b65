/*
 * Scene2d actor that draws one texture from the camera asset manager, stretched to its bounds.
 */
package com.norbevo.hack.android.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norbevo.hack.android.asset.AssetCamera;

/**
 * The camera view's exit button.
 */
public class CamButtonExit extends Actor {

    /**
     * The texture is fetched when the actor is built, so AssetCamera must have finished loading
     * before an instance is made.
     */
    private Texture buttonexit = AssetCamera.manager.get(AssetCamera.buttonexit, Texture.class);

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(buttonexit, getX(), getY(), getWidth(), getHeight());
    }
}
