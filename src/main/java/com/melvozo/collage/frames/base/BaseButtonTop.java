package com.melvozo.collage.frames.base;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * BaseButton of the top bar. RectangleTop scales these buttons to 0.9; the pressed look changes
 * only the alpha, so that scale stays.
 */
public class BaseButtonTop extends BaseButton {

    public BaseButtonTop(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    }
}
