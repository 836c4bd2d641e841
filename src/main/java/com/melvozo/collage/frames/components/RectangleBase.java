package com.melvozo.collage.frames.components;

import com.melvozo.collage.frames.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * RectangleBaseNotClip whose children are clipped to its bounds. The engine stand-in draws
 * nothing, so the clipping is done where the collage is drawn: MainGame.capture clips each slot's
 * photo to its RectangleClip.
 */
public abstract class RectangleBase extends RectangleBaseNotClip {

    public RectangleBase(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }
}
