// Stand-in for the engine's activity base.
package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AdsActivity extends Activity {
    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    protected void setContentRows(View... rows) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (View row : rows) {
            layout.addView(row);
        }
        if (displayAds()) {
            layout.addView(createAdsManager().createBanner(this));
        }
        setContentView(layout);
    }
}
