// Stand-in for BoostMultiDex: on API 21 and up the runtime loads every dex file itself.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {

    public static void install(Context context) {
    }
}
