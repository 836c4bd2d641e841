/*
 * Turns raw scene touches into press, move, move-out and click callbacks for one sprite.
 * onAreaTouched tests each event against the sprite's own bounds, and setPressed keeps mPressed
 * and the alpha in step.
 */
package com.melvozo.collage.frames.base;

import com.melvozo.collage.frames.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite button: dims to 0.7 alpha while pressed and reports its touches to mIButtonSprite. A
 * release counts as a click only if the finger never left the button.
 */
public class BaseButton extends Sprite {
    IButtonSprite mIButtonSprite;
    boolean mPressed;

    public BaseButton(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    }

    public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
        this.mIButtonSprite = mIButtonSprite;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Local coordinates start at the sprite's top-left, so inside holds for 0 <= x < width and
        // 0 <= y < height.
        boolean inside = pTouchAreaLocalX >= 0 && pTouchAreaLocalY >= 0 && pTouchAreaLocalX < getWidth() && pTouchAreaLocalY < getHeight();
        if (pSceneTouchEvent.isActionDown()) {
            setPressed(true);
            // mIButtonSprite must be set through setmIButtonSprite before the first touch arrives.
            mIButtonSprite.onDown(this);
        } else if (pSceneTouchEvent.isActionMove() && inside) {
            mIButtonSprite.onMove(this);
        } else if (pSceneTouchEvent.isActionMove() && mPressed) {
            setPressed(false);
            mIButtonSprite.onMoveOut(this);
        } else if (pSceneTouchEvent.isActionUp()) {
            // A move back inside after leaving reports onMove but does not restore mPressed, so
            // that release is still not a click.
            boolean click = mPressed && inside;
            setPressed(false);
            if (click) {
                mIButtonSprite.onUp(this);
                mIButtonSprite.onClick(this);
            }
        }
        return true;
    }

    void setPressed(boolean pressed) {
        mPressed = pressed;
        setAlpha(pressed ? 0.7f : 1f);
    }
}
