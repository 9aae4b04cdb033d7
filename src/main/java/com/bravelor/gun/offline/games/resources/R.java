package com.bravelor.gun.offline.games.resources;

/**
 * Class used for accessing Application's resources.
 */
public final class R
{
    private R() {}

    public static final class xml
    {
        public static final int file_paths = 2131755008;

        private xml() {}
    }

    public static final class layout
    {
        public static final int activity_main = 2131427356;

        private layout() {}
    }

    public static final class id
    {
        public static final int bannerContainer = 2131230788;
        public static final int gameContainer = 2131230836;

        private id() {}
    }
}
