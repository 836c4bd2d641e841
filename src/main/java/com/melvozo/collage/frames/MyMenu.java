/*
 * Runs the app's main menu. On create it sets up screen metrics and storage folders, sizes the
 * header, message and four buttons from the screen width, wires the buttons through one touch
 * handler, fills a grid with promoted apps and loads the ad banners. A full-screen loading layer
 * blocks input for three seconds, then hides and the full-screen ad is shown. My Album opens
 * MyPhoto only when the photo folder lists at least one entry, and Back shows a more-apps dialog
 * instead of leaving.
 */
package com.melvozo.collage.frames;

import admob.libs.MyLibActivity;
import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.myinterface.IHandlerDelay;
import admob.libs.util.UtilActivity;
import admob.libs.util.UtilLib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.myinterface.IButtonClick;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import libs.dialogmoreappoffline.ershipst.DialogMoreAppViewPage;

public class MyMenu extends MyLibActivity {
	DialogMoreAppViewPage mDialogMoreAppViewPage;
	boolean isAddGrid = false;
	ImageView btnStart, btnMyGallery, btnMore, btnRate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before super.onCreate and setContentView, since Android
		// rejects feature requests once content is added.
		MyLibUtil.setAdmob(true);
		UtilActivity.requestWindowFeature(this);
		super.onCreate(savedInstanceState);
		// ConfigScreen.ini must run before setSizeView and the ItemAdapter, which read
		// SCREENWIDTH; MyFile.ini must run before nextMyPhoto reads PATH_FILE_ROOT.
		ConfigScreen.ini(this);
		MyFile.ini(this);

		setContentView(R.layout.activity_menu);

		btnStart = (ImageView) findViewById(R.id.btn_collage);
		btnMyGallery = (ImageView) findViewById(R.id.btn_myalbum);
		btnMore = (ImageView) findViewById(R.id.btn_more);
		btnRate = (ImageView) findViewById(R.id.btn_rate);

		setSizeView();
		handlerButtonClick();
		LinearLayout layoutMore = (LinearLayout) findViewById(R.id.layoutMore);
		layoutMore.getLayoutParams().width = ConfigScreen.SCREENWIDTH;

		GridView gridview = (GridView) findViewById(R.id.gridView);
		gridview.getLayoutParams().width = ConfigScreen.SCREENWIDTH;

		ItemAdapter mItemAdapter = new ItemAdapter();
		gridview.setAdapter(mItemAdapter);

		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
		MyLibUtil.addAdmobBanner(this, R.id.AdMob, Config.keyAdmob);

		mDialogMoreAppViewPage = new DialogMoreAppViewPage(this);

