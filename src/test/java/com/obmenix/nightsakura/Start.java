/*
 * Runs as a JUnit test with no assertions, so it passes unless a step throws. It prints the
 * launcher's and settings screen's text, then every scene object and its children with positions
 * after ten seconds, a touch and half a second more. It reuses NightSakuraTest's helpers.
 */
package com.obmenix.nightsakura;

import static org.robolectric.Shadows.shadowOf;

import com.amaxsoftware.oge.objects.Generator;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The start: runs the app as Android would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // innerText gathers the text of the whole view tree into one string.
        System.out.println("Launcher: " + shadowOf(Robolectric.setupActivity(Launcher.class).getWindow().getDecorView()).innerText());
        System.out.println("Settings: " + shadowOf(Robolectric.setupActivity(Settings.class).getWindow().getDecorView()).innerText());
        System.out.println("Wallpaper, after 10 s and a touch:");
        // NightSakuraTest's @Before reset of API's settings field does not run for this class.
        Wallpaper.OGEEngine engine = NightSakuraTest.startWallpaper(10_000);
        NightSakuraTest.touch(engine, 300, 700);
        NightSakuraTest.idle(500);
        // Walks the top-level scene objects. Only Items and Generator have their children listed;
        // any other type gets an empty list and prints no child lines.
        for (SceneObject object : engine.getRenderer().getOgeContext().getObjects()) {
            System.out.println(object.getId() + " at " + Arrays.toString(object.getPosition()));
            for (SceneObject child : object instanceof Items ? ((Items) object).items
                    : object instanceof Generator ? ((Generator) object).spawned : List.<SceneObject>of()) {
                System.out.println("  " + child.getId() + " at " + Arrays.toString(child.getPosition()));
            }
        }
    }
}
