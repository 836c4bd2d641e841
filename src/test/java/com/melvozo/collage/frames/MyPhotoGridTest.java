/*
 * Robolectric tests of how MyPhoto's grid, the image pager adapter and the instruction adapter
 * size and draw pictures, and of where MyFile puts its folders when the root cannot be made. Setup
 * measures the screen and runs MyFile.ini, and each test then writes its own files to
 * Config.PATH_FILE_ROOT, which is cleared before and after. Pixel checks use striped PNGs from
 * TestFiles, so the colour that survives shows which part of a picture a crop kept.
 */
package com.melvozo.collage.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.adapter.IntructionsAdapter;
import com.melvozo.collage.frames.adapter.ShowImageAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoGridTest {
    /**
     * Opaque ARGB values, the same form that Bitmap.getPixel returns.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigScreen.ini(activity);
        MyFile.ini(activity);
        TestFiles.clear(Config.PATH_FILE_ROOT);
    }

    @After
    public void cleanUp() {
        TestFiles.clear(Config.PATH_FILE_ROOT);
    }

    /**
     * The cell must hold a BitmapDrawable. For a file that is not an image, the test passes only
     * if the drawable's bitmap is null, since a null drawable would throw here.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void gridShowsEachSavedFileCentreCroppedSquare() throws Exception {
        // The 30x10 file has three 10-pixel stripes: red, green, blue. A centred square crop keeps
        // only the green middle. The 10x30 file is all blue, so any crop of it is blue.
        File wide = TestFiles.png(Config.PATH_FILE_ROOT + "wide.png", 30, 10, RED, GREEN, BLUE);
        TestFiles.png(Config.PATH_FILE_ROOT + "tall.png", 10, 30, BLUE);
        MyPhoto myPhoto = Robolectric.buildActivity(MyPhoto.class).setup().get();
        GridView grid = (GridView) myPhoto.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // The title shows even on a screen whose top bar is under 100 px.
        assertTrue(myPhoto.findViewById(R.id.mygallary_txt).getLayoutParams().height > 0);

        for (int i = 0; i < 2; i++) {
            // getView with no view to reuse builds a fresh cell, whichever children happen to be
            // laid out.
            ImageView image = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.image);
            Bitmap bitmap = shown(image);
            assertEquals(10, bitmap.getWidth());
            assertEquals(10, bitmap.getHeight());
            // The tag says which file the cell shows, so the test does not depend on the adapter's
            // order.
            int colour = wide.getAbsolutePath().equals(image.getTag()) ? GREEN : BLUE;
            // Green at both (0,0) and (9,9) of the 10x10 result means the crop took columns 10 to
            // 19 of the wide file.
            assertEquals(colour, bitmap.getPixel(0, 0));
            assertEquals(colour, bitmap.getPixel(9, 9));
        }
    }

    @Test
    public void aFileThatIsNotAnImageGetsAnEmptyCellAndPage() throws Exception {
        File broken = new File(Config.PATH_FILE_ROOT + "broken.png");
        // These bytes are not an image but carry a .png name, so the grid still lists the file
        // while decoding yields no bitmap.
        Files.write(broken.toPath(), "not an image".getBytes());
        MyPhoto myPhoto = Robolectric.buildActivity(MyPhoto.class).setup().get();
        GridView grid = (GridView) myPhoto.findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        assertNull(shown((ImageView) grid.getChildAt(0).findViewById(R.id.image)));
        // The pager adapter is built directly to check that the same file also gives an empty
        // page.
        View page = (View) new ShowImageAdapter(myPhoto, new File[] { broken }).instantiateItem(new ViewPager(myPhoto), 0);
        assertNull(shown((ImageView) page.findViewById(R.id.imageView)));
    }

    @Test
    public void showImageFitsEachPhotoInsideItsBox() throws Exception {
        File[] files = { TestFiles.png(Config.PATH_FILE_ROOT + "narrow.png", 400, 1000),
                TestFiles.png(Config.PATH_FILE_ROOT + "low.png", 250, 100) };
        // The box is four fifths of the screen width and four sixths of its height, divided before
        // multiplying. For example, a width of 480 gives 480/5*4 = 384.
        int boxW = ConfigScreen.SCREENWIDTH / 5 * 4, boxH = ConfigScreen.SCREENHEIGHT / 6 * 4;
        ShowImageAdapter adapter = new ShowImageAdapter(activity, files);
        ViewPager pager = new ViewPager(activity);

        // Wider than the box: fitted to width, then to height as it is still too tall.
        Bitmap narrow = shown((ImageView) ((View) adapter.instantiateItem(pager, 0)).findViewById(R.id.imageView));
        assertEquals(boxH, narrow.getHeight());
        // The delta of 1 allows for rounding. For example, boxH 400 expects a width near
        // 400*400/1000 = 160.
        assertEquals(boxH * 400 / 1000, narrow.getWidth(), 1);
        // Not wider than the box: enlarged to its height, then fitted to width as it grew too wide.
        Bitmap low = shown((ImageView) ((View) adapter.instantiateItem(pager, 1)).findViewById(R.id.imageView));
        assertEquals(boxW, low.getWidth());
        // For example, boxW 384 gives 384*100/250 = 153 by integer division, while the adapter may
        // produce 154.
        assertEquals(boxW * 100 / 250, low.getHeight(), 1);
    }

    @Test
    public void instructionPagesAreThreeFifthsOfTheScreenAt335To616() {
        IntructionsAdapter adapter = new IntructionsAdapter(activity, new int[] { R.drawable.btn_collage });
        View page = (View) adapter.instantiateItem(new ViewPager(activity), 0);
        ImageView image = (ImageView) page.findViewById(R.id.imageView);
        // For a screen width of 480, the width is 288 and the height is 616*288/335 = 529 by
        // integer division.
        int width = ConfigScreen.SCREENWIDTH / 5 * 3;
        assertEquals(width, image.getLayoutParams().width);
        assertEquals(616 * width / 335, image.getLayoutParams().height);
        assertTrue(image.getDrawable() != null);
    }

    @Test
    public void storageFallsBackWhenTheRootCannotBeMade() throws Exception {
        String root = Config.PATH_FILE_ROOT, tmp = Config.PATH_FILE_TMP;
        // A plain file named blocker means no folder can be created below it, so MyFile.ini must
        // choose another root.
        File blocker = new File("target/blocker");
        blocker.getParentFile().mkdirs();
        blocker.createNewFile();
        try {
            Config.PATH_FILE_ROOT = "target/blocker/root/";
            MyFile.ini(activity);
            // After the fallback, the root and temp paths name the same existing folder, and the
            // share file is created in it.
            assertTrue(!Config.PATH_FILE_ROOT.startsWith("target/blocker"));
            assertEquals(Config.PATH_FILE_ROOT, Config.PATH_FILE_TMP);
            assertTrue(new File(Config.PATH_FILE_ROOT).isDirectory());
            assertTrue(new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE).exists());
        } finally {
            // The static paths are restored so that later tests use the usual folders.
            Config.PATH_FILE_ROOT = root;
            Config.PATH_FILE_TMP = tmp;
        }
    }
}
