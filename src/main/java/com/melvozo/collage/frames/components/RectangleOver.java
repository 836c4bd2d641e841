/*
 * Rectangle on RectangleBase that keeps the position and size it is given, sets no colour of its
 * own and loads nothing.
 */
package com.melvozo.collage.frames.components;

import com.melvozo.collage.frames.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleOver extends RectangleBase {

    public RectangleOver(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    @Override
    public void loadResource() {

    }
}
