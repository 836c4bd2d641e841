/*
 * Builds a translucent black toolbar with a stretched background and six tool buttons in equal
 * slots from left to right, and turns their clicks into game actions. Textures are loaded and
 * children are created only in onAttached, so the buttons and the highlight do not exist before
 * the bar is attached. Each button is a scene touch area that reports back through the
 * IButtonSprite callbacks, and only onClick acts on them. A highlight rectangle is kept at x =
 * -1000 and moves under the overlay button while overlay mode is on.
 */
package com.melvozo.collage.frames.components;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import com.melvozo.collage.frames.Config;
import com.melvozo.collage.frames.MainGame;
import com.melvozo.collage.frames.base.BaseButton;
import com.melvozo.collage.frames.myinterface.IButtonSprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleBottom extends RectangleBaseNotClip implements IButtonSprite {

    BaseButton btnFrame, btnOverlay, btnSave, btnGallery, btnShare, btnMore;
    ITextureRegion mbtnSelectFrameTTR, mbtnOverlayTTR, mbtnSaveTTR, mbtnShareTTR, mbtnGalleryTTR, mbtnMoreTTR;
    ITextureRegion mBgTTR;
    /**
     * Highlight behind the active tool; it is hidden by parking it at x = -1000, and its y stays
     * 0.
     */
    Rectangle mRectangleSelect;

    public RectangleBottom(MainGame mainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        setColor(Color.BLACK);
        setAlpha(0.1f);
    }

    @Override
    public void loadResource() {
        // Only the frame button's size ratio feeds the layout; every button is then sized to its
        // slot, not to these 150 by 150 source sizes.
        mbtnSelectFrameTTR = mMainGame.loadTextureRegion("bottom/", "btn_frame.png", 150, 150, mListBitmapTextureAtlas);
        mbtnOverlayTTR = mMainGame.loadTextureRegion("bottom/", "btn_overlays.png", 150, 150, mListBitmapTextureAtlas);
        mbtnSaveTTR = mMainGame.loadTextureRegion("bottom/", "btn_save.png", 150, 150, mListBitmapTextureAtlas);
        mbtnShareTTR = mMainGame.loadTextureRegion("bottom/", "btn_share.png", 150, 150, mListBitmapTextureAtlas);
        mbtnGalleryTTR = mMainGame.loadTextureRegion("bottom/", "btn_gallery.png", 150, 150, mListBitmapTextureAtlas);
        mbtnMoreTTR = mMainGame.loadTextureRegion("bottom/", "btn_more.png", 150, 150, mListBitmapTextureAtlas);
        mBgTTR = mMainGame.loadTextureRegion("bottom/", "bg_bottom_main.png", 720, 120, mListBitmapTextureAtlas);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Must run before iniRectangleToolsBottom, which reads the size of the frame button
        // region.
        loadResource();

        Sprite mSpriteBG = new Sprite(0, 0, getWidth(), getHeight(), mBgTTR, mVertexBufferObjectManager);
        attachChild(mSpriteBG);

        iniRectangleToolsBottom();
    }

    public void iniRectangleToolsBottom() {
        // The bar is split into six equal slots, and every button keeps the frame icon's ratio. A
        // 720 by 120 bar gives 120-wide slots and 120 by 120 buttons; at 720 by 100 a 120-high
        // button is too tall, so both sides drop to 100.
        float pWidthStart = (getWidth() / 6f);
        float pWidth = pWidthStart;
        float pHeight = pWidth * mbtnSelectFrameTTR.getHeight() / mbtnSelectFrameTTR.getWidth();
        if (pHeight > getHeight()) {
            pWidth = getHeight();
            pHeight = pWidth * mbtnSelectFrameTTR.getHeight() / mbtnSelectFrameTTR.getWidth();
        }

        float pX = 0f;
        float pY = getHeight() / 2 - pHeight / 2;
        int index = 0;

        // selection highlight, kept off-screen until a tool is active
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        // Index 0 would put it one slot to the left of the bar, but only its one-button width and
        // full bar height matter, since setPosition parks it next.
        mRectangleSelect = new Rectangle(pX, 0, pWidth, getHeight(), mVertexBufferObjectManager);
        mRectangleSelect.setColor(.08627451f, .18823529f, .20784314f);
        mRectangleSelect.setPosition(-1000, 0);
        attachChild(mRectangleSelect);

        index++;
        // Button index i is centred in slot i - 1. With 120-wide slots and 100-wide buttons, index
        // 1 gives 120 - 60 - 50 = 10 and index 2 gives 130.
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        btnFrame = new BaseButton(pX, pY, pWidth, pHeight, mbtnSelectFrameTTR, mVertexBufferObjectManager);
        btnFrame.setmIButtonSprite(this);
        // Without this registration the scene never passes touches to the button, even though the
        // button is drawn.
        mScene.registerTouchArea(btnFrame);
        attachChild(btnFrame);

        index++;
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        btnOverlay = new BaseButton(pX, pY, pWidth, pHeight, mbtnOverlayTTR, mVertexBufferObjectManager);
        btnOverlay.setmIButtonSprite(this);
        mScene.registerTouchArea(btnOverlay);
        attachChild(btnOverlay);

        index++;
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        btnGallery = new BaseButton(pX, pY, pWidth, pHeight, mbtnGalleryTTR, mVertexBufferObjectManager);
        btnGallery.setmIButtonSprite(this);
        mScene.registerTouchArea(btnGallery);
        attachChild(btnGallery);

        index++;
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        btnSave = new BaseButton(pX, pY, pWidth, pHeight, mbtnSaveTTR, mVertexBufferObjectManager);
        btnSave.setmIButtonSprite(this);
        mScene.registerTouchArea(btnSave);
        attachChild(btnSave);


        index++;
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        btnShare = new BaseButton(pX, pY, pWidth, pHeight, mbtnShareTTR, mVertexBufferObjectManager);
        btnShare.setmIButtonSprite(this);
        mScene.registerTouchArea(btnShare);
        attachChild(btnShare);

        // last item
        index++;
        pX = index * pWidthStart - pWidthStart / 2 - pWidth / 2;
        btnMore = new BaseButton(pX, pY, pWidth, pHeight, mbtnMoreTTR, mVertexBufferObjectManager);
        btnMore.setmIButtonSprite(this);
        mScene.registerTouchArea(btnMore);
        attachChild(btnMore);

    }

    /**
     * Press, release, move and move-out are ignored, and every callback here returns null.
     */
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
    public Sprite onClick(final Sprite mSprite) {
        if (mSprite == btnFrame) {
            mMainGame.nextSelectFrame();
        } else if (mSprite == btnOverlay) {

            // The result of clickButtonOverlay, read inside MyLibUtil.handlerDoWork, decides
            // whether the highlight jumps to the button's x or goes back off-screen.
            MyLibUtil.handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    if (mMainGame.clickButtonOverlay()) {
                        mRectangleSelect.setPosition(mSprite.getX(), mRectangleSelect.getY());
                    } else {
                        mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
                    }
                }
            });

        } else if (mSprite == btnGallery) {
            mMainGame.showDialogChooseImage();
        } else if (mSprite == btnSave) {
            // The file name is Config.NAME_PHOTO_SAVE, then the current time in milliseconds, then
            // .png; sharing differs only in passing the SHARE mode string.
            mMainGame.capture(Config.NAME_PHOTO_SAVE + "" + System.currentTimeMillis() + ".png", "SAVE", null, null);
        } else if (mSprite == btnShare) {
            mMainGame.capture(Config.NAME_PHOTO_SAVE + "" + System.currentTimeMillis() + ".png", "SHARE", null, null);
        } else if (mSprite == btnGallery) {
            try {
                UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
            } catch (Exception e) {
            }
        } else if (mSprite == btnMore) {
            // There is no try/catch here, so an exception from UtilLib reaches the caller.
            UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
        }
        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite mSprite) {
        return null;
    }

    /**
     * onAttached must have run first, because mRectangleSelect is created there; the highlight's y
     * is kept.
     */
    public void hideRectangleSelect() {
        mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
    }
}
