/*
 * Feeds a ViewPager one page per drawable resource ID, each image sized to three fifths of the
 * screen width with its height kept at 616:335.
 */
package com.melvozo.collage.frames.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.R;

public class IntructionsAdapter extends PagerAdapter {
    int [] imageArray;
    int widthImage = 335, heightImage = 616;
    Context mContext;

    public IntructionsAdapter(Context mContext, int [] imageArray) {
        this.imageArray = imageArray;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return imageArray.length;
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        View view = View.inflate(mContext, R.layout.row_viewpager, null);

        ImageView image = (ImageView) view.findViewById(R.id.imageView);
        image.setImageResource(imageArray[position]);

        // Integer division runs before the float: 1080 px gives 216 * 3 = 648, then 616 * 648 /
        // 335 is about 1191.5, cut to 1191 by the cast.
        float newW = (ConfigScreen.SCREENWIDTH / 5) * 3, newH = 0;
        newH = (heightImage * newW) / widthImage;

        image.getLayoutParams().width = (int) newW;
        image.getLayoutParams().height = (int) newH;

        ((ViewPager) collection).addView(view, 0);
        return view;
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
