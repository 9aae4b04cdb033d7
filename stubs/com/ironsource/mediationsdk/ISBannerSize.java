// Stand-in for the ironSource ad SDK's banner size.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    final int heightDp = 50;
}
