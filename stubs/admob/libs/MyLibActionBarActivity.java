// Stand-in for the maker's admob.libs.MyLibActionBarActivity: the support-v4 FragmentActivity base of SelectFrame.
package admob.libs;

import android.support.v4.app.FragmentActivity;

public class MyLibActionBarActivity extends FragmentActivity {
}
