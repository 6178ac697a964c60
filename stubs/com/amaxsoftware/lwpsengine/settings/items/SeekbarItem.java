// Stand-in for the engine's seek bar settings item.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SeekbarItem extends SettingsItem implements SeekBar.OnSeekBarChangeListener {
    @XStreamAsAttribute
    private int value;
    @XStreamAsAttribute
    private int max;
    private transient TextView description;

    public int getValue() {
        return value;
    }

    public abstract void updateSeekbarDescription(int progress);

    public void setSeekBarDescription(String text) {
        description.setText(text);
    }

    @Override
    public void load(SharedPreferences preferences) {
        value = preferences.getInt(key, value);
    }

    @Override
    public View createView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(title);
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(value);
        description = new TextView(context);
        updateSeekbarDescription(value);
        bar.setOnSeekBarChangeListener(this);
        row.addView(name);
        row.addView(bar);
        row.addView(description);
        return row;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        value = progress;
        getPreferences(seekBar.getContext()).edit().putInt(key, progress).apply();
        updateSeekbarDescription(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