		// The empty click listener makes the overlay consume taps, so the menu beneath cannot be
		// pressed while loading is shown.
		final LinearLayout loading = (LinearLayout) findViewById(R.id.loading);
		loading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// After 3000 ms the overlay is hidden and the full-screen ad, prepared above, is shown.
		MyLibUtil.handlerDelay(new IHandlerDelay() {

			@Override
			public void doWork() {
				loading.setVisibility(View.GONE);
				MyLibUtil.showAdMobFullBanner();
			}
		}, 3000);
	}

	// ===============================================================================================
	// Set Size Of View To Fit Screen
	// ===============================================================================================
	public void setSizeView() {
		// Height keeps a 720:152 ratio to the full screen width; for 1080 px wide, 1080 * 152 /
		// 720 = 228 px.
		RelativeLayout layoutTop = (RelativeLayout) findViewById(R.id.layoutCenter);
		int layoutTopW = ConfigScreen.SCREENWIDTH;
		int layoutTopH = layoutTopW * 152 / 720;
		layoutTop.getLayoutParams().width = layoutTopW;
		layoutTop.getLayoutParams().height = layoutTopH;

		ImageView message = (ImageView) findViewById(R.id.message);
		// Width is seven tenths of the screen using integer steps of a tenth, height keeps 599:92;
		// for 1080 px, 108 * 7 = 756 and 756 * 92 / 599 = 116.
		int messageW = ConfigScreen.SCREENWIDTH / 10 * 7;
		int messageH = messageW * 92 / 599;
		message.getLayoutParams().width = messageW;
		message.getLayoutParams().height = messageH;

		// Button size depends on the measured height of layoutButton, which is only known after
		// layout, so it is set in a global layout listener; the listener is not removed and runs
		// on every layout pass.
		final LinearLayout layoutButton = (LinearLayout) findViewById(R.id.layoutButton);
		layoutButton.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Each button is one sixth of the column height with a 439:101 width
						// ratio; a 600 px column gives 100 px high and 100 * 439 / 101 = 434 px
						// wide.
						int heightButton = layoutButton.getMeasuredHeight() / 6;
						int widthButton = heightButton * 439 / 101;

						btnStart.getLayoutParams().width = widthButton;
						btnStart.getLayoutParams().height = heightButton;

						btnRate.getLayoutParams().width = widthButton;
						btnRate.getLayoutParams().height = heightButton;

						btnMyGallery.getLayoutParams().width = widthButton;
						btnMyGallery.getLayoutParams().height = heightButton;

						btnMore.getLayoutParams().width = widthButton;
						btnMore.getLayoutParams().height = heightButton;
					}
				});
	}

	// ===============================================================================================
	// Handle Button Click
	// ===============================================================================================

	public void handlerButtonClick() {
		// Start opens SelectFrame without finishing the menu, My Album goes through nextMyPhoto,
		// and both More and Rate open the developer's app list on Google Play.
		setButtonClick(btnStart, new IButtonClick() {
			@Override
			public void onUpButtonClick() {
				UtilActivity.nextActivity(MyMenu.this, false,
						SelectFrame.class);
			}
		});

		setButtonClick(btnMyGallery, new IButtonClick() {
			@Override
			public void onUpButtonClick() {
				nextMyPhoto();
			}
		});

		setButtonClick(btnMore, new IButtonClick() {
			@Override
			public void onUpButtonClick() {
				UtilLib.nextMyListAppOnGooglePlay(MyMenu.this,
						Config.DEVELOPER);
			}
		});

		setButtonClick(btnRate, new IButtonClick() {
			@Override
			public void onUpButtonClick() {
				UtilLib.nextMyListAppOnGooglePlay(MyMenu.this, Config.DEVELOPER);
			}
		});
	}

	/**
	 * Dims the view while pressed and calls onUpButtonClick on a release inside it.
	 */
	public void setButtonClick(final View view,
			final IButtonClick mIButtonClick) {
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = true;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					view.setAlpha(0.7f);
					// The press rectangle is stored in parent coordinates at ACTION_DOWN and
					// reused by later MOVE and UP events of the same gesture.
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
							v.getBottom());
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Touch coordinates are relative to the view, so the view's left and top are
					// added to compare them with the parent-coordinate rectangle; leaving the
					// rectangle restores the look and returns false.
					if (!rect.contains(v.getLeft() + (int) event.getX(),
							v.getTop() + (int) event.getY())) {
						view.setAlpha(1f);
						view.setRotation(0);
						handled = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					view.setAlpha(1f);
					// A release outside the rectangle only restores the alpha and does not fire
					// the callback.
					if (mIButtonClick != null && rect.contains(v.getLeft() + (int) event.getX(),
							v.getTop() + (int) event.getY())) {
						mIButtonClick.onUpButtonClick();
					}
				}
				return handled;
			}
		});
	}

	/**
	 * listFiles returns null when the path is not a readable folder, which is treated like an
	 * empty folder. With the fallback path from MyFile.ini, the share file sits in this folder, so
	 * it never counts as empty.
	 */
	public void nextMyPhoto() {
		MyLibUtil.handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				File mFile = new File(Config.PATH_FILE_ROOT);
				File[] files = mFile.listFiles();
				if (files == null || files.length == 0) {
					UtilLib.showToast(MyMenu.this, "My Photo is empty!");
					return;
				}
				MyLibUtil.showAdMobFullBanner();
				Intent mIntent = new Intent(MyMenu.this, MyPhoto.class);
				startActivity(mIntent);
			}
		});
	}

	/**
	 * super is not called, so Back never closes the menu from here; the dialog decides what
	 * happens next.
	 */
	@Override
	public void onBackPressed() {
		mDialogMoreAppViewPage.show();
	}

	// ===============================================================================================
	// Class Item Adapter (list of promoted apps)
	// ===============================================================================================
	class ItemAdapter extends BaseAdapter {
		/**
		 * Entry i pairs with nameIcon[i] and with asset icon/icon(i+1).png; getCount uses this
		 * array, so adding an app needs a matching icon asset.
		 */
		String packageName[] = { "com.autumnframes.autumncollage",
				"com.beachphotoframe.photoframe",
				"com.beautiful.photo.frames",
				"com.birthdaycollage.birthday",
				"com.collageart.collagecreator.collage",
				"com.squareframe.collagesquare",
				"com.cuteframe.cutecollage.cute",
				"com.simplecollage.cuteframe.cutecollage",
				"com.flowerphotoframe.photoframe",
				"com.forestframes.forestcollage",
				"com.green.hill.photo.frame",
				"com.loveframe.lovecollage.love",
				"com.lovephoto.weddingphoto",
				"com.oceanframe.photo.frame",
				"com.photocollage.photoframe.newframe",
				"com.photocollageframe.photoframe.photocollage",
				"com.loveframe.lovecollage",
				"com.picturecollageart.collage.frame",
				"com.picturegridframe.gridframe",
				"com.picturesgridphotocollage.gridcollage",
				"com.picturesgridcpllage.gridcollage",
				"com.roseframes.rosecollage",
				"com.seaframes.seacollage",
				"com.selfiecollage.selfieframe",
				"com.summerframes.summercollage",
				"com.weddingframe.photowedding",
				"com.womenday.photoframes",
				"com.photoframes.photo",
				"com.happybirthdayframes.photoframes", 
				"com.weddingframes.weddingphoto",
				"com.rainbow.frames",
				"com.sky.photo.frames"
				};

		String nameIcon[] = { "Autumn Frame", "Beach Photo Frames",
				"Beautiful Photo Frames",
				"Birthday Photo Frame",
				"Collage Art - Collage Creator",
				"Collage Square Frames",
				"Cute Collage Frames",
				"Cute Collage Frame",
				"Flower Photo Frames",
				"Forest Frames",
				"Green Hill Photo Frame",
				"Love Photo Frame", "Love Photo - Wedding Photo",
				"Ocean Photo Frames",
				"Photo Collage Art",
				"Photo Collage Frame",
				"Photo Love Frames", 
				"Picture Collage Art",
				"Picture Grid Frame",
				"Picture Grid Photo Collage",
				"Picture Grid Collage",
				"Rose Frame",
				"Sea Frame",
				"Selfie Grid Collage Frame",
				"Summer Frame", "Wedding Photo Frame",
				"Women Day Photo Frames",
				"Photo Frames",
				"Happy Birthday Frames",
				"Wedding Frames",
				"Rainbow Frames",
				"Sky Photo Frames",
				};
		/**
		 * Each cell is a square a quarter of the screen wide, e.g. 270 px on a 1080 px screen; it
		 * is read when the adapter is built, after ConfigScreen.ini.
		 */
		int pW = ConfigScreen.SCREENWIDTH / 4;

		@SuppressWarnings("deprecation")
		public ItemAdapter() {
			super();
			Log.e("", "pW = " + pW);
		}

		@Override
		public int getCount() {
			return packageName.length;
		}

		/**
		 * Clicks are handled by each cell's own listener, so the item object and id are not used.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new view is inflated on every call and convertView is ignored, so each bind
			// reloads its icon asset and replays the fade-in.
			View view = View.inflate(MyMenu.this, R.layout.item, null);
			RelativeLayout layout = (RelativeLayout) view
					.findViewById(R.id.layout);
			layout.getLayoutParams().width = pW;
			layout.getLayoutParams().height = pW;

			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			// pW / 10 is integer division before scaling: 270 / 10 = 27, times 7.5 is 202.5,
			// truncated to 202 px.
			int iconWH = (int) (pW / 10 * 7.5f);

			icon.getLayoutParams().width = iconWH;
			icon.getLayoutParams().height = iconWH;

			ImageView bg_icon = (ImageView) view.findViewById(R.id.bg_icon);
			bg_icon.getLayoutParams().width = pW;
			bg_icon.getLayoutParams().height = pW;

			String path = "icon/icon" + (position + 1) + ".png";
			try {
				InputStream ims = getAssets().open(path);
				Bitmap mBitmap = BitmapFactory.decodeStream(ims);
				ims.close();
				mBitmap = UtilLib.getResizedBitmap(mBitmap, iconWH, iconWH);
				icon.setImageBitmap(mBitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UtilLib.showDetailApp(MyMenu.this, packageName[position]);
				}
			});
			Animation mAnimation = AnimationUtils.loadAnimation(MyMenu.this, R.anim.fade_in);
			view.startAnimation(mAnimation);
			return view;
		}
	}
	// ===============================================================================================
}
