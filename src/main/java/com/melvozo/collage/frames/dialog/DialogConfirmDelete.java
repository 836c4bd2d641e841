/*
 * Wraps an AlertDialog.Builder whose Yes and No buttons forward to an IDialogDelete. Set the title
 * and message first, because show builds and displays a new dialog on each call.
 */
package com.melvozo.collage.frames.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melvozo.collage.frames.myinterface.IDialogDelete;

/**
 * Yes/No confirmation; either button closes it.
 */
public class DialogConfirmDelete {
    AlertDialog.Builder mBuilder;

    public DialogConfirmDelete(Context context, final IDialogDelete mIDialogDelete) {
        mBuilder = new AlertDialog.Builder(context)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mIDialogDelete.OnYesClick();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mIDialogDelete.OnNoClieck();
                    }
                });
    }

    public void setTitleAndMessage(String title, String message) {
        // The new texts apply only to dialogs shown after this call, since the builder is read
        // when show runs.
        mBuilder.setTitle(title).setMessage(message);
    }

    public void show() {
        mBuilder.show();
    }
}
