package unnamed;

/**
 * Returns ecy.a() and ecy.c() without further processing.
 */
public final class ThemeProvider {
    public static uby first() {
        return ecy.a();
    }

    public static uby second() {
        return ecy.c();
    }
}
