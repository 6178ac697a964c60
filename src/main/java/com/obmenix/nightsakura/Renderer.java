/*
 * Sets up the wallpaper scene and reapplies the settings on each update. initialize loads the
 * context, resource and scene configuration from assets, then registers a touch handler that
 * spawns a butterfly where the touch ray meets the z = -500 plane. It then creates the Items
 * container and fills the static branch ranges it reads. The touch handler reaches the scene
 * through static fields and the object registered as "items".
 */
package com.obmenix.nightsakura;

import android.content.Context;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Move;
import com.amaxsoftware.oge.utils.CollisionDetector;

public class Renderer extends WallpaperRenderer {
    /**
     * Written by API.ButterfliesGeneratorCheckbox.
     */
    public static boolean generateOnTouch = true;

    /**
     * These fields are static, so the 75 ms rate limit holds across calls and allows at most about
     * 13 spawns per second.
     */
    protected static long lastGenerationTime = 0;
    protected static long minGenerationPeriod = 75;
    /**
     * MAX_SIZE is the full-size scale multiplier, and MAX_SPEED is the length of the speed in the
     * x-y plane.
     */
    protected static final int MAX_SIZE = 150;
    protected static final int MAX_SPEED = 250;
    /**
     * Incremented after each use, so ids run touchItem.0, touchItem.1 and so on.
     */
    protected static int touchItemsCount = 0;

    public Renderer(Context c, OGEWallpaper context) {
        super(c, context);
    }

    @Override
    public void initialize(final OGEContext context) {
        ConfigurationReader reader = new ConfigurationReader(context);
        // Resources are read before Items is created, because the Branches and Sakura constructors
        // look up prototypes by name.
        reader.readContextConfigurationFromAssets("context.xml");
        reader.readResourcesConfigurationFromAssets("resources.xml");
        reader.readSceneConfigurationFromAssets("scene.xml");
        reader.readResourcesConfigurationFromAssets("glowworms/glowworms_res.xml");
        reader.readResourcesScenePair("glowworms/fireflies");
        reader.readResourcesSceneDir("butterflies");
        reader.readResourcesConfigurationFromAssets("sakura/res.xml");

        context.getSceneOnTouchBehaviours().add(new AOnTouchBehaviour(null) {
            @Override
            public void onTouch(MotionEvent event, OGEContext context, float[] near, float[] far) {
                OGEContext og = getOgeContext();

                if (generateOnTouch && System.currentTimeMillis() - lastGenerationTime > minGenerationPeriod) {
                    lastGenerationTime = System.currentTimeMillis();
                    // The ray from near to far is cut at z = -500, the same depth the generators
                    // spawn at.
                    float[] point = CollisionDetector.getCollisionPointWithZPlane(near, far, -500);
                    // nextInt(6) + 1 picks one of butterfly.1 to butterfly.6.
                    SceneObject obj = og.getResources().getObjectPrototype("butterfly." +
                            (og.getRandom().nextInt(6) + 1)).getNewInstance("touchItem." + touchItemsCount++);
                    ((Items)og.getObjects().get("items")).items.add(obj);
                    obj.setPosition(point);
                    obj.getBehaviours().add(new Move(null, og));
                    obj.setScaleMultiplier(MAX_SIZE);

                    // The heading is random over a full circle. An angle of pi/2 gives speed (250,
                    // 0, 110*SPEED_MULT) and z rotation -90.
                    double angle = og.getRandom().nextFloat() * Math.PI * 2;
                    obj.setSpeed(new float[]{(float) (MAX_SPEED * Math.sin(angle)), (float) (MAX_SPEED * Math.cos(angle)), 110*Items.SPEED_MULT});
                    obj.setRotation(new float[]{0, 0, -(float) (180 * angle / Math.PI)});

                    // Grow the butterfly to full size during its first 250 ms
                    obj.getBehaviours().add(new ASceneObjectBehaviour(null, og) {
                        @Override
                        public boolean dt(SceneObject object, long now, int dt, float step) {
                            // Scale grows linearly, so at lifetime 125 it is 75. From lifetime 250
                            // on it stays at 150, and the behaviour returns false on every call.
                            if (object.getLifeTime() > 250)
                                object.setScaleMultiplier(MAX_SIZE);
                            else {
                                object.setScaleMultiplier(MAX_SIZE * (object.getLifeTime() / 250f));
                            }

                            return false;
                        }

                        @Override
                        public ASceneObjectBehaviour getNewInstance() {
                            return null;
                        }
                    });
                }
            }
        });

        Items items = new Items("items", context);
        items.init(context);
        items.setZIndex(200);
        // Set before any branch spawns, since Branches.configurate reads them. x is fixed at -200,
        // y runs from 200 to -200, z is -500, and z rotation runs from -45 to -135.
        Items.branchesPosFrom = new float[]{-200, 200, -500};
        Items.branchesPosTo = new float[]{-200, -200, -500};
        Items.branchesScalingFrom = 0.3f;
        Items.branchesScalingTo = 0.35f;
        Items.branchesRotFrom = new float[]{0, 0, -45};
        Items.branchesRotTo = new float[]{0, 0, -135};
        context.getObjects().addObject(items);
    }

    @Override
    public void update() {
        // Reapplies every settings item on each update, so changes made in the settings screen
        // reach the static multipliers.
        API.getSettings(getContext()).apply(getOgeContext());
    }
}
