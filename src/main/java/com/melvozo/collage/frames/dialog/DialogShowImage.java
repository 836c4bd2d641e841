package com.melvozo.collage.frames.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.melvozo.collage.frames.Config;
import com.melvozo.collage.frames.adapter.ShowImageAdapter;

import java.io.File;

/**
 * Full-screen pager over the photo folder, opened on the tapped photo. Back closes it.
 */
public class DialogShowImage extends Dialog {

    public DialogShowImage(Context context, int position, String pathImageSave) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        // Listed as AdapterMyPhoto lists it, so position names the same file.
        File[] files = new File(Config.PATH_FILE_ROOT).listFiles();
        viewPager.setAdapter(new ShowImageAdapter(context, files));
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }
}
