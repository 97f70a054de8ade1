package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class PackageResourceIds {

    public static final int anchor = R.id.anchor;

    private PackageResourceIds() {
    }
}
