// Stand-in for the AndEngine game activity base. No renderer: onCreate builds options, resources and the
// scene, shows a blank view and hands its touches to the scene in camera coordinates.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final Camera camera = onCreateEngineOptions().getCamera();
        onCreateResources();
        final Scene scene = onCreateScene();
        View view = new View(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                scene.onSceneTouchEvent(new TouchEvent(e.getX() * camera.getWidth() / v.getWidth(),
                        e.getY() * camera.getHeight() / v.getHeight(), e.getActionMasked()));
                return true;
            }
        });
        setContentView(view);
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    /** There is no update thread: runs at once. */
    public void runOnUpdateThread(Runnable pRunnable) {
        pRunnable.run();
    }
}
