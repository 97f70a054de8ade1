/*
 * Buildable type whose builder sets an int type and a long timestamp.
 */
package unnamed;

public interface TimedEventBuilder extends Buildable2<TimedEventBuilder.Builder> {

    interface Builder {
        Builder setType(int type);

        Builder setTimestamp(long timestamp);
    }
}
