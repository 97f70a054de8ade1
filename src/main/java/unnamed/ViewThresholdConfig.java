/*
 * Checked string tag fixed to "view_threshold", usable as an event tag and a scribe event.
 */
package unnamed;

public class ViewThresholdConfig extends CheckedString implements EventTag, ScribeEvent {

    public ViewThresholdConfig() {
        super("view_threshold");
    }
    
}
