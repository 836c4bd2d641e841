// Stand-in for the AndEngine region factory: a region the size of its source (an asset's image size).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    public static ITextureRegion createFromSource(BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY) {
        pAtlas.addTextureAtlasSource(pSource, pTextureX, pTextureY);
        return new ITextureRegion() {
            @Override
            public float getWidth() {
                return pSource.getTextureWidth();
            }

            @Override
            public float getHeight() {
                return pSource.getTextureHeight();
            }
        };
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        final Bitmap bitmap;
        // The whole image is decoded when the region is made, and an asset that cannot be opened
        // throws IllegalArgumentException; AndEngine instead reads the image when the atlas loads
        // and only logs a failed read.
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
        }
        return createFromSource(pAtlas, new IBitmapTextureAtlasSource() {
            @Override
            public int getTextureWidth() {
                return bitmap.getWidth();
            }

            @Override
            public int getTextureHeight() {
                return bitmap.getHeight();
            }

            @Override
            public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
                return bitmap.copy(pBitmapConfig, false);
            }
        }, pTextureX, pTextureY);
    }
}
