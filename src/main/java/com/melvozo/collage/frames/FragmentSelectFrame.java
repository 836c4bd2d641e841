/*
 * Fills a grid with frame thumbnails from the app's assets and passes the chosen frame number to
 * the hosting SelectFrame activity. onCreateView counts the entries under the asset folder "frame"
 * and gives that count to FrameAdapter. The adapter opens, decodes and scales one PNG per cell
 * each time a cell is shown, and keeps nothing between calls. The item listener turns the
 * zero-based grid position into a one-based frame number before it calls nextMainGame.
 */
package com.melvozo.collage.frames;

import admob.libs.util.UtilLib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid of every frame in assets frame/ (frame1.png on). A tap on position p picks frame p + 1.
 */
public class FragmentSelectFrame extends Fragment {
    SelectFrame mSelectFrame;

    public FragmentSelectFrame() {
    }

    public FragmentSelectFrame(SelectFrame selectFrame) {
        mSelectFrame = selectFrame;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image, null);
        // The field is set from the host activity here whichever constructor ran, so the cast
        // requires the fragment to be attached to a SelectFrame.
        mSelectFrame = (SelectFrame) getActivity();
        GridView gridView = (GridView) v.findViewById(R.id.gridView);
        int count = 0;
        try {
            // If listing fails, the count stays 0 and the grid shows no cells.
            count = mSelectFrame.getAssets().list("frame").length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        gridView.setAdapter(new FrameAdapter(count));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to frame 1, so the number matches the file name the adapter
                // loaded for that cell.
                mSelectFrame.nextMainGame(position + 1);
            }
        });
        return v;
    }

    class FrameAdapter extends BaseAdapter {
        int count;
        // Square cells, a third of the screen width each.
        int pW = ConfigScreen.SCREENWIDTH / 3;

        FrameAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is. Only a new cell gets the pW by pW layout, which
            // keeps every cell square.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(mSelectFrame);
                image.setLayoutParams(new AbsListView.LayoutParams(pW, pW));
            }
            try {
                // The cell at position 4 loads FOLDER_FRAME + "5.png". A missing file throws
                // IOException, which is logged, and the cell gets no new image.
                InputStream ims = mSelectFrame.getAssets().open(Config.FOLDER_FRAME + (position + 1) + ".png");
                Bitmap mBitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                image.setImageBitmap(UtilLib.getResizedBitmap(mBitmap, pW, pW));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return image;
        }
    }
}
