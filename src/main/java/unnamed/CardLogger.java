package unnamed;

import java.util.Locale;

/**
 * Logs what happens on a card: each event is a client event under the page and section of the
 * screen that shows the card (its scribe association), handed to {@link Analytics}.
 */
public class CardLogger {

    private static final String CARD_COMPONENT = "card";

    private final ScribeAssociation2 association;

    public CardLogger(ScribeAssociation2 association) {
        this.association = association != null ? association : new ScribeAssociation2();
    }

    public ScribeAssociation2 getScribeAssociation() {
        return association;
    }

    /** The event name of an element of the given component of the card, with no action yet. */
    public EventName createEventName(String element, String component) {
        return EventName.create(association.getPage(), association.getSection(), component, element, "");
    }

    public EventNamespace createEventNamespace(String element, String component) {
        return EventNamespace.create(orEmpty(association.getPage()), orEmpty(association.getSection()),
                orEmpty(component), orEmpty(element));
    }

    /** An action on an element of the card. */
    public void log(String action, String element) {
        logEvent(EventName.create(association.getPage(), association.getSection(), CARD_COMPONENT, element, action), null);
    }

    public void logAction(String action, String element) {
        log(action, element);
    }

    /** An action on the card, under the given component. */
    public void logEvent(String action, String component) {
        logEvent(EventName.create(association.getPage(), association.getSection(), component, "", action), null);
    }

    public void logWithDetails(String action, String component, String details) {
        logEvent(EventName.create(association.getPage(), association.getSection(), component, "", action), details);
    }

    /** An engagement with the card, named after its kind ("card_url_click", ...). */
    public void logEngagement(CardEventType type) {
        logEvent(EventName.create(association.getPage(), association.getSection(), CARD_COMPONENT, "",
                type.name().toLowerCase(Locale.ROOT)), null);
    }

    private void logEvent(EventName name, String details) {
        ClientEventLog event = new ClientEventLog(name);
        if (details != null) {
            event.setDetails(details);
        }
        Analytics.log(event);
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
