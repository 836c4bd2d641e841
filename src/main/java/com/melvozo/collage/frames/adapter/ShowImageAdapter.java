/*
 * Feeds a ViewPager one page per file, decoding each image when its page is built and scaling it
 * to fit a box four fifths of the screen wide and four sixths high, keeping its aspect ratio.
 * getBitmapByPosition decodes the same file at full size.
 */
package com.melvozo.collage.frames.adapter;

import admob.libs.util.UtilLib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.R;

import java.io.File;

public class ShowImageAdapter extends PagerAdapter {


    Context mContext;
    File[] mFileList = null;
    /**
     * Set in instantiateItem; getBitmapW and getBitmapH read them, so they hold 0 until a page
     * with an existing file is built.
     */
    int pW, pH;
    public ShowImageAdapter(Context mContext, File[] mFileList) {
        this.mContext = mContext;
        this.mFileList = mFileList;
    }

    @Override
    public int getCount() {
        return mFileList.length;
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        View view = View.inflate(mContext, R.layout.item_pageview_showimage, null);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        File imgFile = new File(mFileList[position].getAbsolutePath());
        if (imgFile.exists()) {
            Bitmap mBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            // Integer division first: a 1080x1920 screen gives 216 * 4 = 864 wide and 320 * 4 =
            // 1280 high.
            pW = ConfigScreen.SCREENWIDTH / 5 * 4;
            pH = ConfigScreen.SCREENHEIGHT / 6 * 4;
            if (mBitmap == null) {
                // A file that is not an image gets a page with no image too.
            } else if (mBitmap.getWidth() > pW) {
                mBitmap = getBitmapW(mBitmap);
                if (mBitmap.getHeight() > pH){
                    mBitmap = getBitmapH(mBitmap);
                }
            } else {
                mBitmap = getBitmapH(mBitmap);
                if (mBitmap.getWidth() > pW){
                    mBitmap = getBitmapW(mBitmap);
                }
            }
            imageView.setImageBitmap(mBitmap);
        }

        ((ViewPager) collection).addView(view, 0);
        return view;
    }
    public Bitmap getBitmapW(Bitmap loadedImage){
        int pWNew = pW;
        int pHNew= (pWNew * loadedImage.getHeight()) / loadedImage.getWidth();
        return UtilLib.getResizedBitmap(loadedImage,pHNew, pWNew);
    }
    public Bitmap getBitmapH(Bitmap loadedImage){
        int pHNew=pH;
        int pWNew= (loadedImage.getWidth() *pHNew) / loadedImage.getHeight();
        return UtilLib.getResizedBitmap(loadedImage,pHNew, pWNew);
    }

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public Bitmap getBitmapByPosition(int position) {
        Bitmap mBitmap = null;
        File imgFile = new File(mFileList[position].getAbsolutePath());
        if (imgFile.exists()) {
            mBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return mBitmap;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
