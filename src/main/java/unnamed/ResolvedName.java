package unnamed;

/**
 * A name as a resolver resolved it; {@link #of} takes a name as it is.
 */
public final class ResolvedName {
    public final String name;

    private ResolvedName(String name) {
        this.name = name;
    }

    public static ResolvedName of(String name) {
        return new ResolvedName(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
