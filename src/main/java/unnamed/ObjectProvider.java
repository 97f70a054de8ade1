package unnamed;

import dagger.internal.Preconditions;

public final class ObjectProvider implements Provider3<Object> {

    public static Object provideObject(ObjectSource objectSource) {
        // The created object goes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(ObjectFactory.create(objectSource));
    }
}
