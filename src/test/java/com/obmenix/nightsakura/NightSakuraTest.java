/*
 * Robolectric tests that drive the wallpaper engine, the settings screen and the launcher through
 * their Android lifecycle calls and check what each produces. The static helpers start an engine
 * on a 1080 by 1920 surface and advance the main looper clock. They then read the scene through
 * the renderer's object list: the object with id "items" and the generator with id "butterflies".
 * Start reuses these helpers.
 */
package com.obmenix.nightsakura;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.oge.objects.Generator;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NightSakuraTest {
    /**
     * Runs before every test and is called again inside the settings test: it sets API's static
     * settings field to null, so whatever API stored there earlier is dropped. Passing null as the
     * target works only because the field is static; for an instance field Field.set would throw
     * NullPointerException.
     */
    @Before
    public void newProcess() throws Exception {
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    /**
     * Calls the engine's lifecycle methods in this order: creation, surface creation, a 1080 by
     * 1920 surface change, then becoming visible. It then advances the main looper by millis so
     * posted work runs. The surface holders passed are null, so only the width and height reach
     * the engine.
     */
    static Wallpaper.OGEEngine startWallpaper(int millis) {
        Wallpaper.OGEEngine engine = (Wallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        idle(millis);
        return engine;
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs each task that falls due in
     * that span, including tasks that re-post themselves with a delay, so 10_000 passes ten
     * seconds of looper time without real waiting.
     */
    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The cast fails the test if the scene object with id "items" is not an Items.
     */
    static Items items(Wallpaper.OGEEngine engine) {
        return (Items) engine.getRenderer().getOgeContext().getObjects().get("items");
    }

    /**
     * Sends only an ACTION_DOWN at (x, y) with zero down and event times, then returns the last
     * item. When the touch adds nothing, this is the item that was already last, which the touch
     * test relies on.
     */
    static SceneObject touch(Wallpaper.OGEEngine engine, float x, float y) {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return items(engine).items.getLast();
    }

    /**
     * android.R.id.content holds the view given to setContentView; index picks a child of that
     * view, counting rows from 0 in the order they were added.
     */
    private static View row(Activity activity, int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void wallpaperRunsItsScene() {
        Wallpaper.OGEEngine engine = startWallpaper(10_000);
        assertTrue(engine.getRenderer().getOgeContext().getResources().getDrawer("branch") instanceof BranchDrawer);
        int branches = 0;
        // Every item must lie with z above -500 and at most 0, and each whose id starts with
        // branch.left. is counted as a branch.
        for (SceneObject item : items(engine).items) {
            assertTrue(item.getPosition()[2] > -500 && item.getPosition()[2] <= 0);
            branches += item.getId().startsWith("branch.left.") ? 1 : 0;
        }
        // Three or four left branches are required, plus at least four items that are not left
        // branches.
        assertTrue(branches >= 3 && branches <= 4 && items(engine).items.size() - branches >= 4);
        List<SceneObject> butterflies = ((Generator) engine.getRenderer().getOgeContext().getObjects().get("butterflies")).spawned;
        assertEquals(2, butterflies.size());
        for (SceneObject fly : butterflies) {
            float[] speed = fly.getSpeed();
            // atan2(x, y) measures the heading from the +y axis, so a butterfly flying straight up
            // would give 0, which the next line rejects.
            double heading = Math.atan2(speed[0], speed[1]);
            assertNotEquals(0, heading, 0);
            assertEquals(-Math.toDegrees(heading), fly.getRotation()[2], 0.01);
            // Subtracting speed times lifetime in seconds gives the x where the butterfly began,
            // provided its speed never changed. That x must equal heading/(π/3)*300, so a heading
            // of π/6 means it began at x = 150.
            assertEquals(heading / (Math.PI / 3) * 300, fly.getPosition()[0] - speed[0] * fly.getLifeTime() / 1000f, 0.5);
        }
        // Hiding the wallpaper must stop updates: the items' lifetime may not change over the next
        // second of looper time.
        engine.onVisibilityChanged(false);
        long lifeTime = items(engine).getLifeTime();
        idle(1000);
        assertEquals(lifeTime, items(engine).getLifeTime());
    }

    @Test
    public void touchSpawnsAGrowingButterflyWhereTheRayMeetsTheSpawnPlane() throws Exception {
        Wallpaper.OGEEngine engine = startWallpaper(100);
        float[] middle = touch(engine, 540, 960).getPosition();
        // This holds when z = -500 + |x| + |y|; a touch at the screen centre gives x and y near 0,
        // so z is near -500.
        assertEquals(-500, middle[2] - Math.abs(middle[0]) - Math.abs(middle[1]), 0.01);
        // This waits on the wall clock, not on looper time. The touch after it must spawn a new
        // item. The touch right after that, sent without waiting, must add nothing and so returns
        // the same item.
        Thread.sleep(80);
        SceneObject upperLeft = touch(engine, 100, 200);
        // Screen y grows downward, so a touch near the top left must land at negative x and
        // positive y.
        assertTrue(upperLeft.getPosition()[0] < 0 && upperLeft.getPosition()[1] > 0);
        assertEquals(upperLeft, touch(engine, 900, 900));
        idle(125);
        // Elements 0 and 1 of the model matrix are its first column's x and y, and their hypot is
        // the x scale when rotation is only about z. The scale must be about 75 after 125 ms and
        // exactly 150 after 325 ms.
        assertEquals(75, Math.hypot(upperLeft.getModelMatrix()[0], upperLeft.getModelMatrix()[1]), 10);
        idle(200);
        assertEquals(150, Math.hypot(upperLeft.getModelMatrix()[0], upperLeft.getModelMatrix()[1]), 0.01);
    }

    @Test
    public void settingsAreShownKeptAndAppliedByTheWallpaper() throws Exception {
        Settings activity = Robolectric.setupActivity(Settings.class);
        // Row 1 holds three views: the name, the seek bar and the text showing its value. Moving
        // the bar to 5 must change that text from 100% to 50%.
        ViewGroup speed = (ViewGroup) row(activity, 1);
        TextView label = (TextView) speed.getChildAt(2);
        assertEquals("Speed 100%", ((TextView) speed.getChildAt(0)).getText() + " " + label.getText());
        ((SeekBar) speed.getChildAt(1)).setProgress(5);
        assertEquals("50%", label.getText().toString());
        ((SeekBar) ((ViewGroup) row(activity, 2)).getChildAt(1)).setProgress(0);
        ((CheckBox) row(activity, 0)).setChecked(false);
        // Row 2's bar was set to 0 and the box in row 0 cleared. The settings that API builds from
        // the activity must now report the FREE work type.
        assertEquals(EWorkType.FREE, API.getSettings(activity).getWorkType());

        // Clears API's settings field again, so the wallpaper started next does not get whatever
        // the activity's read left there.
        newProcess();
        Wallpaper.OGEEngine engine = startWallpaper(7000);
        touch(engine, 540, 960);
        // After seven seconds and a touch, exactly two items must exist, all left branches with z
        // speed 50. This shows the saved choices reached the scene and the touch added nothing.
        assertEquals(2, items(engine).items.size());
        for (SceneObject item : items(engine).items) {
            assertTrue(item.getId().startsWith("branch.left.") && item.getSpeed()[2] == 50);
        }
    }

    @Test
    public void launcherOpensSettingsAndShowsAds() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // Row 0 is the settings button and row 1 the ad banner, whose text lists the unit ids it
        // was built with.
        assertEquals("Settings", ((TextView) row(launcher, 0)).getText().toString());
        row(launcher, 0).performClick();
        // Robolectric records the started intent instead of opening the activity, so the test can
        // check only its target class.
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ad: YOUR_AD_UNIT_ID_1, YOUR_AD_UNIT_ID_2", ((TextView) row(launcher, 1)).getText().toString());
    }
}
