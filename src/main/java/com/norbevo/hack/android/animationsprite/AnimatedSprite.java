package com.norbevo.hack.android.animationsprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A sprite that shows an animation's first frame until play() sets it going; from then on each
 * draw shows the frame for the time it has been playing.
 */
public class AnimatedSprite extends Sprite {

    private Animation<TextureRegion> animation;
    private float time;
    private boolean playing;

    public AnimatedSprite(Animation<TextureRegion> animation) {
        // Size and first region come from frame 0. setRegion leaves the size alone, so later
        // frames draw at frame 0's size.
        super(animation.getKeyFrame(0));
        this.animation = animation;
    }

    public void play() {
        playing = true;
    }

    @Override
    public void draw(Batch batch) {
        if (playing) {
            // Time only advances while the sprite is drawn and is never reset. Looping depends on
            // the animation's play mode.
            time += Gdx.graphics.getDeltaTime();
            setRegion(animation.getKeyFrame(time));
        }
        super.draw(batch);
    }
}
