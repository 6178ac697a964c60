// Stand-in for the engine's wallpaper renderer.
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;

public abstract class WallpaperRenderer {
    private final Context context;
    private OGEContext ogeContext;
    private int width = 1, height = 1;
    private long lastFrame;

    public WallpaperRenderer(Context c, OGEWallpaper wallpaper) {
        context = c;
    }

    public abstract void initialize(OGEContext context);

    public abstract void update();

    public Context getContext() {
        return context;
    }

    public OGEContext getOgeContext() {
        return ogeContext;
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        if (ogeContext != null) {
            ogeContext.setViewport(width, height);
        }
    }

    public void onDrawFrame() {
        long now = SystemClock.uptimeMillis();
        if (ogeContext == null) {
            ogeContext = new OGEContext(context);
            initialize(ogeContext);
            ogeContext.setViewport(width, height);
            lastFrame = now;
        }
        int dt = (int) Math.min(now - lastFrame, 100);
        lastFrame = now;
        update();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        ogeContext.dt(now, dt);
        ogeContext.draw();
    }

    public void onTouch(MotionEvent event) {
        if (ogeContext == null) {
            return;
        }
        float[] near = unproject(event.getX(), event.getY(), -1);
        float[] far = unproject(event.getX(), event.getY(), 1);
        for (AOnTouchBehaviour behaviour : ogeContext.getSceneOnTouchBehaviours()) {
            behaviour.onTouch(event, ogeContext, near, far);
        }
    }

    private float[] unproject(float x, float y, float depth) {
        float[] viewProjection = new float[16];
        Matrix.multiplyMM(viewProjection, 0, ogeContext.getProjectionMatrix(), 0, ogeContext.getViewMatrix(), 0);
        Matrix.invertM(viewProjection, 0, viewProjection, 0);
        float[] point = new float[4];
        Matrix.multiplyMV(point, 0, viewProjection, 0, new float[]{2 * x / width - 1, 1 - 2 * y / height, depth, 1}, 0);
        return new float[]{point[0] / point[3], point[1] / point[3], point[2] / point[3]};
    }
}
