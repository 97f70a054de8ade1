package unnamed;

public final class PackageVisibility extends Visibility {
    private PackageVisibility() {
        super("package", false);
    }

    @Override
    public Integer compareWith(Visibility visibility) {
        ParameterChecks.checkNotNull(visibility, "visibility");
        // Returns 0 for itself, 1 when PUBLIC is visible from the argument, and -1 otherwise. A
        // null argument is rejected before any comparison.
        if (this == visibility) {
            return 0;
        } else if (Visibilities.PUBLIC.isVisibleFrom(visibility)) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public String displayName() {
        return "public/*package*/";
    }

    public static final PackageVisibility INSTANCE = new PackageVisibility();

    @Override
    public Visibility parent() {
        return Visibilities.PROTECTED.INSTANCE;
    }
}
