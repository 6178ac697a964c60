// Stand-in for the engine's settings item.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SettingsItem {
    @XStreamAsAttribute
    protected String key;
    @XStreamAsAttribute
    protected String title;

    public abstract void load(SharedPreferences preferences);

    public abstract View createView(Context context);

    public abstract void apply(OGEContext context);

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
