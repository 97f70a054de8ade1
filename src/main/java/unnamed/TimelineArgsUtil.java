/*
 * Decodes the required view arguments from intent extras, failing on null, and builds default
 * options with only the header enabled.
 */
package unnamed;

import com.twitter.users.timeline.FollowingTimelineContentViewArgs;

public final class TimelineArgsUtil {
    public static FollowingTimelineContentViewArgs getViewArgs(IntentArgs2 args) {
        return Preconditions2.checkNotNull(ArgsDecoder.decode(args.extras, FollowingTimelineContentViewArgs.class));
    }

    public static Graph defaultOptions() {
        return new Graph.Builder().setHeaderEnabled(true).setFooterEnabled(false).setDividerEnabled(false).build();
    }
}
