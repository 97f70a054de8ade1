package unnamed;

/**
 * Utility class to aid the logging of client events triggered by seen actions.
 */
public class SeenActionLogger {

    /**
     * Matching ignores case. A null action throws, and any action not listed below logs nothing.
     */
    public static void logSeenAction(boolean visible, String action) {
        String visibility = visible ? "visible" : "non_visible";
        // Stays null for unmatched actions, which then skip logging.
        LoggedClientEvent clientEvent = null;
        if (action.equalsIgnoreCase("remove")) {
            clientEvent = new ClientEventLog(EventNamespace.of("", "", visibility, "", "seenID_removal"))
                    .build();
        }

        // For logging purposes, we consider all the reasons below to be in the "hoist" category.
        else if (action.equalsIgnoreCase("convo_item_remove")
                || action.equalsIgnoreCase("convo_collapse")
                || action.equalsIgnoreCase("convo_hoist")
                || action.equalsIgnoreCase("convo_hoist_consecutive_ads")) {

            clientEvent = new ClientEventLog(EventNamespace.of("", "", visibility, "conversation", "hoist"))
                    .build();
        }

        if (clientEvent != null) {
            Analytics.log(clientEvent);
        }
    }
}
