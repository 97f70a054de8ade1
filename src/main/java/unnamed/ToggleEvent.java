package unnamed;

/**
 * The event that a toggle setting changed, with its new value; ToggleSubscriber hands the value on.
 */
public class ToggleEvent {
    public final boolean value;

    public ToggleEvent(boolean value) {
        this.value = value;
    }
}
