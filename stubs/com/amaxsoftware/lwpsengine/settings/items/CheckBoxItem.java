// Stand-in for the engine's checkbox settings item.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class CheckBoxItem extends SettingsItem {
    @XStreamAsAttribute
    private boolean state;

    public boolean getState() {
        return state;
    }

    @Override
    public void load(SharedPreferences preferences) {
        state = preferences.getBoolean(key, state);
    }

    @Override
    public View createView(Context context) {
        CheckBox box = new CheckBox(context);
        box.setText(title);
        box.setChecked(state);
        box.setOnCheckedChangeListener((b, checked) -> {
            state = checked;
            getPreferences(context).edit().putBoolean(key, checked).apply();
        });
        return box;
    }
}
