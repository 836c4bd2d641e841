/*
 * Callback contract that hands a completed Bitmap to its implementer.
 */
package com.melvozo.collage.frames.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
