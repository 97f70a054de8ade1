/*
 * Creates an object set from a source and a config with ObjectSetFactory, returning it through
 * ProvidesChecks.checkNotNullFromProvides.
 */
package unnamed;

import java.util.Set;

public final class ObjectSetProvider2 implements Provider3<Set<Object>> {
    public static Set<Object> provideObjects(ObjectSource source, ObjectConfig config) {
        Set<Object> objects = ObjectSetFactory.create(source, config);
        return ProvidesChecks.checkNotNullFromProvides(objects);
    }
}
