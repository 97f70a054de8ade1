package unnamed;

/** A feature gate whose switch no file names: off. */
public final class QuickPromoteFeature {

    private QuickPromoteFeature() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
