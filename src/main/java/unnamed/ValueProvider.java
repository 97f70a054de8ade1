/*
 * Static provider that passes the ValueInput Provider to ValueFactory.create and returns the
 * result through Dagger's checkNotNullFromProvides, which throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the value created by {@link ValueFactory}.
 */
public final class ValueProvider implements Factory<Object> {

    public static Object getValue(Provider<ValueInput>
                                                                      glyphWatcher) {
        return Preconditions.checkNotNullFromProvides(ValueFactory.create(glyphWatcher));
    }

}
