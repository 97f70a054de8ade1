/*
 * Provides a TimelineModule built by ServiceModule11 from the record, and throws if that yields
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider11 implements Provider3<TimelineModule> {
    public static TimelineModule provide(SerializableRecord3 serializableRecord3) {
        return Preconditions.checkNotNullFromProvides(ServiceModule11.create(serializableRecord3));
    }
}
