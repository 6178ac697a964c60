// Stand-in for the ad service: a plain banner, no network.
package com.amaxsoftware.lwpsengine.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
    private final String[] units;

    public GPSAdsManager(String... units) {
        this.units = units;
    }

    @Override
    public View createBanner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad: " + String.join(", ", units));
        return banner;
    }
}
