/*
 * Lazily creates one TimelineRequestType serializer and returns that same instance afterwards.
 * Because getInstance is synchronized, concurrent first calls cannot create two.
 */
package unnamed;

public final class SingletonHolder {
    private static Serializer<TimelineRequestType> instance;

    public static synchronized Serializer<TimelineRequestType> getInstance() {
        Serializer<TimelineRequestType> s;

        if (instance == null) {
            instance = Serializers.forClass(TimelineRequestType.class);
        }

        s = instance;

        return s;
    }
}
