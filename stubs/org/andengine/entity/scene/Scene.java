// Stand-in for the AndEngine scene: the root entity. A touch goes to the topmost (last registered) touch area
// that holds the point, first to the area itself, then, if it does not take it, to the area-touch
// listener. With binding on, the area that took a press gets the moves and the release too.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnAreaTouchListener mOnAreaTouchListener;
    private boolean mBinding;
    private ITouchArea mBoundArea;

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.remove(pTouchArea);
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mBinding = pEnabled;
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        ITouchArea area = pSceneTouchEvent.isActionDown() ? null : mBoundArea;
        if (pSceneTouchEvent.isActionUp()) {
            mBoundArea = null;
        }
        for (int i = mTouchAreas.size() - 1; area == null && i >= 0; i--) {
            if (mTouchAreas.get(i).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                area = mTouchAreas.get(i);
            }
        }
        if (area == null) {
            return false;
        }
        float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        boolean taken = area.onAreaTouched(pSceneTouchEvent, local[0], local[1])
                || (mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1]));
        if (taken && mBinding && pSceneTouchEvent.isActionDown()) {
            mBoundArea = area;
        }
        return taken;
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
