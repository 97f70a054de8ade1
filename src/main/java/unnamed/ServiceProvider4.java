/*
 * Creates FollowingTimelineArgs from intent args, with no null check.
 */
package unnamed;

public final class ServiceProvider4 {

    public static FollowingTimelineArgs create(IntentArgs2 input) {

        return FollowingTimelineArgsFactory.create(input);
    }
}
