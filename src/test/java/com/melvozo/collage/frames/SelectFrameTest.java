/*
 * Robolectric tests of the SelectFrame picker. Its grid has one cell per entry in the assets'
 * frame folder. A tap either starts MainGame or, when the activity was started with an action
 * extra, returns the choice as a result and finishes. SelectFrame.getDefineFrame maps each frame
 * number to a value, and those values are checked at the edges of their ranges. Cells are tapped
 * through performItemClick, so the grid's item listener runs as it would for a real tap.
 */
package com.melvozo.collage.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameTest {

    static void tapFrame(SelectFrame picker, int position) {
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // The position doubles as the item id. The extras show that the frame number sent is the
        // position plus one.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void gridShowsEveryFrameAndATapOpensMainGame() throws Exception {
        // Built again as the system does after it ends the process.
        SelectFrame picker = Robolectric.buildActivity(SelectFrame.class).setup().recreate().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // The title shows even on a screen whose top bar is under 100 px.
        assertTrue(picker.findViewById(R.id.chooseframe_txt).getLayoutParams().height > 0);
        assertEquals(picker.getAssets().list("frame").length, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getChildAt(2);
        assertNotNull(cell.getDrawable());
        // Each cell's bitmap is scaled to a third of the screen width.
        assertEquals(ConfigScreen.SCREENWIDTH / 3, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());

        tapFrame(picker, 2);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainGame.class.getName(), next.getComponent().getClassName());
        // Position 2 is sent as indexFrame 3, and indexDefineFrame is getDefineFrame(3).
        assertEquals(3, next.getIntExtra("indexFrame", 0));
        assertEquals(SelectFrame.getDefineFrame(3), next.getIntExtra("indexDefineFrame", 0));
    }

    @Test
    public void withActionTheChoiceIsReturned() {
        // When an action extra is present, the tap sets a result and finishes instead of starting
        // MainGame.
        Intent start = new Intent().putExtra("action", "change");
        SelectFrame picker = Robolectric.buildActivity(SelectFrame.class, start).setup().get();
        tapFrame(picker, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(3, result.getIntExtra("indexFrame", 0));
        // 1 is getDefineFrame(3), as listed in the edges table below.
        assertEquals(1, result.getIntExtra("indexDefineFrame", 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void defineFrameRangesAtTheirEdges() {
        // Each pair is a frame number and its expected value, taken at both ends of a range; for
        // example, 24 and 25 straddle the step from 1 to 2. The values are not in order: 64 to 95
        // go back to 2, and 115 to 117 give 100. Frame 0, and -1 and 144 outside 1 to 143, give 0.
        int[][] edges = { { 0, 0 }, { 1, 1 }, { 24, 1 }, { 25, 2 }, { 44, 2 }, { 45, 3 }, { 63, 3 },
                { 64, 2 }, { 95, 2 }, { 96, 21 }, { 103, 21 }, { 104, 32 }, { 108, 32 }, { 109, 34 },
                { 112, 34 }, { 113, 38 }, { 114, 38 }, { 115, 100 }, { 117, 100 }, { 118, 41 },
                { 120, 41 }, { 121, 49 }, { 123, 49 }, { 124, 55 }, { 126, 55 }, { 127, 98 },
                { 129, 98 }, { 130, 62 }, { 133, 62 }, { 134, 68 }, { 137, 68 }, { 138, 69 },
                { 143, 69 }, { 144, 0 }, { -1, 0 } };
        for (int[] edge : edges) {
            // The message names the frame when an assertion fails.
            assertEquals("frame " + edge[0], edge[1], SelectFrame.getDefineFrame(edge[0]));
        }
    }

    @Test
    public void getMoreFramesOpensTheStoreListAndBackCloses() {
        SelectFrame picker = Robolectric.buildActivity(SelectFrame.class).setup().get();
        picker.findViewById(R.id.btn_getmoreframe).performClick();
        Intent store = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:" + Config.DEVELOPER, store.getDataString());
        picker.findViewById(R.id.btn_back).performClick();
        assertTrue(picker.isFinishing());
    }
}
