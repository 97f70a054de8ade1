/*
 * Fixed flag sets for views, each exposed as a singleton whose toString is its simple class name.
 */
package unnamed;

public abstract class ViewFlagsBase {
    public abstract int getFlags();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }


    /**
     * All flags except the mask and extra flags.
     */
    public static final class DefaultFlags extends ViewFlagsBase {
        public static final DefaultFlags INSTANCE = new DefaultFlags();
        private DefaultFlags() {
        }
        private static final int flags;

        @Override
        public int getFlags() {
            return flags;
        }

        static {
            // Computed once at class load: keep each bit of all that is in neither extra nor mask.
            // For example, all 0b1111, mask 0b0001 and extra 0b0010 give 0b1100.
            TextFlags.Companion companion = TextFlags.Companion;
            int all = companion.getAll();
            int mask = companion.getMask();
            flags = ~(companion.getExtra() | mask) & all;
        }
    }

    /**
     * No flags set.
     */
    public static final class NoneFlags extends ViewFlagsBase {
        public static final NoneFlags INSTANCE = new NoneFlags();

        private NoneFlags() {
        }

        @Override
        public int getFlags() {
            return 0;
        }
    }
}
