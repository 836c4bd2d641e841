// Stand-in for the maker's admob.libs.MyLibUtil: the ad calls show nothing; the handler,
// background and loading helpers do their work.
package admob.libs;

import admob.libs.myinterface.IDoBackGround;
import admob.libs.myinterface.IHandler;
import admob.libs.myinterface.IHandlerDelay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

public class MyLibUtil {
    static ProgressDialog mProgressDialog;

    public static void setAdmob(boolean isAdmob) {
    }

    public static void iniAdmobFullBanner(Activity mActivity, String key) {
    }

    public static void addAdmobBanner(Activity mActivity, int layoutId, String key) {
    }

    public static void showAdMobFullBanner() {
    }

    public static void showAdmobFullBannerRandom(int random) {
    }

    /** Runs doWork on the main thread after ms milliseconds. */
    public static void handlerDelay(final IHandlerDelay mIHandlerDelay, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mIHandlerDelay.doWork();
            }
        }, ms);
    }

    /** Runs doWork on the main thread. */
    public static void handlerDoWork(final IHandler mIHandler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mIHandler.doWork();
            }
        });
    }

    /** Runs onDoBackGround on a new thread, then onComplelted on the main thread. */
    public static void doBackGround(final IDoBackGround mIDoBackGround) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIDoBackGround.onDoBackGround(false);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        mIDoBackGround.onComplelted();
                    }
                });
            }
        }).start();
    }

    public static void showLoading(Activity mActivity) {
        mProgressDialog = ProgressDialog.show(mActivity, null, "Loading...", true, false);
    }

    public static void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
