// Stand-in for the AndEngine entity: position (top-left, in the parent's coordinates), scale, colour, alpha,
// visibility, parent and children; modifiers are kept but never run (no update loop).
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity {
    private float mX, mY, mScale = 1, mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
        mAlpha = pColor.getAlpha();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public Entity getParent() {
        return mParent;
    }

    /**
     * Attaching an entity that already has a parent adds it here too in this stub, unlike
     * AndEngine, which throws IllegalStateException.
     */
    public void attachChild(Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
        pEntity.onAttached();
    }

    public boolean detachSelf() {
        if (mParent == null) {
            return false;
        }
        mParent.mChildren.remove(this);
        mParent = null;
        return true;
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mModifiers.add(pEntityModifier);
    }

    public void onAttached() {
    }

    /** Scene point to this entity's own coordinates (scale is not applied). */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        for (Entity e = this; e != null; e = e.mParent) {
            pX -= e.mX;
            pY -= e.mY;
        }
        return new float[] { pX, pY };
    }
}
