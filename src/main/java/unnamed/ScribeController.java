package unnamed;

/**
 * Logs the client events that a scribe association names, through {@link Analytics}.
 */
public class ScribeController {

    private static final ScribeController DEFAULT = new ScribeController();

    public static ScribeController getDefault() {
        return DEFAULT;
    }

    public void log(ScribeAssociation2 association) {
        Analytics.log(new ClientEventLog().setEventNamespace(association.getPage(), association.getSection(),
                association.getComponent(), association.getElement(), association.getAction()));
    }
}
