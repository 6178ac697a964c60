// Stand-in for the engine's settings manager.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
    @XStreamImplicit
    private List<SettingsItem> items = new ArrayList<>();
    transient Context context;
    private transient EWorkType workType;

    public void setWorkType(EWorkType workType) {
        this.workType = workType;
    }

    public EWorkType getWorkType() {
        return workType;
    }

    public List<SettingsItem> getItems() {
        return items;
    }

    public void init() {
        for (SettingsItem item : items) {
            item.load(SettingsItem.getPreferences(context));
        }
    }

    public void apply(OGEContext context) {
        for (SettingsItem item : items) {
            item.apply(context);
        }
    }
}
