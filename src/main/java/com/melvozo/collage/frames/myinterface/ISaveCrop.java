/*
 * Callback that receives a cropped Bitmap together with a path string.
 */
package com.melvozo.collage.frames.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
    void onSave(Bitmap cropBitmap, String path);
}
