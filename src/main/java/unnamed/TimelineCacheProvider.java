/*
 * Factory that returns a fresh TimelineCache on every call.
 */
package unnamed;

public final class TimelineCacheProvider implements Provider3<TimelineCache> {
    public static TimelineCache create() {
        return new TimelineCache();
    }
}
