// Stand-in for the ads manager interface that the activities use.
package com.amaxsoftware.common.ads;

import android.content.Context;
import android.view.View;

public interface IActivityAdsManager {
    View createBanner(Context context);
}
