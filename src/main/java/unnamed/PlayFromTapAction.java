/*
 * Event tag whose checked string value is "play_from_tap".
 */
package unnamed;

public class PlayFromTapAction extends CheckedString implements EventTag, ScribeEvent {

    public PlayFromTapAction() {
        super("play_from_tap");
    }

}
