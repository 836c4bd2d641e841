/*
 * Robolectric tests of the MyPhoto screen's dialogs and buttons. Each test writes three PNG files
 * to the app's root folder and builds the activity. It then drives the grid by clicking the grid's
 * child views: a tap opens the image pager dialog, and a long press starts selection, after which
 * the trash button opens a delete confirmation. Deletion runs on another thread and then replaces
 * the grid fragment on the main looper, so deleteAndWait polls for the fragment to change while
 * idling the looper. The root folder is emptied before and after each test, so each test starts
 * from only the files it writes.
 */
package com.melvozo.collage.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.adapter.ShowImageAdapter;
import com.melvozo.collage.frames.dialog.DialogShowImage;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoDialogsTest {
    ActivityController<MyPhoto> controller;
    MyPhoto myPhoto;
    GridView grid;

    @Before
    public void start() throws Exception {
        // A plain activity is built first because ConfigScreen.ini and MyFile.ini take one. Both
        // run before MyPhoto is built, so the screen size and storage paths are set when it
        // starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigScreen.ini(activity);
        MyFile.ini(activity);
        TestFiles.clear(Config.PATH_FILE_ROOT);
        // Widths differ so that each photo can be told apart.
        for (int i = 1; i <= 3; i++) {
            // This gives photo1 10x10, photo2 20x10 and photo3 30x10, all plain grey because no
            // colours are passed.
            TestFiles.png(Config.PATH_FILE_ROOT + "photo" + i + ".png", 10 * i, 10);
        }
        // setup() runs create, start and resume, so the grid is laid out and getChildAt finds its
        // cells.
        controller = Robolectric.buildActivity(MyPhoto.class).setup();
        myPhoto = controller.get();
        grid = (GridView) myPhoto.findViewById(R.id.gridView);
    }

    @After
    public void cleanUp() {
        TestFiles.clear(Config.PATH_FILE_ROOT);
    }

    /**
     * The grid keeps each cell's file path as the tag of its image view. The position is the index
     * among the grid's laid-out children.
     */
    String path(int position) {
        return (String) grid.getChildAt(position).findViewById(R.id.image).getTag();
    }

    FragmentMyPhoto shownGrid() {
        return (FragmentMyPhoto) myPhoto.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicking Yes starts the deletion. The method returns once a different FragmentMyPhoto is in
     * the container, or after 500 rounds of 10 ms (about five seconds); it does not fail on a
     * timeout itself, so the caller's assertions must catch it.
     */
    void deleteAndWait(AlertDialog dialog) throws InterruptedException {
        FragmentMyPhoto before = shownGrid();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The files go in the background; the grid is rebuilt on the main thread after.
        for (int i = 0; i < 500 && shownGrid() == before; i++) {
            // Sleeping gives the background thread time to finish, and idle then runs what it
            // posted to the main looper. The identity check in the loop sees the swap.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A long press on the first position enters selection with that photo selected, and taps add
     * the other positions. The trash button must be visible before it is clicked. The dialog's
     * title and message are checked before it is returned, so a test can press either button.
     */
    AlertDialog confirmDeleteOf(int... positions) {
        grid.getChildAt(positions[0]).performLongClick();
        for (int i = 1; i < positions.length; i++) {
            grid.getChildAt(positions[i]).performClick();
        }
        View trash = myPhoto.findViewById(R.id.image_trash);
        assertEquals(View.VISIBLE, trash.getVisibility());
        trash.performClick();
        // getLatestDialog gives the last dialog shown in the test, here the one the trash click
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", shadowOf(dialog).getTitle());
        assertEquals("Do you want delete all image?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void aTapShowsThePagerOnTheTappedPhoto() {
        // The path is read before the tap. Since the widths are 10, 20 and 30, the decoded width
        // identifies which file the pager shows.
        String tapped = path(1);
        grid.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogShowImage && dialog.isShowing());
        // The pager is the first child of the dialog's content view.
        ViewPager pager = (ViewPager) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ShowImageAdapter adapter = (ShowImageAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals(BitmapFactory.decodeFile(tapped).getWidth(),
                adapter.getBitmapByPosition(pager.getCurrentItem()).getWidth());
        // Back closes the pager dialog.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void yesDeletesExactlyTheSelectedFilesAndRebuildsTheGrid() throws Exception {
        // The paths are captured first because the rebuilt grid has new children.
        String[] paths = { path(0), path(1), path(2) };
        // Selecting positions 0 and 2 keeps position 1, so one file should remain.
        AlertDialog dialog = confirmDeleteOf(0, 2);
        deleteAndWait(dialog);
        assertFalse(dialog.isShowing());
        assertFalse(new File(paths[0]).exists());
        assertTrue(new File(paths[1]).exists());
        assertFalse(new File(paths[2]).exists());
        assertEquals(1, shownGrid().getmAdapterMyPhoto().getCount());
        // The new grid takes the old one's place.
        assertEquals(1, ((ViewGroup) myPhoto.findViewById(R.id.container)).getChildCount());
        // The trash button hides again once the rebuild ends the selection.
        assertEquals(View.GONE, myPhoto.findViewById(R.id.image_trash).getVisibility());
    }

    @Test
    public void aRecreatedScreenShowsItsGridAndDeletes() throws Exception {
        // A process started again by the system has no screen size yet.
        ConfigScreen.SCREENWIDTH = 0;
        ConfigScreen.SCREENHEIGHT = 0;
        // recreate() runs with both sizes at zero. A positive cell width afterwards shows that
        // MyPhoto measured the screen again itself.
        myPhoto = controller.recreate().get();
        grid = (GridView) myPhoto.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.image).getLayoutParams().width > 0);

        String deleted = path(0);
        deleteAndWait(confirmDeleteOf(0));
        assertFalse(new File(deleted).exists());
        assertEquals(2, shownGrid().getmAdapterMyPhoto().getCount());
    }

    @Test
    public void noDeletesNothing() {
        FragmentMyPhoto before = shownGrid();
        AlertDialog dialog = confirmDeleteOf(1);
        // No closes the dialog. Idling the looper runs anything it posted, and the same fragment
        // instance afterwards shows that no rebuild happened.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // All three test files are still in the folder.
        assertEquals(3, new File(Config.PATH_FILE_ROOT).listFiles().length);
        assertTrue(shownGrid() == before);
    }

    @Test
    public void getMoreFramesOpensTheStoreListAndBackCloses() {
        myPhoto.findViewById(R.id.btn_getmoreframe).performClick();
        Intent store = shadowOf(myPhoto).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is the store search for Config.DEVELOPER, and back then finishes the
        // activity.
        assertEquals("market://search?q=pub:" + Config.DEVELOPER, store.getDataString());
        myPhoto.findViewById(R.id.btn_back).performClick();
        assertTrue(myPhoto.isFinishing());
    }
}
