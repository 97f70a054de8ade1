package unnamed;

/**
 * Provides the value created by {@link ValueFactory}.
 */
public final class ValueProvider implements qag<Object> {

    public static Object getValue(Provider2<ValueInput>
                                                                      glyphWatcher) {
        // Creates a new value from ValueFactory on every call.
        return zss.d(ValueFactory.create(glyphWatcher));
    }

}
