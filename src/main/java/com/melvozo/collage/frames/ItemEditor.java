/*
 * A sprite that carries the bitmap it was drawn from, a type and an id string, and holds the
 * texture atlas and region backing it. When attached to the scene it fades in while swelling past
 * full size and settling back. unload releases the atlas and drops the region, so the sprite
 * should not be drawn again afterwards. The MainGame reference is only stored and exposed through
 * accessors.
 */
package com.melvozo.collage.frames;

import android.graphics.Bitmap;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemEditor extends Sprite {
	public Bitmap mBitmap;
	/**
	 * Type and id start as empty strings rather than null, so callers can compare them without a
	 * null check.
	 */
	public String type = "";
	public String id = "";
	/**
	 * The atlas is passed in by the creator and unloaded by this sprite in unload.
	 */
	BitmapTextureAtlas mBitmapTextureAtlasn;
	ITextureRegion mITextureRegion;
	MainGame mMainGame;

	public ItemEditor(MainGame aMainGame, Bitmap bitmap, String type, String id,
			float pX, float pY, BitmapTextureAtlas bitmapTextureAtlasn,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mMainGame = aMainGame;
		this.mBitmap = bitmap;
		this.type = type;
		this.id = id;
		this.mBitmapTextureAtlasn = bitmapTextureAtlasn;
		mITextureRegion = pTextureRegion;
	}

	/**
	 * Over one second alpha goes from 0 to 1 while, in parallel, scale runs 0.7 to 1.3 in 0.5 s
	 * and then 1.3 to 1 in 0.5 s, so both parts finish together at one second.
	 */
	@Override
	public void onAttached() {
		super.onAttached();

		AlphaModifier mAlphaModifier;
		ScaleModifier mScaleModifier1;
		ScaleModifier mScaleModifier2;
		SequenceEntityModifier mEntityModifier;
		ParallelEntityModifier mParallelEntityModifier;

		mAlphaModifier = new AlphaModifier(1f, 0f, 1f);
		mScaleModifier1 = new ScaleModifier(0.5f, 0.7f, 1.3f);
		mScaleModifier2 = new ScaleModifier(0.5f, 1.3f, 1f);
		mEntityModifier = new SequenceEntityModifier(mScaleModifier1,
				mScaleModifier2);

		mParallelEntityModifier = new ParallelEntityModifier(mAlphaModifier,
				mEntityModifier);
		this.registerEntityModifier(mParallelEntityModifier);
	}

	/**
	 * The null check lets sprites built without an atlas be unloaded without error.
	 */
	public void unload() {
		if (mBitmapTextureAtlasn != null)
			mBitmapTextureAtlasn.unload();
		mITextureRegion = null;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BitmapTextureAtlas getmBitmapTextureAtlasn() {
		return mBitmapTextureAtlasn;
	}

	public void setmBitmapTextureAtlasn(
			BitmapTextureAtlas mBitmapTextureAtlasn) {
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
	}

	public ITextureRegion getmITextureRegion() {
		return mITextureRegion;
	}

	public void setmITextureRegion(ITextureRegion mITextureRegion) {
		this.mITextureRegion = mITextureRegion;
	}

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public MainGame getmMainGame() {
		return mMainGame;
	}

	public void setmMainGame(MainGame mMainGame) {
		this.mMainGame = mMainGame;
	}

}
