// Stand-in for the maker's admob.libs.MyLibActivity: the plain Activity base of MyMenu.
package admob.libs;

import android.app.Activity;

public class MyLibActivity extends Activity {
}
