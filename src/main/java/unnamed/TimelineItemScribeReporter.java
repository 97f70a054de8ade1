package unnamed;

/**
 * Reports what happens to a timeline's items: each report is a client event under the timeline's
 * page and section ("page:section:component:element:action") with the item that it is about, handed
 * to {@link Analytics}.
 */
public class TimelineItemScribeReporter {

    private final ScribeAssociation2 association;

    public TimelineItemScribeReporter(ScribeAssociation2 association) {
        this.association = association;
    }

    /** The page that the timeline reports under, which its cards name as their scribe source. */
    public String getScribeSource() {
        return association.getPage();
    }

    /** An impression of the item, under the component and element that its scribe info gives. */
    public void report(TimelineItem6 item) {
        ClientEventInfo info = item.getClientEventInfo();
        String component = info != null ? info.component : null;
        String element = info != null ? info.element : null;
        log(EventName.create(association.getPage(), association.getSection(), component, element, "impression"),
                item);
    }

    /** The action on the item of the given id, with the scribe item that describes it. */
    public void report(Object itemId, String action, Object scribeItem) {
        ClientEventLog event = new ClientEventLog(EventName.create(association.getPage(), association.getSection(),
                association.getComponent(), null, action));
        if (itemId instanceof Number) {
            event.withTargetId(((Number) itemId).longValue());
        }
        if (scribeItem != null) {
            event.addItem(scribeItem);
        }
        Analytics.log(event);
    }

    /** An action in a component of the timeline. */
    public void reportAction(String component, String action, Object scribeItem) {
        log(EventName.create(association.getPage(), association.getSection(), component, null, action), scribeItem);
    }

    /** A click on the item. */
    public void reportClick(Object item) {
        String component = item instanceof TimelineItem6 && ((TimelineItem6) item).getClientEventInfo() != null
                ? ((TimelineItem6) item).getClientEventInfo().component : association.getComponent();
        log(EventName.create(association.getPage(), association.getSection(), component, null, "click"), item);
    }

    /** A click on an event summary of the timeline. */
    public void reportEventSummaryClick(Object item) {
        log(EventName.create(association.getPage(), association.getSection(), "event_summary", null, "click"), item);
    }

    /** An action on a "show more" footer, under the source that the footer's scribe info names. */
    public void reportShowMoreFooter(String source, String element, String action, Object scribeItem) {
        log(EventName.create(association.getPage(), association.getSection(), source, element, action), scribeItem);
    }

    /** An action under a section and page of their own (a notification's, say). */
    public void logEvent(String section, String page, String action, Object scribeItem) {
        log(EventName.create(page, section, null, null, action), scribeItem);
    }

    /** A share of the item. */
    public void share(Object item) {
        log(EventName.create(association.getPage(), association.getSection(), association.getComponent(), null,
                "share"), item);
    }

    private void log(EventName name, Object... items) {
        ClientEventLog event = new ClientEventLog(name);
        for (Object item : items) {
            if (item != null) {
                event.addItem(item);
            }
        }
        Analytics.log(event);
    }
}
