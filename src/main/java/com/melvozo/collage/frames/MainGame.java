/*
 * Runs the collage editor as an AndEngine scene and builds the finished image with an Android
 * Canvas. onCreateEngineOptions reads the frame and layout numbers from the launch intent.
 * onCreateScene lays out the bars and the frame area, then calls setFrame, which loads the frame
 * bitmap and rebuilds one clip per slot from readSlots. Picked images and frames come back through
 * onActivityResult and are applied on the update thread via setPhoto and setFrame. onAreaTouched
 * tracks the slot touched last and drags its photo, and capture reads the parallel arrays mClips,
 * mItems and mPhotos to draw the collage.
 */
package com.melvozo.collage.frames;

import admob.libs.util.UtilLib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.components.RectangleBottom;
import com.melvozo.collage.frames.components.RectangleClip;
import com.melvozo.collage.frames.components.RectangleFrame;
import com.melvozo.collage.frames.components.RectangleOver;
import com.melvozo.collage.frames.components.RectangleTop;
import com.melvozo.collage.frames.myinterface.IBitmap;
import com.melvozo.collage.frames.myinterface.ISaveCrop;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The collage editor: top and bottom bars, and between them a square frame area holding one
 * RectangleClip per photo slot (from asset define_frame.txt), the overlay and the frame image.
 */
