/*
 * Two toggle states whose toString returns a lowercase label, such as "enabled" for ENABLED.
 */
package unnamed;

public enum ToggleState2 {
     ENABLED("enabled"),
    DISABLED("disabled");

    private final String label;

    private ToggleState2(final String aLabel) {
        label = aLabel;
    }

    @Override
    public String toString() {
        return label;
    }
}
