package com.norbevo.hack.android.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norbevo.hack.android.asset.AssetMap;

/**
 * A server marker on the map, lit when it is the saved server.
 */
public class MapaAct extends Actor {

    private Texture texture;

    public MapaAct(boolean on) {
        // Picked once; a marker does not follow a later change of the saved server. AssetMap must
        // be loaded first.
        texture = AssetMap.manager.get(on ? AssetMap.on : AssetMap.off, Texture.class);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
