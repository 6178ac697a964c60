// Stand-in for the engine's generator.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.behaviours.Move;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.List;

public class Generator extends SceneObject {
    public final List<AObjectConfigurator> configurators = new ArrayList<>();
    public final List<SceneObject> spawned = new ArrayList<>();
    private final Parameters params;
    private final float period, life;
    private long lastSpawn;

    public Generator(String id, OGEContext scene, Parameters params) {
        super(id, scene);
        this.params = params;
        period = params.getFloat("period");
        life = params.getFloat("life");
    }

    @Override
    public void dt(long now, int dt, float step) {
        super.dt(now, dt, step);
        if (getLifeTime() - lastSpawn >= period) {
            lastSpawn = getLifeTime();
            String[] prototypes = params.get("prototypes").split(",");
            String id = prototypes[getScene().getRandom().nextInt(prototypes.length)];
            SceneObject object = getScene().getResources().getObjectPrototype(id).getNewInstance(id + ": " + lastSpawn);
            for (AObjectConfigurator configurator : configurators) {
                configurator.configurate(object, getScene());
            }
            object.getBehaviours().add(new Move(null, getScene()));
            spawned.add(object);
        }
        for (SceneObject object : spawned) {
            object.dt(now, dt, step);
        }
        spawned.removeIf(object -> object.getLifeTime() > life);
    }

    @Override
    public void draw() {
        for (SceneObject object : spawned) {
            object.draw();
        }
    }
}
