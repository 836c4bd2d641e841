/*
 * Callback with one method for each answer, yes or no, to a delete dialog.
 */
package com.melvozo.collage.frames.myinterface;

public interface IDialogDelete {
    void OnYesClick();

    void OnNoClieck();
}
