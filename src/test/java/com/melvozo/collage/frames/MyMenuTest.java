/*
 * Checks the start menu under Robolectric. A fresh MyMenu is set up before each test, and the
 * photo folder is cleared with TestFiles.clear before and after each test, so the album tests
 * start with no saved files. Buttons are driven with raw touch events and the main looper is idled
 * so click handlers run. Started intents are read back from the shadow activity.
 */
package com.melvozo.collage.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMenuTest {
    MyMenu menu;

    @Before
    public void start() {
        menu = Robolectric.buildActivity(MyMenu.class).setup().get();
        TestFiles.clear(Config.PATH_FILE_ROOT);
    }

    @After
    public void cleanUp() {
        TestFiles.clear(Config.PATH_FILE_ROOT);
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Point 1,1 is just inside the view's top-left corner, so both events land on the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted() {
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void loadingOverlayHidesAfterThreeSeconds() {
        View loading = menu.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Advancing the looper clock by 3000 ms runs the delayed hide without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void startOpensTheFramePicker() {
        // Pressed, then dragged off the button and released there: no click.
        View start = menu.findViewById(R.id.btn_collage);
        long now = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Coordinates are relative to the view, so -50,-50 lies outside it.
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -50, -50, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -50, -50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, nextStarted());

        tap(start);
        assertEquals(SelectFrame.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myPhotoOpensOnlyWhenTheFolderHoldsFiles() throws Exception {
        tap(menu.findViewById(R.id.btn_myalbum));
        // With an empty folder, a toast is shown instead of opening MyPhoto.
        assertEquals("My Photo is empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        // One file in the folder is enough for MyPhoto to open.
        TestFiles.png(Config.PATH_FILE_ROOT + "a.png", 4, 4);
        tap(menu.findViewById(R.id.btn_myalbum));
        assertEquals(MyPhoto.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void moreAndRateOpenTheDevelopersApps() {
        for (int id : new int[] { R.id.btn_more, R.id.btn_rate }) {
            tap(menu.findViewById(id));
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Both buttons open the same store search for the developer name in Config.
            assertEquals("market://search?q=pub:" + Config.DEVELOPER, intent.getDataString());
        }
    }

    @Test
    public void promotedCellShowsItsIconAndOpensItsApp() throws Exception {
        GridView grid = (GridView) menu.findViewById(R.id.gridView);
        ListAdapter adapter = grid.getAdapter();
        // The grid holds 32 promoted cells.
        assertEquals(32, adapter.getCount());

        View cell = adapter.getView(4, null, grid);
        Bitmap shown = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.icon)).getDrawable()).getBitmap();
        Bitmap asset = BitmapFactory.decodeStream(menu.getAssets().open("icon/icon5.png"));
        // One pixel at an eighth of each size is compared, since the shown bitmap may be scaled.
        // Position 4 uses icon5, so the numbering is one-based like the frames.
        assertEquals(asset.getPixel(asset.getWidth() / 8, asset.getHeight() / 8),
                shown.getPixel(shown.getWidth() / 8, shown.getHeight() / 8));

        cell.performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.collageart.collagecreator.collage", intent.getDataString());
    }

    @Test
    public void backOffersTheWayOut() {
        menu.onBackPressed();
        // Back does not finish at once. It shows a confirm dialog, and only the positive button
        // finishes the menu.
        assertTrue(!menu.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
