// Stand-in for the engine's context.
package com.amaxsoftware.oge;

import android.content.Context;
import android.opengl.Matrix;

import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OGEContext {
    private final Context context;
    private final Random random = new Random();
    private final Resources resources = new Resources();
    private final Objects objects = new Objects();
    private final List<AOnTouchBehaviour> onTouchBehaviours = new ArrayList<>();
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    public final Parameters camera = new Parameters();

    public OGEContext(Context context) {
        this.context = context;
    }

    public Context getAndroidContext() {
        return context;
    }

    public Random getRandom() {
        return random;
    }

    public Resources getResources() {
        return resources;
    }

    public Objects getObjects() {
        return objects;
    }

    public List<AOnTouchBehaviour> getSceneOnTouchBehaviours() {
        return onTouchBehaviours;
    }

    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public void setViewport(int width, int height) {
        float[] eye = camera.getFloats("eye");
        Matrix.setLookAtM(viewMatrix, 0, eye[0], eye[1], eye[2], eye[0], eye[1], eye[2] - 1, 0, 1, 0);
        Matrix.perspectiveM(projectionMatrix, 0, camera.getFloat("fov"), (float) width / height,
                camera.getFloat("near"), camera.getFloat("far"));
    }

    public void dt(long now, int dt) {
        for (SceneObject object : objects) {
            object.dt(now, dt, dt / 1000f);
        }
    }

    public void draw() {
        List<SceneObject> sorted = new ArrayList<>(objects);
        sorted.sort(Comparator.comparingInt(SceneObject::getZIndex));
        for (SceneObject object : sorted) {
            object.draw();
        }
    }

    public static class Resources {
        public final Map<String, SceneObject> prototypes = new HashMap<>();
        public final Map<String, IDrawer> drawers = new HashMap<>();

        public SceneObject getObjectPrototype(String id) {
            return prototypes.get(id);
        }

        public IDrawer getDrawer(String id) {
            return drawers.get(id);
        }
    }

    public static class Objects extends ArrayList<SceneObject> {
        public SceneObject get(String id) {
            return stream().filter(object -> object.getId().equals(id)).findFirst().orElse(null);
        }

        public void addObject(SceneObject object) {
            add(object);
        }
    }
}
