/*
 * Backs the photo grid with the files found in Config.PATH_FILE_ROOT when the adapter is built,
 * each shown as a centre-cropped square a third of the screen wide. A tap opens the image through
 * MyPhoto.showDialogShowImage; a long press enters delete mode, where taps toggle a selection
 * overlay and collect paths in listFileDelete, which MyPhoto reads when the trash is confirmed.
 * Each cell is built once and cached by position.
 */
package com.melvozo.collage.frames.adapter;

import admob.libs.util.UtilLib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.Config;
import com.melvozo.collage.frames.MyPhoto;
import com.melvozo.collage.frames.R;

import java.io.File;
import java.util.ArrayList;

public class AdapterMyPhoto extends BaseAdapter {
    /**
     * Read once in the constructor; files added or removed later show only in a new adapter.
     */
    File[] mFileList = null;
    int pW, pH;
    MyPhoto mMyPhoto;
    boolean isActionDelete = false;

    public AdapterMyPhoto(MyPhoto mMyPhoto) {
        this.mMyPhoto = mMyPhoto;
        // A 1080 px screen gives 360 px cells; pH equals pW, so cells are square.
        pW = ConfigScreen.SCREENWIDTH / 3;
        pH = pW;

        File mFile = new File(Config.PATH_FILE_ROOT);
        Log.e("", "mFile = " + mFile.getAbsolutePath());
        mFileList = mFile.listFiles();
        // listFiles() returns null when the folder does not exist yet
        if (mFileList == null) {
            mFileList = new File[0];
        }
        // An empty folder closes the host and shows a toast; getCount then returns 0.
        if (mFileList.length == 0) {
            mMyPhoto.finish();
            UtilLib.showToast(mMyPhoto, "My Photo is empty!");
        }
    }

    @Override
    public int getCount() {
        return mFileList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Cells are cached here by position and convertView is ignored, so each image is decoded once
     * and kept for the adapter's life.
     */
    ArrayList<View> listView = new ArrayList<View>();
    /**
     * Paths of selected cells; no path is added twice, because onClickItem adds only when the
     * overlay was hidden.
     */
    ArrayList<String> listFileDelete = new ArrayList<String>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        if (position >= listView.size()) {
            view = null;
        } else {
            view = listView.get(position);
        }

        if (null == view) {
            final ViewHolder mViewHolder = new ViewHolder();
            view = View.inflate(mMyPhoto, R.layout.item_image_myphoto, null);

            mViewHolder.image = (ImageView) view.findViewById(R.id.image);
            mViewHolder.image.getLayoutParams().height = pW;
            mViewHolder.image.getLayoutParams().width = pW;

            mViewHolder.imageSelect = (ImageView) view.findViewById(R.id.imageSelect);
            mViewHolder.imageSelect.getLayoutParams().height = pW;
            mViewHolder.imageSelect.getLayoutParams().width = pW;
            mViewHolder.imageSelect.setVisibility(ImageView.GONE);
            view.setTag(mViewHolder);

            final String pathFile = mFileList[position].getAbsolutePath();

            Bitmap loadedImage = BitmapFactory.decodeFile(pathFile);

            int xStart = 0, yStart = 0;
			if (loadedImage == null) {
				// A file that is not an image leaves the cell empty.
			} else if (loadedImage.getWidth() > loadedImage.getHeight()) {
				// Centre crop: a 4000x3000 image gives xStart = 500 and keeps 3000x3000 from x =
				// 500; a square image takes the other branch with yStart 0 and keeps all of it.
				xStart = (loadedImage.getWidth() - loadedImage.getHeight()) / 2;
				loadedImage = Bitmap.createBitmap(loadedImage, xStart, 0, loadedImage.getHeight(),
						loadedImage.getHeight());
			} else {
				yStart = (loadedImage.getHeight() - loadedImage.getWidth()) / 2;
				loadedImage = Bitmap.createBitmap(loadedImage, 0, yStart, loadedImage.getWidth(),
						loadedImage.getWidth());
			}


            mViewHolder.image.setImageBitmap(loadedImage);

            mViewHolder.image.setTag(pathFile);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode a tap toggles this cell's selection; otherwise it opens the
                    // viewer at this position.
                    if (isActionDelete){
                        onClickItem(mViewHolder.imageSelect, pathFile);
                    }else
                    {
                        mMyPhoto.showDialogShowImage(position, pathFile);
                    }


                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    isActionDelete = true;
                    mMyPhoto.setVisiableTrash(View.VISIBLE);
                    onClickItem(mViewHolder.imageSelect, pathFile);

                    // Returning true consumes the long press, so the same touch does not also fire
                    // the tap listener.
                    return true;
                }
            });
            listView.add(view);
        }
        return view;
    }
    /**
     * Scales to width pW keeping the aspect ratio: 1200x800 with pW 360 becomes 360x240. Height is
     * passed to getResizedBitmap first, then width.
     */
    public Bitmap getBitmapW(Bitmap loadedImage){
        int pWNew = pW;
        int pHNew = (pWNew * loadedImage.getHeight()) / loadedImage.getWidth();
        return UtilLib.getResizedBitmap(loadedImage,pHNew, pWNew);
    }
    /**
     * Same with height pH: 800x1200 with pH 360 becomes 240x360.
     */
    public Bitmap getBitmapH(Bitmap loadedImage){
        int pHNew=pH;
        int pWNew = (loadedImage.getWidth() *pHNew) / loadedImage.getHeight();
        return UtilLib.getResizedBitmap(loadedImage,pHNew, pWNew);
    }
    /**
     * The overlay's visibility is the selection state, so a cell's path is added or removed with
     * it; once the list empties, delete mode ends and the trash hides.
     */
    public void onClickItem(ImageView mImageView, String linkFile) {
        if (mImageView.getVisibility() == View.VISIBLE) {
            mImageView.setVisibility(View.GONE);
            listFileDelete.remove(linkFile);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            listFileDelete.add(linkFile);
        }

        if (listFileDelete.size() == 0) {
            isActionDelete = false;
            mMyPhoto.setVisiableTrash(View.GONE);
        }
    }

    public File[] getmFileList() {
        return mFileList;
    }

    public void setmFileList(File[] mFileList) {
        this.mFileList = mFileList;
    }

    public ArrayList<String> getListFileDelete() {
        return listFileDelete;
    }

    public void setListFileDelete(ArrayList<String> listFileDelete) {
        this.listFileDelete = listFileDelete;
    }

    private class ViewHolder {
        ImageView image;
        ImageView imageSelect;
    }
}
