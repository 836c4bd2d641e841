/*
 * Drives the editor end to end under Robolectric. Each test opens MainGame with the intent that
 * SelectFrame builds, sends MotionEvents to the game view, and feeds activity results for the
 * gallery and the frame picker. paths() points the save and share folders into a temporary folder,
 * and restore() puts the originals back so Config is the same for every test. Helpers convert
 * scene coordinates to view pixels and aim taps at bottom-bar buttons by slot. The assertions read
 * the editor's package-private fields and the files it writes.
 */
package com.melvozo.collage.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.components.RectangleBottom;

import java.io.File;
import java.lang.reflect.Field;

import org.andengine.entity.Entity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
    /**
     * Opaque ARGB colours, so a pixel read back must match them exactly.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    // Bottom-bar buttons, by their slot from the left.
    static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE, UP = MotionEvent.ACTION_UP;
    /**
     * Slots count from 1. tapBottom aims at the middle of slot n out of six equal widths.
     */
    static final int FRAME = 1, OVERLAY = 2, GALLERY = 3, SAVE = 4, SHARE = 5, MORE = 6;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    String root, tmp;

    @Before
    public void paths() {
        root = Config.PATH_FILE_ROOT;
        tmp = Config.PATH_FILE_TMP;
        // These Config paths are static, so later tests in the same JVM would see the change. The
        // originals are saved first so that restore can undo it.
        Config.PATH_FILE_ROOT = folder.getRoot() + "/root/";
        Config.PATH_FILE_TMP = folder.getRoot() + "/tmp/";
    }

    @After
    public void restore() {
        Config.PATH_FILE_ROOT = root;
        Config.PATH_FILE_TMP = tmp;
    }

    /** Opens the editor with the intent the picker sends for frame n. */
    static MainGame open(int n) {
        SelectFrame picker = Robolectric.buildActivity(SelectFrame.class).setup().get();
        picker.nextMainGame(n);
        // The picker's started intent carries the extras the editor reads, so MainGame is launched
        // exactly as the picker would launch it.
        MainGame game = Robolectric.buildActivity(MainGame.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // Runs any queued main-thread work before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** A touch on the game view at a point of the scene. */
    static void touch(MainGame game, int action, float x, float y) {
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Scales scene coordinates to the view's pixel size. On a view 360 wide with SCREENWIDTH
        // 720, scene x 540 is sent as 270.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / ConfigScreen.SCREENWIDTH,
                y * view.getHeight() / ConfigScreen.SCREENHEIGHT, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(MainGame game, float x, float y) {
        touch(game, DOWN, x, y);
        touch(game, UP, x, y);
    }

    static float barHeight() {
        // Uses the same formula as MainGame's bar height, with float division.
        return ConfigScreen.SCREENWIDTH * 120f / 720;
    }

    static void tapBottom(MainGame game, int button) {
        // Button 3 on a 720-wide screen is tapped at (3 - 0.5) * 120 = 300, halfway up the bottom
        // bar.
        tap(game, (button - 0.5f) * ConfigScreen.SCREENWIDTH / 6, ConfigScreen.SCREENHEIGHT - barHeight() / 2);
    }

    /** Taps the gallery button and returns an image of one colour from the chooser. */
    void choose(MainGame game, int colour) throws Exception {
        tapBottom(game, GALLERY);
        // The chooser wraps the GET_CONTENT intent in EXTRA_INTENT, so the inner intent is the one
        // checked.
        Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        // System.nanoTime gives each image its own file.
        File image = TestFiles.png(folder.getRoot() + "/in" + System.nanoTime() + ".png", 40, 30, colour);
        // Delivers the file URI as the picked image under the chooser's request code.
        shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void opensTheFrameOverItsSlots() {
        MainGame game = open(130);
        // The layout picked with frame 130 is expected to have six slots.
        assertEquals(6, game.mClips.length);
        assertEquals(130, game.indexFrame);
        assertEquals(game.mFrameSize, game.mRectangleFrame.mSprite.getWidth(), 0);
        // The slot layer must start at or below the top bar.
        assertTrue(game.mFrameSize > 0 && game.mSlotLayer.getY() >= barHeight());
    }

    @Test
    public void everyLayoutHasItsPhotoCountInsideTheFrame() {
        MainGame game = open(1);
        int[][] counts = { { 1, 1 }, { 2, 2 }, { 3, 3 }, { 21, 2 }, { 32, 3 }, { 34, 3 }, { 38, 3 }, { 41, 4 },
                { 49, 4 }, { 55, 5 }, { 62, 6 }, { 68, 6 }, { 69, 6 }, { 98, 9 }, { 100, 10 } };
        for (int[] count : counts) {
            // Each pair is a define number and its slot count. Every slot must start inside the
            // frame and end within it, with 0.001 allowed for float rounding.
            float[][] slots = game.readSlots(count[0]);
            assertEquals("define " + count[0], count[1], slots.length);
            for (float[] s : slots) {
                assertTrue("define " + count[0], s[0] > 0 && s[1] > 0 && s[0] + s[2] < 1.001f && s[1] + s[3] < 1.001f);
            }
        }
    }

    @Test
    public void chosenImagesFillTheSlotsAndAFingerMovesOne() throws Exception {
        MainGame game = open(25); // two slots
        choose(game, RED);
        choose(game, BLUE);
        ItemEditor second = game.mItems[1];
        // Pixel 0,0 shows which image went where: the first pick fills slot 0 and the second fills
        // slot 1.
        assertEquals(RED, game.mItems[0].mBitmap.getPixel(0, 0));
        assertEquals(BLUE, second.mBitmap.getPixel(0, 0));
        // Covers its slot, centred.
        assertTrue(second.getHeight() >= game.mClips[1].getHeight() && second.getWidth() >= game.mClips[1].getWidth());
        // Centred means the overhang is split equally, so 2 * x equals the clip width minus the
        // photo width (x is negative), within 1 for rounding.
        assertEquals(game.mClips[1].getWidth() - second.getWidth(), 2 * second.getX(), 1);

        // A scene point 5 units inside the top-left corner of slot 1.
        float[] c = { game.mSlotLayer.getX() + game.mClips[1].getX() + 5, game.mSlotLayer.getY() + game.mClips[1].getY() + 5 };
        float x = second.getX(), y = second.getY();
        touch(game, DOWN, c[0], c[1]);
        touch(game, MOVE, c[0] + 6, c[1] - 4);
        touch(game, UP, c[0] + 6, c[1] - 4);
        // The photo moves by the finger's step, within half a unit for the pixel scaling in touch.
        assertEquals(x + 6, second.getX(), 0.5f);
        assertEquals(y - 4, second.getY(), 0.5f);

        // All slots are full: the next image replaces the photo of the slot touched last.
        choose(game, GREEN);
        // The replaced ItemEditor must be released: it has no texture region and is no longer in
        // the scene.
        assertNull(second.getmITextureRegion());
        assertNull(second.getParent());
        assertEquals(GREEN, game.mItems[1].mBitmap.getPixel(0, 0));
        // The replacement leaves slot 0 untouched.
        assertEquals(RED, game.mItems[0].mBitmap.getPixel(0, 0));
    }

    @Test
    public void aFrameFromThePickerReplacesTheFrame() throws Exception {
        MainGame game = open(130);
        choose(game, RED);
        Entity oldSprite = game.mRectangleFrame.mSprite;
        tapBottom(game, FRAME);
        Intent pick = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(SelectFrame.class.getName(), pick.getComponent().getClassName());
        // Any non-empty action value passes.
        assertFalse(pick.getStringExtra("action").isEmpty());

        SelectFrame picker = Robolectric.buildActivity(SelectFrame.class, pick).setup().get();
        picker.nextMainGame(30);
        // The picker's own result code and intent are fed back, as the framework would deliver
        // them on finish.
        shadowOf(game).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(30, game.indexFrame);
        // Frame 30 comes with two slots. The red photo in slot 0 carries over and slot 1 stays
        // empty.
        assertEquals(2, game.mClips.length);
        assertNotSame(oldSprite, game.mRectangleFrame.mSprite);
        // Reloading the frame builds a new sprite, and the old one leaves the scene.
        assertNull(oldSprite.getParent());
        assertEquals(RED, game.mItems[0].mBitmap.getPixel(0, 0));
        assertNull(game.mItems[1]);
    }

    @Test
    public void overlayButtonTogglesTheOverlayInTheCollageAndItsHighlightFollows() throws Exception {
        MainGame game = open(1);
        choose(game, RED);
        // The highlight field is private in RectangleBottom, so it is read by reflection.
        Field select = RectangleBottom.class.getDeclaredField("mRectangleSelect");
        select.setAccessible(true);
        Entity highlight = (Entity) select.get(game.mRectangleBottom);
        tapBottom(game, OVERLAY);
        // The overlay button's centre must lie less than one slot width to the right of the
        // highlight's x.
        float buttonX = (OVERLAY - 0.5f) * ConfigScreen.SCREENWIDTH / 6 - highlight.getX();
        assertTrue(buttonX > 0 && buttonX < ConfigScreen.SCREENWIDTH / 6);
        Bitmap[] got = new Bitmap[2];
        String[] path = new String[1];
        // The two callbacks record the bitmap and the path that capture passes to them.
        game.capture("a.png", "SAVE", bitmap -> got[0] = bitmap, (bitmap, p) -> {
            got[1] = bitmap;
            path[0] = p;
        });
        // The default white at partial alpha lightens the red photo.
        int centre = got[0].getPixel(got[0].getWidth() / 2, got[0].getWidth() / 2);
        // Red stays near full while blue rises above 0x40, which shows white mixed over the red
        // photo.
        assertTrue((centre & 0xFF) > 0x40 && (centre >> 16 & 0xFF) > 0xF0);
        assertEquals(got[0], got[1]);
        assertEquals(Config.PATH_FILE_ROOT + "a.png", path[0]);

        tapBottom(game, OVERLAY);
        assertFalse(game.mRectangleOver.isVisible());
        // Once the overlay is hidden again, the highlight is parked at x -1000.
        assertEquals(-1000, highlight.getX(), 0);
    }

    @Test
    public void saveWritesTheCollage() throws Exception {
        MainGame game = open(25); // two slots side by side
        choose(game, RED);
        choose(game, BLUE);
        tapBottom(game, SAVE);
        // Only files starting with NAME_PHOTO_SAVE count, so exactly one means that one tap wrote
        // one file.
        String[] saved = new File(Config.PATH_FILE_ROOT).list((dir, name) -> name.startsWith(Config.NAME_PHOTO_SAVE));
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0]));
        Bitmap collage = BitmapFactory.decodeFile(Config.PATH_FILE_ROOT + saved[0]);
        Bitmap frame = BitmapFactory.decodeStream(game.getAssets().open(Config.FOLDER_FRAME + "25.png"));
        int size = (int) game.mFrameSize;
        assertEquals(size, collage.getWidth());
        // Slot 0 is the left half and slot 1 the right half, so the quarter points land in each
        // photo.
        assertEquals(RED, collage.getPixel(size / 4, size / 2));
        assertEquals(BLUE, collage.getPixel(size * 3 / 4, size / 2));
        // Each photo is clipped to its slot: the gap between them stays empty.
        assertEquals(0, collage.getPixel(size / 2, size / 2));
        // The expected point scales frame pixel 2 by size / 360, which matches a frame asset 360
        // pixels wide.
        assertEquals(frame.getPixel(2, 2), collage.getPixel(2 * size / 360, 2 * size / 360));
    }

    @Test
    public void shareSendsTheCollageFile() throws Exception {
        MainGame game = open(1);
        tapBottom(game, SHARE);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File file = new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE);
        // The stream extra is a file URI for the fixed share file in the tmp folder.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
    }

    @Test
    public void moreAndGiftOpenTheStoreAndBackCloses() {
        MainGame game = open(1);
        tapBottom(game, MORE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
        float half = barHeight() / 2;
        // The gift button's left edge sits 150 from the right edge. The tap lands half a bar
        // height into it, vertically centred on the top bar.
        tap(game, ConfigScreen.SCREENWIDTH - 150 + half, half);
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
        // The back button starts 10 from the left, and tapping it finishes the editor.
        tap(game, 10 + half, half);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aFingerThatLeavesAButtonDoesNotClickIt() {
        MainGame game = open(1);
        float x = (MORE - 0.5f) * ConfigScreen.SCREENWIDTH / 6, y = ConfigScreen.SCREENHEIGHT - barHeight() / 2;
        touch(game, DOWN, x, y);
        // Moving up one bar height leaves the button while it is pressed, so the release back on
        // the button must not click.
        touch(game, MOVE, x, y - barHeight());
        touch(game, UP, x, y);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
