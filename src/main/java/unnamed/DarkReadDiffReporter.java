/*
 * Compares a GraphQL timeline response against the REST one and, when any differences turn up,
 * reports them as an error naming the difference count, timeline type and owner id.
 */
package unnamed;

import com.twitter.api.legacy.request.urt.darkreads.DarkReadException;

public class DarkReadDiffReporter {
    public static void reportDifferences(int type, long id, TimelineResponse restTimelineResponse, TimelineResponse graphQlTimelineResponse) {

        DiffResult diffResult = ObjectDiffer.diff(graphQlTimelineResponse, restTimelineResponse, "timelineResponse");
        if (!diffResult.isEmpty()) {
            StringBuilder msg = new StringBuilder("There are " + diffResult.count
                    + " differences between graphql and rest response for timeline type " + type + " and owner id " + id);
            // The full list of differences is appended only behind this feature switch; otherwise
            // the message carries just the count.
            if (FeatureSwitches.get().isEnabled("android_graphql_dark_read_verbose_msg_enabled")) {
                msg.append(". Differences: ").append(diffResult.differences);
            }
            DarkReadException darkReadException = new DarkReadException(msg.toString());
            ErrorReporter.report(new ErrorReport(darkReadException));
        }
    }
}
