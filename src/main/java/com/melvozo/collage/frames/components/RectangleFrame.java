/*
 * Shows one Android bitmap as a sprite that fills this transparent rectangle, and rebuilds it on
 * each reLoad call. reLoad releases the previous atlas and sprite, builds an atlas sized to the
 * bitmap whose pixels come from getAtlasBitmap, then attaches the new sprite and registers it as a
 * scene touch area.
 */
package com.melvozo.collage.frames.components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import com.melvozo.collage.frames.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class RectangleFrame extends RectangleBase {

    ITextureRegion mITextureRegion;
    BitmapTextureAtlas mBitmapTextureAtlasn;
    /**
     * Null until the first reLoad, and replaced on each later one.
     */
    public Sprite mSprite;

    public RectangleFrame(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        setColor(Color.TRANSPARENT);
    }

    @Override
    public void loadResource() {
    }

    public void reLoad(final Bitmap pBitmap) {
        // The old texture and sprite are released first, so earlier images do not stay loaded or
        // leave a stale touch area on the scene.
        if (mBitmapTextureAtlasn != null) {
            mBitmapTextureAtlasn.unload();
        }
        if (mSprite != null) {
            mScene.unregisterTouchArea(mSprite);
            mMainGame.removeEntity(mSprite);
        }
        // A 600 by 400 bitmap gives a 600 by 400 atlas, so the region at 0,0 covers all of it. The
        // sprite is still stretched to this rectangle, which distorts a bitmap of a different
        // ratio.
        mBitmapTextureAtlasn = new BitmapTextureAtlas(mMainGame.getTextureManager(), pBitmap.getWidth(), pBitmap.getHeight(), BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlasn, getAtlasBitmap(pBitmap.getWidth(), pBitmap.getHeight(), pBitmap), 0, 0);
        mBitmapTextureAtlasn.load();

        mSprite = new Sprite(0, 0, getWidth(), getHeight(), mITextureRegion, mVertexBufferObjectManager);
        attachChild(mSprite);
        mScene.registerTouchArea(mSprite);
    }

    public IBitmapTextureAtlasSource getAtlasBitmap(final int width, final int height, final Bitmap pBitmap) {
        IBitmapTextureAtlasSource bmpTextureAtlas = new EmptyBitmapTextureAtlasSource(width, height);
        final IBitmapTextureAtlasSource bmpTexture = new BaseBitmapTextureAtlasSourceDecorator(bmpTextureAtlas) {
            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                throw new IModifier.DeepCopyNotSupportedException();
            }

            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                // pBitmap is painted through a repeating shader over width by height, which gives
                // a single copy when the sizes match. It is read only when the atlas builds its
                // pixels, so it has to stay usable after reLoad returns.
                mPaint.setAntiAlias(true);
                mPaint.setDither(true);
                BitmapShader shader = new BitmapShader(pBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                mPaint.setShader(shader);
                pCanvas.drawRect(0, 0, width, height, mPaint);
            }
        };
        return bmpTexture;
    }
}
