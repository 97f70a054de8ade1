/*
 * Sends analytics events for forward pivots on tweets. Each public method sets an element (click
 * or impression) and whether the pivot is quoted. logPivot then derives the event name and builds
 * one ScribeItem from the request config and timestamp. sendEvent adds the items to a
 * ClientEventLog, sets the name and passes it to Analytics.log.
 */
package unnamed;

public class ForwardPivotLogger {
    private static void sendEvent(EventName eventName, JsonSerializable... validators) {
        ClientEventLogBuilder<ClientEventLog> eventBuilder = new ClientEventLog();
        for (JsonSerializable validator : validators) {
            eventBuilder.addItem(validator);
        }
        eventBuilder.setEventName(eventName);

        Analytics.log(eventBuilder);
    }

    private static void logPivot(String page, String section, RequestConfig2 requestConfig, long timestamp, String element, boolean quoted) {
        PivotEventBuilder pivotEventBuilder = new PivotEventBuilder(
                requestConfig.scope.getName(), timestamp,
                requestConfig.state,
                requestConfig.status
        );

        String component;
        // An AuthorAppeal state overrides the quoted flag. Example: logQuotedClick with another
        // state yields the name parts page, section, tweet, quoted_forward_pivot, click; with
        // AuthorAppeal the fourth part is appeal_tweet instead.
        if (requestConfig.state == InterventionType.AuthorAppeal) {
            component = "appeal_tweet";
        } else {
            component = quoted ? "quoted_forward_pivot" : "forward_pivot";
        }

        EventName logCode = EventName.create(page, section, "tweet", component, element);
        sendEvent(logCode, pivotEventBuilder.buildEvent());
    }

    public void logQuotedClick(String page, String section, RequestConfig2 requestConfig, long timestamp) {
        logPivot(page, section, requestConfig, timestamp, "click", true);
    }

    /**
     * Impressions are always logged as unquoted.
     */
    public void logImpression(String page, String section, RequestConfig2 requestConfig, long timestamp) {
        logPivot(page, section, requestConfig, timestamp, "impression", false);
    }

    public void logClick(String page, String section, RequestConfig2 requestConfig, long timestamp) {
        logPivot(page, section, requestConfig, timestamp, "click", false);
    }

    public static class PivotEventBuilder {
        private final String screenName;
        private final long timestamp;
        private final InterventionType appealType;
        private final MisinformationLabel misinformationLabel;

        public PivotEventBuilder(String screenName, long timestamp, InterventionType appealType, MisinformationLabel misinformationLabel) {
            this.screenName = screenName;
            this.timestamp = timestamp;
            this.appealType = appealType;
            this.misinformationLabel = misinformationLabel;
        }

        public ScribeItem buildEvent() {
            ScribeItem item = new ScribeItem();

            // The timestamp serves as both the pivot info id and the item id; for 1700 the id is
            // the string 1700 and itemId is 1700.
            item.forwardPivotInfo = new ForwardPivotInfo.Builder()
                    .setId(Long.toString(timestamp))
                    .setScreenName(screenName)
                    .setInterventionType(appealType)
                    .setMisinformationLabel(misinformationLabel)
                    .build();
            item.itemId = timestamp;

            return item;
        }
    }

}
