package androidx.lifecycle.process;

/**
 * Class used for accessing Application's resources.
 */
public final class R
{
    private R() {}

    public static final class id
    {
        public static final int view_tree_lifecycle_owner = 2131230938;

        private id() {}
    }
}
