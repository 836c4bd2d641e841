/*
 * Abstract AndEngine rectangle that holds the game activity, the scene, the vertex buffer manager
 * and an empty list of texture atlases for its subclasses, which fill in their texture regions by
 * implementing loadResource.
 */
package com.melvozo.collage.frames.components;

import com.melvozo.collage.frames.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangleBaseNotClip extends Rectangle {

    public MainGame mMainGame;
    public Scene mScene;
    public VertexBufferObjectManager mVertexBufferObjectManager;
    /**
     * Created empty here; subclasses pass it to MainGame.loadTextureRegion along with each region
     * they request.
     */
    public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

    public RectangleBaseNotClip(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        mMainGame = mainGame;
        this.mScene = mScene;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
        mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
    }

    public abstract void loadResource();
}
