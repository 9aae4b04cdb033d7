// Stand-in for unitoolkit: the device blacklist, models in the system property unitoolkit.blacklist.
package com.unitoolkit;

import android.os.Build;

import java.util.Arrays;

public class UniUtils {

    public static boolean inBlacklist() {
        return Arrays.asList(System.getProperty("unitoolkit.blacklist", "").split(",")).contains(Build.MODEL);
    }
}
