// Stand-in for the Huawei hook: whitelists the app in the receiver verifier of Huawei's LoadedApk.
package com.llew.huawei.verifier;

import android.app.Application;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class LoadedApkHuaWei {

    @SuppressWarnings("unchecked")
    public static void hookHuaWeiVerifier(Application application) throws ReflectiveOperationException {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) return;
        Object loadedApk = Application.class.getField("mLoadedApk").get(application);
        Field verifier = loadedApk.getClass().getDeclaredField("mReceiverResource");
        verifier.setAccessible(true);
        Field whiteList = verifier.getType().getDeclaredField("mWhiteList");
        whiteList.setAccessible(true);
        ((List<String>) whiteList.get(verifier.get(loadedApk))).add(application.getPackageName());
    }
}
