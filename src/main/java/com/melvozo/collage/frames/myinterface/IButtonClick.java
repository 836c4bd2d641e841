/*
 * Single-method callback notified when an up button is clicked.
 */
package com.melvozo.collage.frames.myinterface;

public interface IButtonClick {
    void onUpButtonClick();
}
