// Stand-in for the engine's settings screen.
package com.amaxsoftware.lwpsengine.settings;

import android.os.Bundle;
import android.view.View;

import com.amaxsoftware.common.ads.AdsActivity;

public abstract class SettingsActivity extends AdsActivity {
    public abstract SettingsManager getSettingsManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentRows(getSettingsManager().getItems().stream().map(item -> item.createView(this)).toArray(View[]::new));
    }
}
