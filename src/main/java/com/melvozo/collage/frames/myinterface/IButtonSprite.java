/*
 * Callback contract for AndEngine sprite touch stages: down, up, move, click, and move-out.
 */
package com.melvozo.collage.frames.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
    /**
     * Each handler receives a Sprite and returns a Sprite.
     */
    Sprite onDown(Sprite sprite);

    Sprite onUp(Sprite sprite);

    Sprite onMove(Sprite sprite);

    Sprite onClick(Sprite sprite);

    Sprite onMoveOut(Sprite sprite);
}
