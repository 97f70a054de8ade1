/*
 * Builds FollowingTimelineArgs from the extras carried by the given IntentArgs2.
 */
package unnamed;

public final class FollowingTimelineArgsFactory {
    public static FollowingTimelineArgs create(IntentArgs2 intentArgs) {
        return FollowingTimelineArgs.newInstance(intentArgs.extras);
    }
}
