/*
 * Lazily builds one settings manager from settings.xml and keeps it in a static field, so the
 * settings screen and the renderer share the same instance. Its custom items copy saved values
 * into static fields of the scene code. The checkbox switches touch spawning on or off, and the
 * three seekbars scale movement speed and how often branches and petals spawn.
 */
package com.obmenix.nightsakura;

import android.content.Context;

import com.amaxsoftware.common.util.AppUtils;
import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {
    /**
     * Shared by every caller in the process; it stays null until the first getSettings call.
     */
    private static SettingsManager settings = null;

    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader reader = new SettingsReader();
                // These four classes are registered so that their XStream aliases in settings.xml
                // resolve to the subclasses below.
                reader.setAdditionalClassesWithAnnonations(new Class[]{ButterfliesGeneratorCheckbox.class,
                        MovementSpeed.class, SakuraIntensity.class, BranchesIntensity.class});
                settings = reader.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The work type comes from AppUtils.isProVersion and is set before init is called.
            settings.setWorkType(AppUtils.isProVersion(context) ? EWorkType.PRO : EWorkType.FREE);
            settings.init();
        }

        return settings;
    }

    @XStreamAlias("ButterfliesGeneratorCheckbox")
    public static class ButterfliesGeneratorCheckbox extends CheckBoxItem {
        @Override
        public void apply(OGEContext context) {
            Renderer.generateOnTouch = getState();
        }
    }

    @XStreamAlias("MovementSpeed")
    public static class MovementSpeed extends SeekbarItem {
        @Override
        public void updateSeekbarDescription(int progress) {
            // Shows the progress times ten as a percentage, so progress 7 reads "70%".
            setSeekBarDescription((progress * 10) + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // Dividing by ten turns value 10 into a multiplier of 1.0 and value 5 into 0.5; Items
            // reads it when it sets speeds and spawn periods.
            Items.SPEED_MULT = getValue() / 10f;
        }
    }

    @XStreamAlias("SakuraIntensity")
    public static class SakuraIntensity extends SeekbarItem {
        @Override
        public void updateSeekbarDescription(int progress) {
            setSeekBarDescription((progress * 10) + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // Same scale as the other seekbars; value 0 makes Sakura.calculateInstantiatePeriod
            // stop petal spawning.
            Items.SAKURA_INTENSITY_MULT = getValue() / 10f;
        }
    }

    @XStreamAlias("BranchesIntensity")
    public static class BranchesIntensity extends SeekbarItem {
        @Override
        public void updateSeekbarDescription(int progress) {
            setSeekBarDescription((progress * 10) + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // Value 0 makes Branches.calculateInstantiatePeriod stop branch spawning.
            Items.BRANCHES_INTENSITY_MULT = getValue() / 10f;
        }
    }
}
