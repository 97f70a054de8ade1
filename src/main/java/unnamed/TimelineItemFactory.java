/*
 * Converts each timeline request key into a new ListUpdateTask. The task is built from the
 * context, user, request config, id list, source id and database helper fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class TimelineItemFactory implements Converter<TimelineRequestKey, Request3<?, ?>> {

    private final UserIdentifier userIdentifier;
    private final DatabaseHelper2 options;
    private final Context context;
    private final TimelineRequestConfig config;
    private final List<Long> ids;
    private final TimelineIdentifier source;

    public TimelineItemFactory(Context context, UserIdentifier userIdentifier, TimelineRequestConfig config, List<Long> ids, TimelineIdentifier source, DatabaseHelper2 options) {
        this.context = context;
        this.userIdentifier = userIdentifier;
        this.config = config;
        this.ids = ids;
        this.source = source;
        this.options = options;
    }

    @Override
    public Request3<?, ?> create(TimelineRequestKey key) {
        // Each call builds a fresh task; only the source's numeric id is passed, not the
        // TimelineIdentifier object.
        return new ListUpdateTask(context, userIdentifier, config, ids, source.id, options);
    }
}
