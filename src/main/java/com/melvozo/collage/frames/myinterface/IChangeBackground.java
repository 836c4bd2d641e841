/*
 * Callback reporting a background choice, either as a color int or an image path string.
 */
package com.melvozo.collage.frames.myinterface;

public interface IChangeBackground {
    void onColorClick(int color);

    void onImageClick(String path);
}
