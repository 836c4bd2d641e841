/*
 * Builds a translucent black title bar with a stretched background, a back button, a gift button
 * placed from the screen width, and a centred title image. As in the bottom bar, textures are
 * loaded and children are created in onAttached. Both buttons are scene touch areas whose clicks
 * reach onClick. animation fades in any rectangle passed to it and pulses its scale.
 */
package com.melvozo.collage.frames.components;

import admob.libs.util.UtilLib;

import com.baselib.myconfig.ConfigScreen;
import com.melvozo.collage.frames.Config;
import com.melvozo.collage.frames.MainGame;
import com.melvozo.collage.frames.base.BaseButtonTop;
import com.melvozo.collage.frames.myinterface.IButtonSprite;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleTop extends RectangleBase implements IButtonSprite {

    ITextureRegion mBackTTR, mGiftTTR, mBgTopTTR, mTitleTTR;
    BaseButtonTop btnBack, btnGift;
    Scene mScene;

    public RectangleTop(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        setColor(Color.BLACK);
        setAlpha(0.1f);
        this.mScene = mScene;
    }

    @Override
    public void loadResource() {
        mBackTTR = mMainGame.loadTextureRegion("top/", "btn_back.png", 150, 150, mListBitmapTextureAtlas);
        // The background reuses bg_bottom_main.png from the bottom/ folder, the same image the
        // bottom bar uses.
        mBgTopTTR = mMainGame.loadTextureRegion("bottom/", "bg_bottom_main.png", 720, 120, mListBitmapTextureAtlas);
        mTitleTTR = mMainGame.loadTextureRegion("top/", "txt_title.png", 524, 46, mListBitmapTextureAtlas);
        mGiftTTR = mMainGame.loadTextureRegion("top/", "btn_gift.png", 150, 150, mListBitmapTextureAtlas);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        loadResource();

        Sprite mSpriteBG = new Sprite(0, 0, getWidth(), getHeight(), mBgTopTTR, mVertexBufferObjectManager);
        attachChild(mSpriteBG);

        // Buttons take nine tenths of the bar height and the back icon's ratio. A 120-high bar
        // gives 108 by 108 buttons, centred with y = 6.
        float pHeight = getHeight() / 10 * 9;
        float pWidth = pHeight * mBackTTR.getWidth() / mBackTTR.getHeight();
        float pX = 10f;
        float pY = getHeight() / 2 - pHeight / 2;
        btnBack = new BaseButtonTop(pX, pY, pWidth, pHeight, mBackTTR, mVertexBufferObjectManager);
        attachChild(btnBack);
        btnBack.setmIButtonSprite(this);
        mScene.registerTouchArea(btnBack);
        // Scaling to 0.9 draws the button at 90% without changing the position and size values
        // used for layout.
        btnBack.setScale(0.9f);

        // The gift button's x is ConfigScreen.SCREENWIDTH minus the gift region's own width of
        // 150; it reuses the back button's size and y.
        pX = ConfigScreen.SCREENWIDTH - mGiftTTR.getWidth();
        btnGift = new BaseButtonTop(pX, pY, pWidth, pHeight, mGiftTTR, mVertexBufferObjectManager);
        attachChild(btnGift);
        btnGift.setmIButtonSprite(this);
        mScene.registerTouchArea(btnGift);
        btnGift.setScale(0.9f);

        // The title is half the bar height with its region's 524:46 ratio, centred both ways. At a
        // bar height of 120 it is 60 high and about 683 wide.
        pHeight = getHeight() / 10 * 5;
        pWidth = pHeight * mTitleTTR.getWidth() / mTitleTTR.getHeight();
        pX = getWidth() / 2 - pWidth / 2;
        pY = getHeight() / 2 - pHeight / 2;
        Sprite mSpriteTitle = new Sprite(pX, pY, pWidth, pHeight, mTitleTTR, mVertexBufferObjectManager);
        attachChild(mSpriteTitle);
    }

    public void animation(final Rectangle mRectangle) {
        // A fade from 0 to 1 over one second runs alongside a scale from 0.8 to 1.2 and back to 1.
        // Each scale step lasts 0.5 seconds, so both parts finish together.
        AlphaModifier mAlphaModifier = new AlphaModifier(1, 0f, 1f);
        ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 0.8f, 1.2f);
        ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 1.2f, 1f);
        SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(mScaleModifier1, mScaleModifier2);

        ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mAlphaModifier, mEntityModifier);
        mRectangle.registerEntityModifier(mParallelEntityModifier);
    }

    @Override
    public Sprite onDown(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onUp(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onMove(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onClick(Sprite mSprite) {
        // These are two separate checks, but a sprite equals at most one button, so at most one
        // action runs.
        if (mSprite == btnBack) {
            mMainGame.onBackPressed();
        }
        if (mSprite == btnGift) {
            UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
        }
        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite mSprite) {
        return null;
    }
}
