// Stand-in for the maker's admob.libs.util.UtilLib: toast, store links and bitmap scaling.
package admob.libs.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

public class UtilLib {
    public static void showToast(Context mContext, String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /** Opens the store's search for the developer's apps. */
    public static void nextMyListAppOnGooglePlay(Context mContext, String developer) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developer)));
    }

    /** Opens the store page of one app. */
    public static void showDetailApp(Context mContext, String packageName) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Note the order: height, then width. */
    public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }
}
