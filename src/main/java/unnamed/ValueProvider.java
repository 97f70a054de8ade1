package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the value created by {@link ValueFactory}.
 */
public final class ValueProvider implements qag<Object> {

    public static Object getValue(Provider2<ValueInput>
                                                                      glyphWatcher) {
        // Creates a new value from ValueFactory on every call.
        return Preconditions.checkNotNullFromProvides(ValueFactory.create(glyphWatcher));
    }

}
