// Stand-in for the engine's scene object.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.resources.models.Model;

import java.util.ArrayList;
import java.util.List;

public class SceneObject implements Cloneable {
    private String id;
    private final OGEContext scene;
    private float[] position = new float[3];
    private float[] speed = new float[3];
    private float[] rotation = new float[3];
    private float[] scaling = {1, 1, 1};
    private float scaleMultiplier = 1;
    private int zIndex;
    private long lifeTime;
    private List<ASceneObjectBehaviour> behaviours = new ArrayList<>();
    private IDrawer drawer;
    protected Model model;

    public SceneObject(String id, OGEContext scene) {
        this.id = id;
        this.scene = scene;
    }

    public void dt(long now, int dt, float step) {
        lifeTime += dt;
        for (ASceneObjectBehaviour behaviour : behaviours) {
            behaviour.dt(this, now, dt, step);
        }
    }

    public void draw() {
        if (drawer != null) {
            drawer.draw(this);
        }
    }

    public SceneObject getNewInstance(String newId) {
        try {
            SceneObject copy = (SceneObject) clone();
            copy.id = newId;
            copy.lifeTime = 0;
            copy.position = position.clone();
            copy.speed = speed.clone();
            copy.rotation = rotation.clone();
            copy.scaling = scaling.clone();
            copy.behaviours = new ArrayList<>();
            for (ASceneObjectBehaviour behaviour : behaviours) {
                copy.behaviours.add(behaviour.getNewInstance());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public float[] getModelMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, position[0], position[1], position[2]);
        Matrix.rotateM(matrix, 0, rotation[2], 0, 0, 1);
        Matrix.rotateM(matrix, 0, rotation[1], 0, 1, 0);
        Matrix.rotateM(matrix, 0, rotation[0], 1, 0, 0);
        Matrix.scaleM(matrix, 0, scaling[0] * scaleMultiplier, scaling[1] * scaleMultiplier, scaling[2] * scaleMultiplier);
        return matrix;
    }

    public String getId() {
        return id;
    }

    public OGEContext getScene() {
        return scene;
    }

    public float[] getPosition() {
        return position;
    }

    public void setPosition(float[] position) {
        this.position = position;
    }

    public float[] getSpeed() {
        return speed;
    }

    public void setSpeed(float[] speed) {
        this.speed = speed;
    }

    public float[] getRotation() {
        return rotation;
    }

    public void setRotation(float[] rotation) {
        this.rotation = rotation;
    }

    public void setScaling(float[] scaling) {
        this.scaling = scaling;
    }

    public void setScaleMultiplier(float scaleMultiplier) {
        this.scaleMultiplier = scaleMultiplier;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public long getLifeTime() {
        return lifeTime;
    }

    public List<ASceneObjectBehaviour> getBehaviours() {
        return behaviours;
    }

    public Model getModel() {
        return model;
    }

    public void setModelDrawer(IDrawer drawer) {
        this.drawer = drawer;
    }
}
