/*
 * Shows the saved photos in a FragmentMyPhoto placed in the container view, under a top bar whose
 * height, 7% of the screen, also sizes the title, back and trash icons. The fragment's adapter
 * calls back into setVisiableTrash and showDialogShowImage as the user taps or long-presses cells.
 * Tapping the trash asks for confirmation, then deleteListFile removes the adapter's selected
 * paths and swaps in a new fragment, the same swap refresh performs. ConfigScreen.ini runs before
 * any size is read from ConfigScreen.
 */
package com.melvozo.collage.frames;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.util.UtilActivity;
import admob.libs.util.UtilLib;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.dialog.DialogConfirmDelete;
import com.melvozo.collage.frames.dialog.DialogShowImage;
import com.melvozo.collage.frames.myinterface.IDialogDelete;

import java.io.File;
import java.util.ArrayList;

public class MyPhoto extends Activity implements View.OnClickListener {
    /**
     * Hidden at start; the adapter shows it on a long press and hides it again when its selection
     * empties, and a finished deletion hides it too.
     */
    ImageView image_trash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLibUtil.setAdmob(true);
        super.onCreate(savedInstanceState);
        UtilActivity.requestWindowFeature(this);
        ConfigScreen.ini(this);
        setContentView(R.layout.activity_myphoto);

        RelativeLayout layoutTop = (RelativeLayout) findViewById(R.id.layoutTop);
        // Integer division runs first: a 1920 px screen gives 1920 / 100 = 19, then 19 * 7 = 133
        // px, not 134.4.
        int layoutTopH = ConfigScreen.SCREENHEIGHT / 100 * 7;
        layoutTop.getLayoutParams().height = layoutTopH;

        ImageView mygallary_txt = (ImageView) findViewById(R.id.mygallary_txt);
        // 80% of the bar: a 133 px bar gives 133 * 80 / 100 = 106 px.
        int mygallary_txtH = layoutTopH * 80 / 100;
        // Width follows height at 229:54. For example, 106 * 229 / 54 = 449 px.
        int mygallary_txtW = (mygallary_txtH * 229) / 54;
        mygallary_txt.getLayoutParams().width = mygallary_txtW;
        mygallary_txt.getLayoutParams().height = mygallary_txtH;

        ImageView btn_getmoreframe = (ImageView) findViewById(R.id.btn_getmoreframe);
        int btn_getmoreframe_W = ConfigScreen.SCREENWIDTH;
        // Full width with height at 117:720, so a 1080 px screen gives 117 * 1080 / 720 = 175 px.
        int btn_getmoreframe_H = (117 * btn_getmoreframe_W) / 720;
        btn_getmoreframe.getLayoutParams().width = btn_getmoreframe_W;
        btn_getmoreframe.getLayoutParams().height = btn_getmoreframe_H;
        btn_getmoreframe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UtilLib.nextMyListAppOnGooglePlay(MyPhoto.this, Config.DEVELOPER);
            }
        });

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Back and trash are squares as tall as the bar.
        btn_back.getLayoutParams().width = layoutTopH;
        btn_back.getLayoutParams().height = layoutTopH;


        // After a restore the FragmentManager brings back the fragment already in the container,
        // so that one is looked up instead of adding a second; the freshly built instance is then
        // dropped.
        mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
        if (null == savedInstanceState) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, mFragmentMyPhoto);
            ft.commit();
        } else {
            mFragmentMyPhoto = (FragmentMyPhoto) getFragmentManager().findFragmentById(R.id.container);
        }

        image_trash = (ImageView) findViewById(R.id.image_trash);
        setVisiableTrash(ImageView.GONE);
        image_trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(MyPhoto.this, new IDialogDelete() {
                    @Override
                    public void OnYesClick() {
                        // The list is read when Yes is pressed, so it holds every path selected up
                        // to that moment.
                        deleteListFile(mFragmentMyPhoto.getmAdapterMyPhoto().getListFileDelete());
                    }

                    @Override
                    public void OnNoClieck() {

                    }
                });

                mDialogConfirmDelete.setTitleAndMessage("Delete", "Do you want delete all image?");
                mDialogConfirmDelete.show();
            }
        });
        image_trash.getLayoutParams().width = layoutTopH;
        image_trash.getLayoutParams().height = layoutTopH;

        MyLibUtil.addAdmobBanner(MyPhoto.this, R.id.layoutAdmob, Config.keyAdmob);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu mMenu) {
        getMenuInflater().inflate(R.menu.list_item_myphoto, mMenu);
        return true;
    }

    public void setVisiableTrash(int visiable) {
        image_trash.setVisibility(visiable);
    }

    @Override
    public void onBackPressed() {
       finish();
    }


    /**
     * Paths that no longer exist on disk are skipped. When deletion completes, a new
     * FragmentMyPhoto replaces the old one so the grid is built again from what remains in the
     * folder.
     */
    public void deleteListFile(final ArrayList<String> listFileDelete) {
        MyLibUtil.showLoading(MyPhoto.this);
        // onDoBackGround only deletes files; hiding the trash, swapping the fragment and closing
        // the loading view wait for onComplelted, after the loop.
        MyLibUtil.doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                for (String linkFile : listFileDelete) {
                    File mFile = new File(linkFile);
                    if (mFile.exists()) {
                        mFile.delete();
                    }
                }

            }

            @Override
            public void onComplelted() {
                // Hidden here because the adapter that showed it is replaced just below.
                setVisiableTrash(ImageView.GONE);

                mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container, mFragmentMyPhoto);
                ft.commit();

                // The loading view opened at the start of deleteListFile closes only after the new
                // fragment is committed.
                MyLibUtil.hideLoading();
            }
        });
    }

    /**
     * Puts a new FragmentMyPhoto in the container in place of the old one, the same steps
     * deleteListFile runs after a deletion.
     */
    public void refresh() {
        mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, mFragmentMyPhoto);
        ft.commit();
    }

    /**
     * Set in onCreate and replaced on each deletion or refresh; the trash handler reads the
     * adapter through whichever instance is current.
     */
    FragmentMyPhoto mFragmentMyPhoto;

    @Override
    public void onClick(View v) {
        // No view IDs are matched, so every click reaches default and nothing happens.
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Called with the tapped cell's position and file path; the dialog receives both.
     */
    public void showDialogShowImage(int position,String pathImageSave) {
        DialogShowImage mDialogShowImage = new DialogShowImage(MyPhoto.this, position,pathImageSave);
        mDialogShowImage.show();
    }

}
