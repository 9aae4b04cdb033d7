/*
 * Shows an ironSource banner under a game view. The first showBanner call runs initIronSource,
 * which swaps in the activity_main layout, stores the activity and moves the surface view into the
 * game container. It then calls reloadBanner, which builds and loads a new banner in the banner
 * container. Later showBanner calls and failed loads also go through reloadBanner, which needs
 * mActivity set and drops calls within five seconds of the last accepted one.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravelor.gun.offline.games.resources.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unitoolkit.UniUtils;

public class IronSourceHelper {

    private static boolean isShow = false;
    public static IronSourceBannerLayout banner;
    public static Activity mActivity;
    public static String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * Starts at zero, so the first reload passes the five-second check.
     */
    public static long lastLoadBannerTime = 0;

    public static Activity getMainActivity() {
        return mActivity;
    }

    public static void initIronSource(Activity activity, View surfaceView) {
        if (UniUtils.inBlacklist()) return;
        activity.setContentView(R.layout.activity_main);
        mActivity = activity;
        IronSource.init(mActivity, APP_KEY, IronSource.AD_UNIT.BANNER);
        FrameLayout gameContainer = activity.findViewById(R.id.gameContainer);
        gameContainer.setBackgroundColor(Color.BLACK);
        gameContainer.addView(surfaceView);
    }

    public static void reloadBanner() {
        if (UniUtils.inBlacklist()) return;
        mActivity.runOnUiThread(() -> {
            // 限制横幅重新加载：5 秒内最多一次
            long currentTime = System.currentTimeMillis();
            // For example, a load accepted at 10000 ms blocks a call at 13000 ms (3000 < 5000) but
            // allows one at 15000 ms.
            if (currentTime - lastLoadBannerTime < 5000) {
                return;
            }
            lastLoadBannerTime = currentTime;

            FrameLayout bannerContainer = mActivity.findViewById(R.id.bannerContainer);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The old banner is destroyed before the static field is replaced, and the container
            // is emptied before the new view is added, so one banner stays attached.
            IronSource.destroyBanner(banner);
            banner = IronSource.createBanner(mActivity, ISBannerSize.BANNER);
            banner.setBannerListener(new IronSourceBannerListener());
            bannerContainer.removeAllViews();
            bannerContainer.addView(banner,0, lp);
            IronSource.loadBanner(banner);
        });
    }

    public static void showBanner(Activity activity, View surfaceView) {
        if (UniUtils.inBlacklist()) return;
        // isShow is set before the UI-thread task runs, so a second call that arrives before init
        // finishes finds mActivity null and does nothing.
        if (isShow) {
            if (mActivity != null) reloadBanner();
            return;
        }

        isShow = true;

        activity.runOnUiThread(() -> {
            try {
                // 首先，初始化
                initIronSource(activity, surfaceView);

                // 加载横幅广告
                reloadBanner();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {

            }
        });
    }
}
