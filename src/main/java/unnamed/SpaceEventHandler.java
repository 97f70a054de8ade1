/*
 * Log handler for Descriptor metric events. It accepts only Descriptor instances and reports each
 * one's label, rank and token for the given user through the shared EventReporter.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class SpaceEventHandler extends AbstractLogHandler<Descriptor> {
    public SpaceEventHandler() {
        super(Descriptor.class);
    }

    @Override
    public boolean canHandle(MetricEvent metricEvent) {
        return metricEvent instanceof Descriptor;
    }

    @Override
    public void handle(UserIdentifier userIdentifier, Descriptor event) {
        EventReporter.get().report(userIdentifier, event.label, event.rank, event.token);
    }
}
