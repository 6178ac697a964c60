// Stand-in for the engine's launcher screen.
package com.amaxsoftware.lwpsengine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.amaxsoftware.common.ads.AdsActivity;

public abstract class LauncherActivity extends AdsActivity {
    public abstract Class<?> getSettingsActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button settings = new Button(this);
        settings.setText("Settings");
        settings.setOnClickListener(v -> startActivity(new Intent(this, getSettingsActivityClass())));
        setContentRows(settings);
    }
}
