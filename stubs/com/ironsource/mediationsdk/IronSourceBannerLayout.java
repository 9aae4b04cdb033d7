// Stand-in for the ironSource ad SDK's banner view: a solid box of the banner's height.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    BannerListener listener;
    boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setMinimumHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.YELLOW);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
