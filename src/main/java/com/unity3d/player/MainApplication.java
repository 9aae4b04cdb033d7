/*
 * Sets up the application process by installing multidex support while the base context attaches,
 * then, on creation, registering a crash handler and calling a vendor hook whose exceptions are
 * ignored.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;

import com.bytedance.boost_multidex.BoostMultiDex;
import com.llew.huawei.verifier.LoadedApkHuaWei;

public class MainApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BoostMultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler records whatever default handler exists at this point as its fallback.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        try {
            LoadedApkHuaWei.hookHuaWeiVerifier(this);
        } catch (Exception ignore) {
        }
    }

}
