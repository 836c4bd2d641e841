// Stand-in for the AndEngine touch event: a point in scene (camera) coordinates and a MotionEvent action.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float mX, mY;
    private final int mAction;

    public TouchEvent(float pX, float pY, int pAction) {
        mX = pX;
        mY = pY;
        mAction = pAction;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionMove() {
        return mAction == MotionEvent.ACTION_MOVE;
    }

    public boolean isActionUp() {
        return mAction == MotionEvent.ACTION_UP || mAction == MotionEvent.ACTION_CANCEL;
    }
}
