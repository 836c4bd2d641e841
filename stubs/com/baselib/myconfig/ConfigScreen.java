// Stand-in for the maker's com.baselib.myconfig.ConfigScreen: the display size in pixels.
package com.baselib.myconfig;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ConfigScreen {
    public static int SCREENWIDTH, SCREENHEIGHT;

    public static void ini(Activity mActivity) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        SCREENWIDTH = dm.widthPixels;
        SCREENHEIGHT = dm.heightPixels;
    }
}
