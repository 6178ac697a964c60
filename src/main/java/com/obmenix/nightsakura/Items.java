/*
 * Runs the scene's moving content: a container object holds a list of live items and generators
 * that periodically clone random prototypes into it. On each frame, dt advances every item, drops
 * items from the front of the list once they pass z = 0, and then lets each generator spawn.
 * Generators time themselves from the container's lifetime and read static multipliers written by
 * the settings items. Branch placement reads static ranges that must be filled before the first
 * branch spawns. draw walks the list from the tail, so the newest items are painted first.
 */
package com.obmenix.nightsakura;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Move;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.objects.configurators.Basic;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Items extends SceneObject {
    public static boolean SAKURA_ENABLED = true;

    /**
     * Written by API's seekbar items. A value of 1 leaves the base period unchanged, and 0 stops
     * that generator.
     */
    public static float BRANCHES_INTENSITY_MULT = 1;
    public static float SAKURA_INTENSITY_MULT = 1;

    /**
     * Scales the z speed of new branches, petals and touch butterflies, and also divides the spawn
     * periods. At 2, a branch moves at z speed 200 and spawns every 750, so speed times period,
     * the spacing in depth, stays the same.
     */
    public static float SPEED_MULT = 1;

    /**
     * Filled by Renderer.initialize. Only index 2 of the rotation arrays is read.
     */
    public static float branchesPosFrom[];
    public static float branchesPosTo[];
    public static float branchesScalingFrom;
    public static float branchesScalingTo;
    public static float branchesRotFrom[];
    public static float branchesRotTo[];

    /**
     * Ordered oldest first; generators and the touch handler append to the tail.
     */
    protected LinkedList<SceneObject> items = new LinkedList<>();
    public ArrayList<Generator> generators = new ArrayList<>();

    public Items(String id, OGEContext context) {
        super(id, context);
    }

    @Override
    public void dt(long now, int dt, float step) {
        super.dt(now, dt, step);

        if (items.size() > 0) {
            for (SceneObject object : items) {
                object.dt(now, dt, step);
            }

            // Only the head is checked, so an item past z = 0 stays in the list until every older
            // item ahead of it has also passed.
            SceneObject front = items.peek();
            while (front != null && front.getPosition()[2] > 0) {
                items.poll();
                front = items.peek();
            }
        }

        // Generators run after removal, so a newly spawned item is first advanced on the next
        // frame.
        for (Generator g : generators) {
            g.dt(now, dt, step);
        }
    }

    /**
     * Same placement as Branches.configurate, but with a fixed z speed of 100 and no SPEED_MULT.
     */
    protected void configurateBranch(SceneObject object) {
        object.setPosition(Basic.getRandFloatArray(branchesPosFrom, branchesPosTo, getScene().getRandom()));
        object.setSpeed(new float[]{0, 0, 100});
        object.getBehaviours().add(new Move(null, getScene()));
        object.setScaleMultiplier(Basic.getRand(branchesScalingFrom, branchesScalingTo, getScene().getRandom()));
        object.getRotation()[2] = Basic.getRand(branchesRotFrom[2], branchesRotTo[2], getScene().getRandom());
    }

    @Override
    public void draw() {
        Iterator<SceneObject> i = items.descendingIterator();

        while (i.hasNext()) {
            i.next().draw();
        }
    }

    public void init(OGEContext context) {
        generators.add(new Branches(context));
        generators.add(new Sakura(context));
    }

    /**
     * An inner class that uses the enclosing container's lifetime, scene and items list.
     */
    public class Generator {
        public SceneObject[] prototypes;
        public float instantiatePeriod = 1000;
        public float lastInstantiateTime = 0;
        public List<AObjectConfigurator> configurators = new ArrayList<>();
        public List<ASceneObjectBehaviour> standartBehaviours = new ArrayList<>();

        public Generator(OGEContext context) {
        }

        public void dt(long now, int dt, float step) {
            // Timing uses the container's lifetime, not now, and spawns at most one object per
            // frame. With Branches at both multipliers 1, a spawn happens once more than 1500 has
            // passed since the last one.
            if (getLifeTime() - lastInstantiateTime > calculateInstantiatePeriod()) {
                lastInstantiateTime = getLifeTime();
                SceneObject object = instantiate();
                // The object is configured before it is appended, so its first dt already sees its
                // final position, speed and behaviours.
                configurate(object);
                items.add(object);
            }
        }

        public void configurate(SceneObject object) {
            for (AObjectConfigurator c : configurators) {
                c.configurate(object, getScene());
            }

            for (ASceneObjectBehaviour b : standartBehaviours) {
                // Each object gets its own copy of every standard behaviour through
                // getNewInstance.
                object.getBehaviours().add(b.getNewInstance());
            }
        }

        public SceneObject instantiate() {
            SceneObject obj = prototypes[getScene().getRandom().nextInt(prototypes.length)];
            return obj.getNewInstance(obj.getId() + ": " + getLifeTime());
        }

        public float calculateInstantiatePeriod() {
            return instantiatePeriod;
        }

        public float getInstantiatePeriod() {
            return instantiatePeriod;
        }

        public void setInstantiatePeriod(float period) {
            this.instantiatePeriod = period;
        }

        public SceneObject[] getPrototypes() {
            return prototypes;
        }

        public void setPrototypes(SceneObject[] prototypes) {
            this.prototypes = prototypes;
        }

        public float getLastInstantiateTime() {
            return lastInstantiateTime;
        }

        public List<AObjectConfigurator> getConfigurators() {
            return configurators;
        }

        public List<ASceneObjectBehaviour> getStandartBehaviours() {
            return standartBehaviours;
        }
    }

    public class Branches extends Generator {
        public Branches(OGEContext context) {
            super(context);

            prototypes = new SceneObject[2];
            prototypes[0] = context.getResources().getObjectPrototype("branch.left.1");
            prototypes[1] = context.getResources().getObjectPrototype("branch.left.2");
            setInstantiatePeriod(1500);
        }

        /**
         * Replaces the base configurate entirely, so the configurators and standard behaviour
         * lists are not applied; it adds its own Move.
         */
        public void configurate(SceneObject object) {
            object.setPosition(Basic.getRandFloatArray(branchesPosFrom, branchesPosTo, getScene().getRandom()));
            object.setSpeed(new float[]{0, 0, 100 * SPEED_MULT});
            object.getBehaviours().add(new Move(null, getScene()));
            object.setScaleMultiplier(Basic.getRand(branchesScalingFrom, branchesScalingTo, getScene().getRandom()));
            object.getRotation()[2] = Basic.getRand(branchesRotFrom[2], branchesRotTo[2], getScene().getRandom());
        }

        public float calculateInstantiatePeriod() {
            if (BRANCHES_INTENSITY_MULT == 0) {
                return Float.MAX_VALUE;
            }
            // With intensity 0.5 and speed 1 the period is 1500 / 0.5 = 3000. With SPEED_MULT 0,
            // float division gives Infinity, which also blocks spawning.
            return getInstantiatePeriod() / (BRANCHES_INTENSITY_MULT * SPEED_MULT);
        }

    }

    public class Sakura extends Generator {
        public Sakura(OGEContext context) {
            super(context);

            prototypes = new SceneObject[5];
            prototypes[0] = context.getResources().getObjectPrototype("sakura.petal.1");
            prototypes[1] = context.getResources().getObjectPrototype("sakura.petal.2");
            prototypes[2] = context.getResources().getObjectPrototype("sakura.petal.3");
            prototypes[3] = context.getResources().getObjectPrototype("sakura.petal.4");
            prototypes[4] = context.getResources().getObjectPrototype("sakura.petal.5");

            // Every petal receives a copy of Move and of a z rotation of 120.
            standartBehaviours.add(new Move(null, context));
            standartBehaviours.add(new Rotation(new float[]{0, 0, 120}, context));

            // Basic picks each component between from and to: x from -300 to 0, y from 450 to 750,
            // z fixed at -500. Speeds range from 40 to 60 in x and -150 to -225 in y, with z at
            // 100; scale is fixed at 75.
            Basic conf = new Basic(new Parameters(), context);
            conf.setPositionFrom(new float[]{-300, 750, -500});
            conf.setPositionTo(new float[]{0, 450, -500});
            conf.setSpeedFrom(new float[]{40, -150, 100});
            conf.setSpeedTo(new float[]{60, -225, 100});
            conf.setScalingFrom(new float[]{75, 75, 75});
            conf.setScalingTo(new float[]{75, 75, 75});

            configurators.add(conf);
        }

        @Override
        public void configurate(SceneObject object) {
            super.configurate(object);
            // Petals use the drawer registered under "branch" instead of their prototype's drawer.
            object.setModelDrawer(getScene().getResources().getDrawer("branch"));

            // Only the z speed is scaled, so the fall and drift stay the same while the approach
            // rate follows the setting.
            object.getSpeed()[2] *= SPEED_MULT;
        }

        public float calculateInstantiatePeriod() {
            if (SAKURA_INTENSITY_MULT == 0) {
                return Float.MAX_VALUE;
            }
            // Sakura keeps the Generator default base period of 1000.
            return getInstantiatePeriod() / (SAKURA_INTENSITY_MULT * SPEED_MULT);
        }
    }
}
