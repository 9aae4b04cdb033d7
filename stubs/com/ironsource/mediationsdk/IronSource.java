// Stand-in for the ironSource ad SDK: no network, no ads.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class IronSource {

    public enum AD_UNIT { BANNER }

    private static String appKey;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) banner.destroyed = true;
    }

    // Completes later, as a load does: after the banner is laid out.
    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.post(() -> {
            if (banner.destroyed) return;
            if (!appKey.isEmpty()) banner.listener.onBannerAdLoaded();
            else banner.listener.onBannerAdLoadFailed(new IronSourceError());
        });
    }
}
