/*
 * Passes a timeline item to the reporter when it has a scribe item, its status, if any, is not
 * hidden, and shouldLog accepts its key.
 */
package unnamed;

public class TextFilter extends AbstractImpressionLogger<String> {

    public TextFilter(UserManager timelineCustomizations) {
        super(timelineCustomizations);
    }

    public void process(TimelineItem6 item, TimelineItemScribeReporter namespace) {
        boolean isOriginal = false;
        if (item.hasStatus()) {
            TwitterStatus fromEntry = item.getStatus();
            isOriginal = fromEntry.hidden;
        }
        // Short-circuiting means shouldLog sees only the items that passed both earlier checks.
        if ((item.getScribeItem() != null)
                && (!isOriginal)
                && (super.shouldLog(item.getImpressionKey()))) {
            namespace.report(item);
        }
    }
}
