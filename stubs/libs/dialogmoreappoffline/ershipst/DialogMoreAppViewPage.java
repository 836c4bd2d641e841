// Stand-in for the maker's libs.dialogmoreappoffline.ershipst.DialogMoreAppViewPage: no app
// promotion, only a dialog that leaves the app (finishes the activity) or stays.
package libs.dialogmoreappoffline.ershipst;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogMoreAppViewPage {
    AlertDialog mDialog;

    public DialogMoreAppViewPage(final Activity mActivity) {
        mDialog = new AlertDialog.Builder(mActivity).setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.finish();
                    }
                }).setNegativeButton("Stay", null).create();
    }

    public void show() {
        mDialog.show();
    }
}
