package unnamed;

/**
 * Rethrows a checked exception without declaring it.
 */
public class SneakyThrow {

    public static void rethrowUnchecked(Exception e) {
        // Binding E to RuntimeException lets checked exceptions pass without declaration.
        SneakyThrow.<RuntimeException>sneakyThrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        // Erasure makes this cast a no-op, so t is thrown unchanged.
        throw (E) t;
    }
}
