/*
 * Log handler for ItemWrapper events. It serializes the wrapped Thrift payload to bytes and
 * records them for the given user, tagged with the content's category.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import org.apache.thrift.TException;

public class ThriftPayloadPublisher extends AbstractLogHandler<ItemWrapper> {

    public ThriftPayloadPublisher() {
        super(ItemWrapper.class);
    }

    @Override
    public boolean accepts(MetricEvent metricEvent) {
        return metricEvent instanceof ItemWrapper;
    }

    @Override
    public void send(UserIdentifier userIdentifier, ItemWrapper thriftMetricEvent) {
        try {
            byte[] thriftBytes = new ThriftSerializer().serialize(thriftMetricEvent.payload);
            AnalyticsRecorder.getInstance().record(userIdentifier, new LogPayload(thriftMetricEvent.content.getCategory(), thriftBytes));
        }
        catch(TException e) {
            if(FeatureSwitches.getCurrent().getBoolean("thrift_logging_crash_report_enabled")) {
                ErrorReporter.report(e);
            }
        }
    }
}
