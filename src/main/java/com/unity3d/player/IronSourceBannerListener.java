/*
 * Reacts to banner events from the ironSource SDK. The first successful load shrinks the game
 * container on the UI thread to make room for the banner, and a failed load asks IronSourceHelper
 * for a new banner.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravelor.gun.offline.games.resources.R;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class IronSourceBannerListener implements BannerListener {
    /**
     * Static, so every listener that reloadBanner creates shares it, and only the first load
     * across them resizes the container.
     */
    public static boolean initFlag = false;
    @Override
    public void onBannerAdLoaded() {
        if (initFlag) return;
        initFlag = true;
        Activity mainActivity = IronSourceHelper.getMainActivity();
        mainActivity.runOnUiThread(() -> {
            try {
                FrameLayout gameContainer = mainActivity.findViewById(R.id.gameContainer);
                FrameLayout bannerContainer = mainActivity.findViewById(R.id.bannerContainer);
                ViewGroup.LayoutParams lp = gameContainer.getLayoutParams();
                // Only half the banner height is subtracted: a 1920-pixel container with a
                // 150-pixel banner becomes 1920 - 75 = 1845 pixels.
                lp.height = gameContainer.getHeight() - (bannerContainer.getHeight() / 2);
                gameContainer.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        IronSourceHelper.reloadBanner();
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
