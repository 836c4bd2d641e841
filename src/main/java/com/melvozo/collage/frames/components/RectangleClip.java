/*
 * Transparent rectangle built on RectangleBase that has no resources of its own: its fill is
 * invisible and loadResource does nothing.
 */
package com.melvozo.collage.frames.components;

import com.melvozo.collage.frames.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleClip extends RectangleBase {

    public RectangleClip(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        setColor(Color.TRANSPARENT);
    }

    @Override
    public void loadResource() {

    }
}