public class MainGame extends SimpleBaseGameActivity implements Scene.IOnAreaTouchListener {
	/**
	 * Request codes that onActivityResult uses to tell a frame pick from an image pick.
	 */
	static final int REQUEST_IMAGE = 1, REQUEST_FRAME = 2;
	int indexFrame, indexDefineFrame;
	float mWidth, mHeight, mFrameSize;
	Scene mScene;
	Entity mSlotLayer;
	RectangleBottom mRectangleBottom;
	RectangleOver mRectangleOver;
	RectangleFrame mRectangleFrame;
	Bitmap mFrameBitmap;
	/**
	 * These hold one entry per slot and all three arrays are indexed alike. A null mItems entry
	 * marks an empty slot. They start empty so the first setFrame has nothing to unload.
	 */
	RectangleClip[] mClips = new RectangleClip[0];
	ItemEditor[] mItems = new ItemEditor[0];
	/** The chosen bitmaps, kept to fit them again when the slots change. */
	Bitmap[] mPhotos = new Bitmap[0];
	/**
	 * The slot chosen by the last touch down. Each setFrame resets it to 0 so it stays within the
	 * new arrays.
	 */
	int mIndexTouched;
	/**
	 * Scene coordinates of the previous touch event, used as the origin of each drag step.
	 */
	float mLastX, mLastY;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// ConfigScreen is set up here, before the screen size is read below and before
		// onCreateScene sizes anything from it.
		ConfigScreen.ini(this);
		MyFile.ini(this);
		// Both extras default to 1, so a launch without them shows frame 1 with layout 1.
		indexFrame = getIntent().getIntExtra("indexFrame", 1);
		indexDefineFrame = getIntent().getIntExtra("indexDefineFrame", 1);
		mWidth = ConfigScreen.SCREENWIDTH;
		mHeight = ConfigScreen.SCREENHEIGHT;
		// The camera spans ConfigScreen's screen size, so scene units match those values.
		return new EngineOptions(new Camera(0, 0, mWidth, mHeight));
	}

	@Override
	protected void onCreateResources() {
		// Each bar loads its own art when attached.
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();
		mScene.setOnAreaTouchListener(this);
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Bars are 720x120 art across the full width.
		float barH = mWidth * 120 / 720;
		mScene.attachChild(new RectangleTop(this, mScene, 0, 0, mWidth, barH, getVertexBufferObjectManager()));
		mRectangleBottom = new RectangleBottom(this, mScene, 0, mHeight - barH, mWidth, barH, getVertexBufferObjectManager());
		mScene.attachChild(mRectangleBottom);

		// The frame square takes the smaller of the width and the space between the bars. On a
		// 720x1280 screen, barH is 120 and mFrameSize is min(720, 1040) = 720.
		mFrameSize = Math.min(mWidth, mHeight - 2 * barH);
		// The square is centred on the whole screen. Because both bars have the same height, it is
		// also centred between them.
		float x = (mWidth - mFrameSize) / 2, y = (mHeight - mFrameSize) / 2;
		// The slots go into this layer so that they stay under the overlay and the frame.
		mSlotLayer = new Entity(x, y);
		mScene.attachChild(mSlotLayer);
		mRectangleOver = new RectangleOver(this, mScene, x, y, mFrameSize, mFrameSize, getVertexBufferObjectManager());
		// The overlay starts hidden at 40% alpha. clickButtonOverlay toggles it, and capture
		// copies the same alpha into the saved image.
		mRectangleOver.setAlpha(0.4f);
		mRectangleOver.setVisible(false);
		mScene.attachChild(mRectangleOver);
		mRectangleFrame = new RectangleFrame(this, mScene, x, y, mFrameSize, mFrameSize, getVertexBufferObjectManager());
		mScene.attachChild(mRectangleFrame);
		// This call must come after mSlotLayer and mRectangleFrame exist, because setFrame
		// attaches clips to the first and reloads the second.
		setFrame(indexFrame, indexDefineFrame);
		return mScene;
	}

	/** Shows frame N over the slots of define; photos stay in the slots that remain. */
	void setFrame(int frame, int define) {
		indexFrame = frame;
		indexDefineFrame = define;
		// A missing frame asset is rethrown as an unchecked exception instead of being logged.
		try (InputStream in = getAssets().open(Config.FOLDER_FRAME + frame + ".png")) {
			mFrameBitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		mRectangleFrame.reLoad(mFrameBitmap);

		// The old clips are torn down before the arrays are replaced. Photo textures are unloaded,
		// and each clip leaves the slot layer together with its photo child.
		for (int i = 0; i < mClips.length; i++) {
			if (mItems[i] != null) {
				mItems[i].unload();
			}
			mClips[i].detachSelf();
		}
		float[][] slots = readSlots(define);
		// The previous photos are kept so that slot i of the new layout gets photo i of the old
		// one, and photos beyond the new slot count are dropped. Going from two slots to one keeps
		// only the first photo.
		Bitmap[] photos = mPhotos;
		mClips = new RectangleClip[slots.length];
		mItems = new ItemEditor[slots.length];
		mPhotos = new Bitmap[slots.length];
		for (int i = 0; i < slots.length; i++) {
			float[] s = slots[i];
			// Slot values are fractions of the frame square. A slot 0.5,0,0.5,1 on a 720 square
			// becomes a clip at x 360, width 360 and full height, placed relative to mSlotLayer.
			mClips[i] = new RectangleClip(this, mScene, s[0] * mFrameSize, s[1] * mFrameSize, s[2] * mFrameSize, s[3] * mFrameSize, getVertexBufferObjectManager());
			mSlotLayer.attachChild(mClips[i]);
			if (i < photos.length && photos[i] != null) {
				// setPhoto fills mPhotos[i] in the new array, so the kept photo survives the next
				// frame change too.
				setPhoto(i, photos[i]);
			}
		}
		mIndexTouched = 0;
	}

	/** The slots of define from its line "define: x,y,w,h; ..." in fractions of the frame area. */
	float[][] readSlots(int define) {
		// Reads the file line by line and returns the first line whose text before the colon,
		// trimmed, equals the number. A line "2: 0.1,0.1,0.4,0.8; 0.5,0.1,0.4,0.8" yields two
		// slots of four floats each.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("define_frame.txt")))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] parts = line.split(":");
				if (parts[0].trim().equals("" + define)) {
					String[] rects = parts[1].split(";");
					float[][] slots = new float[rects.length][4];
					for (int i = 0; i < rects.length; i++) {
						String[] v = rects[i].split(",");
						for (int k = 0; k < 4; k++) {
							// Only the first four comma-separated values of each slot are read.
							// Fewer than four, or a value that is not a number, throws.
							slots[i][k] = Float.parseFloat(v[k].trim());
						}
					}
					return slots;
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// A define with no matching line gives zero slots.
		return new float[0][];
	}

	/** Puts bitmap in slot i, resized to cover it and centred, in place of its old photo. */
	void setPhoto(int i, Bitmap bitmap) {
		RectangleClip clip = mClips[i];
		if (mItems[i] != null) {
			mItems[i].unload();
			mItems[i].detachSelf();
		}
		// Uses the larger ratio so the photo covers the slot in both directions. A 40x30 bitmap in
		// a 360x720 slot scales by max(9, 24) = 24, giving 960x720.
		float scale = Math.max(clip.getWidth() / bitmap.getWidth(), clip.getHeight() / bitmap.getHeight());
		// Rounding up keeps the scaled size at least the slot size despite float error.
		int w = (int) Math.ceil(bitmap.getWidth() * scale), h = (int) Math.ceil(bitmap.getHeight() * scale);
		Bitmap resized = UtilLib.getResizedBitmap(bitmap, h, w);
		// Each photo gets its own atlas sized to the resized bitmap. The atlas is loaded before
		// the sprite is built and released through unload() when the slot is refilled or the frame
		// changes.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), w, h, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, mRectangleFrame.getAtlasBitmap(w, h, resized), 0, 0);
		atlas.load();
		// Negative offsets centre the oversized photo in its clip. In the 960x720 example inside a
		// 360x720 slot, the photo sits at x = -300, y = 0.
		mItems[i] = new ItemEditor(this, resized, Constant.TYPE_CLIPING, "" + i, (clip.getWidth() - w) / 2, (clip.getHeight() - h) / 2, atlas, region, getVertexBufferObjectManager());
		clip.attachChild(mItems[i]);
		// The original bitmap is stored, not the resized one, so a later layout refits the photo
		// from full resolution.
		mPhotos[i] = bitmap;
	}

	/**
	 * Loads one asset image into its own atlas and adds that atlas to list for the caller.
	 */
	public ITextureRegion loadTextureRegion(String folder, String name, int width, int height, ArrayList<BitmapTextureAtlas> list) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, folder + name, 0, 0);
		atlas.load();
		list.add(atlas);
		return region;
	}

	public void removeEntity(Entity entity) {
		entity.detachSelf();
	}

	public void nextSelectFrame() {
		Intent intent = new Intent(this, SelectFrame.class);
		intent.putExtra("action", "change");
		// The picker's reply comes back to onActivityResult under REQUEST_FRAME.
		startActivityForResult(intent, REQUEST_FRAME);
	}

	public boolean clickButtonOverlay() {
		mRectangleOver.setVisible(!mRectangleOver.isVisible());
		// Returns the state after the toggle. True means capture will also paint the overlay.
		return mRectangleOver.isVisible();
	}

	public void showDialogChooseImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without data are ignored, leaving the frame and the photos
		// as they were.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_FRAME) {
			// Scene changes are posted to the engine's update thread. The current numbers serve as
			// fallbacks when the reply lacks an extra.
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					setFrame(data.getIntExtra("indexFrame", indexFrame), data.getIntExtra("indexDefineFrame", indexDefineFrame));
				}
			});
		} else if (requestCode == REQUEST_IMAGE) {
			Bitmap bitmap = null;
			try {
				// Only a missing document is caught. An image that cannot be decoded gives null
				// and leads to the toast below.
				bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			} catch (FileNotFoundException e) {
			}
			if (bitmap == null) {
				UtilLib.showToast(this, "Cannot open this image");
				return;
			}
			final Bitmap photo = bitmap;
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// The first empty slot, else the one touched last.
					int i = 0;
					// With slots [photo, empty, empty] the loop stops at 1. When every slot is
					// full, the loop reaches mItems.length and the touched slot is replaced.
					while (i < mItems.length && mItems[i] != null) {
						i++;
					}
					setPhoto(i < mItems.length ? i : mIndexTouched, photo);
				}
			});
		}
	}

	/** A touch on the frame picks the slot under the finger; a move drags that slot's photo. */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only touches on the frame sprite are handled. The slot under the finger is then found by
		// hit-testing the clips.
		if (pTouchArea != mRectangleFrame.mSprite) {
			return false;
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if (pSceneTouchEvent.isActionDown()) {
			for (int i = 0; i < mClips.length; i++) {
				// The loop keeps the last matching clip. A touch that lands in no slot leaves
				// mIndexTouched unchanged.
				if (mClips[i].contains(x, y)) {
					mIndexTouched = i;
				}
			}
		} else if (pSceneTouchEvent.isActionMove() && mItems[mIndexTouched] != null) {
			ItemEditor item = mItems[mIndexTouched];
			// Moves the photo by the finger's step since the previous event. mLastX and mLastY are
			// updated on every event, including down, so the first move starts from the press
			// point.
			item.setPosition(item.getX() + x - mLastX, item.getY() + y - mLastY);
		}
		mLastX = x;
		mLastY = y;
		return true;
	}

	/**
	 * Draws the collage at the frame area's size: each photo clipped to its slot, the overlay if
	 * shown, then the frame. "SAVE" writes it to the photo folder, "SHARE" to the share file and
	 * opens a send chooser.
	 */
	public void capture(String nameFile, String type, IBitmap mIBitmap, ISaveCrop mISaveCrop) {
		// The output is mFrameSize pixels square, truncated to int. All coordinates below are
		// frame-relative, because the clips are positioned inside mSlotLayer.
		int size = (int) mFrameSize;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < mClips.length; i++) {
			RectangleClip clip = mClips[i];
			if (mItems[i] != null) {
				canvas.save();
				// Clipping keeps each photo inside its slot even when scaling or dragging pushes
				// it out. save and restore drop the clip before the next slot.
				canvas.clipRect(clip.getX(), clip.getY(), clip.getX() + clip.getWidth(), clip.getY() + clip.getHeight());
				// The photo's offset is relative to its clip, so the clip position and the item
				// position are added.
				canvas.drawBitmap(mItems[i].mBitmap, clip.getX() + mItems[i].getX(), clip.getY() + mItems[i].getY(), null);
				canvas.restore();
			}
		}
		if (mRectangleOver.isVisible()) {
			// The overlay colour and alpha go from 0..1 to 0..255, so alpha 0.4 gives 102, and the
			// colour is painted over the whole square.
			canvas.drawARGB((int) (mRectangleOver.getAlpha() * 255), (int) (mRectangleOver.getRed() * 255),
					(int) (mRectangleOver.getGreen() * 255), (int) (mRectangleOver.getBlue() * 255));
		}
		// The frame is drawn last and scaled to the square, so it lies over the photos and the
		// overlay.
		canvas.drawBitmap(mFrameBitmap, null, new Rect(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));

		String path;
		// Any type other than "SAVE" takes the share branch.
		if (type.equals("SAVE")) {
			path = Config.PATH_FILE_ROOT + nameFile;
			MyFile.saveFile(bitmap, path);
			UtilLib.showToast(this, "Saved to " + path);
		} else {
			path = Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;
			MyFile.saveFile(bitmap, path);
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("image/png");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			startActivity(Intent.createChooser(send, "Share"));
		}
		// Both callbacks are optional and receive the same bitmap. mISaveCrop also gets the path
		// that was written.
		if (mIBitmap != null) {
			mIBitmap.onCompleted(bitmap);
		}
		if (mISaveCrop != null) {
			mISaveCrop.onSave(bitmap, path);
		}
	}
}
