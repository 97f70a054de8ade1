/*
 * Static accessors that return Activity class objects for the channel members, timeline, GraphQL
 * timeline, reply-context and trends screens, so callers can get a class through a method rather
 * than referencing it directly.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.trends.TrendsActivity;
import com.twitter.app.timeline.ChannelsMembersActivity;
import com.twitter.app.timeline.GenericTimelineActivity;
import com.twitter.app.timeline.GraphQLGenericTimelineActivity;
import com.twitter.app.timeline.ReplyContextTimelineActivity;

public final class ActivityClasses3 {
    public static Class<? extends Activity> channelsMembersActivityClass(){
        return ChannelsMembersActivity.class;
    }

    public static Class<? extends Activity> genericTimelineActivityClass() {
        return GenericTimelineActivity.class;
    }

    public static Class<? extends Activity> graphQlGenericTimelineActivityClass() {
        return GraphQLGenericTimelineActivity.class;
    }

    /**
     * Returns the same class as genericTimelineActivityClass, so both accessors lead to the same
     * activity.
     */
    public static Class<? extends Activity> timelineActivityClass() {
        return GenericTimelineActivity.class;
    }

    public static Class<? extends Activity> replyContextTimelineActivityClass() {
        return ReplyContextTimelineActivity.class;
    }

    public static Class<? extends Activity> trendsActivityClass() {
        return TrendsActivity.class;
    }


}
