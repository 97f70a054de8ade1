package unnamed;

/**
 * Names for the broadcaster's worker threads; each caller's name is used as it is given.
 */
public final class ThreadNames {

    private ThreadNames() {
    }

    public static String name(String name) {
        return name;
    }

    public static String named(String name) {
        return name(name);
    }

    public static String create(String name) {
        return name(name);
    }
}
