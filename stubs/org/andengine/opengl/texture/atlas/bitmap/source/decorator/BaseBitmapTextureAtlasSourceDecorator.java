// Stand-in for the AndEngine source decorator: paints with mPaint on a canvas over the decorated source's bitmap.
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
    protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
    protected Paint mPaint = new Paint();

    public BaseBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
        mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
    }

    protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;

    public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

    @Override
    public int getTextureWidth() {
        return mBitmapTextureAtlasSource.getTextureWidth();
    }

    @Override
    public int getTextureHeight() {
        return mBitmapTextureAtlasSource.getTextureHeight();
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        // Always copies the source bitmap into a new mutable one, unlike AndEngine, which copies
        // only an immutable bitmap and recycles it.
        Bitmap bitmap = mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig).copy(pBitmapConfig, true);
        try {
            onDecorateBitmap(new Canvas(bitmap));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return bitmap;
    }
}
