// Stand-in for the maker's admob.libs.util.UtilActivity: window and navigation helpers.
package admob.libs.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

public class UtilActivity {
    /** Asks for no title bar; call before setContentView. */
    public static void requestWindowFeature(Activity mActivity) {
        mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void nextActivity(Activity mActivity, boolean finish, Class<?> mClass) {
        mActivity.startActivity(new Intent(mActivity, mClass));
        if (finish) {
            mActivity.finish();
        }
    }
}
