/*
 * Lists the frames to choose from in a FragmentSelectFrame, under a top bar sized like the photo
 * screen's. A pick goes to nextMainGame, which either starts MainGame or hands the choice back to
 * the screen that opened this one, chosen by whether an "action" extra was passed. Both paths send
 * the frame index together with the group code getDefineFrame derives from it.
 */
package com.melvozo.collage.frames;

import admob.libs.MyLibActionBarActivity;
import admob.libs.MyLibUtil;
import admob.libs.util.UtilActivity;
import admob.libs.util.UtilLib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baselib.myconfig.ConfigScreen;

public class SelectFrame extends MyLibActionBarActivity{
    /**
     * Stays empty when the Intent has no extras; nextMainGame treats empty as a fresh start and
     * any other text as a request for a result.
     */
    String action = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLibUtil.setAdmob(true);
        super.onCreate(savedInstanceState);
        UtilActivity.requestWindowFeature(this);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            action = mBundle.getString("action");
        }
        ConfigScreen.ini(this);
        setContentView(R.layout.activity_selectframe);

        RelativeLayout layoutTop = (RelativeLayout) findViewById(R.id.layoutTop);
        // Integer division first: 1920 px gives 19 * 7 = 133 px, which also sizes the square back
        // button.
        int layoutTopH = ConfigScreen.SCREENHEIGHT / 100 * 7;
        layoutTop.getLayoutParams().height = layoutTopH;

        ImageView chooseframe_txt = (ImageView) findViewById(R.id.chooseframe_txt);
        // 60% of the bar: a 133 px bar gives 133 * 60 / 100 = 79 px tall.
        int chooseframe_txtH = layoutTopH * 60 / 100;
        // Width follows height at 299:45. For example, 79 * 299 / 45 = 524 px.
        int chooseframe_txtW = (chooseframe_txtH * 299) / 45;
        chooseframe_txt.getLayoutParams().width = chooseframe_txtW;
        chooseframe_txt.getLayoutParams().height = chooseframe_txtH;

        ImageView btn_getmoreframe = (ImageView) findViewById(R.id.btn_getmoreframe);
        int btn_getmoreframe_W = ConfigScreen.SCREENWIDTH;
        // Height keeps 117:720 to the full width: 1080 px wide gives 175 px.
        int btn_getmoreframe_H = (117 * btn_getmoreframe_W) / 720;
        btn_getmoreframe.getLayoutParams().width = btn_getmoreframe_W;
        btn_getmoreframe.getLayoutParams().height = btn_getmoreframe_H;
        btn_getmoreframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.nextMyListAppOnGooglePlay(SelectFrame.this, Config.DEVELOPER);
            }
        });

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_back.getLayoutParams().width = layoutTopH;
        btn_back.getLayoutParams().height = layoutTopH;


        // Added only on a fresh start; after a restore the support FragmentManager re-adds the
        // saved fragment and this new instance goes unused.
        FragmentSelectFrame mFragmentSelectFrame = new FragmentSelectFrame(this);
        if (null == savedInstanceState) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.container, mFragmentSelectFrame).commit();
        }
        MyLibUtil.addAdmobBanner(SelectFrame.this, R.id.layoutAdmob, Config.keyAdmob);

    }

    /**
     * Maps a frame index to a group code by inclusive ranges tested in order; indexes outside 1 to
     * 143 give 0. For example 30 gives 2, 70 also gives 2 since two ranges share that code, 100
     * gives 21 and 116 gives 100.
     */
    public static int getDefineFrame(int position) {
        if (1 <= position && position <= 24) {
            return 1;
        } else if (25 <= position && position <= 44) {
            return 2;
        } else if (45 <= position && position <= 63) {
            return 3;
        } else if (64 <= position && position <= 95) {
            return 2;
        } else if (96 <= position && position <= 103) {
            return 21;
        } else if (104 <= position && position <= 108) {
            return 32;
        } else if (109 <= position && position <= 112) {
            return 34;
        } else if (113 <= position && position <= 114) {
            return 38;
        } else if (115 <= position && position <= 117) {
            return 100;
        } else if (118 <= position && position <= 120) {
            return 41;
        } else if (121 <= position && position <= 123) {
            return 49;
        } else if (124 <= position && position <= 126) {
            return 55;
        } else if (127 <= position && position <= 129) {
            return 98;
        } else if (130 <= position && position <= 133) {
            return 62;
        } else if (134 <= position && position <= 137) {
            return 68;
        } else if (138 <= position && position <= 143) {
            return 69;
        }
        return 0;
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Called with the chosen frame index. With no action, MainGame starts on top of this screen,
     * which stays in the back stack; otherwise the same two extras go back as RESULT_OK and this
     * screen closes, so a caller that used startActivityForResult receives them. Index 100 sends
     * indexDefineFrame 21.
     */
    public void nextMainGame(int indexFrame) {
        MyLibUtil.showAdmobFullBannerRandom(1);
        if (action.length() == 0) {
            Intent mIntent = new Intent(SelectFrame.this, MainGame.class);
            mIntent.putExtra("indexFrame", indexFrame);
            mIntent.putExtra("indexDefineFrame", getDefineFrame(indexFrame));

            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("indexFrame", indexFrame);
            mIntent.putExtra("indexDefineFrame", getDefineFrame(indexFrame));
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }
}
