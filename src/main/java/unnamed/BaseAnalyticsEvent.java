package unnamed;

/** A named event of the video player's playback (the other name of {@link CheckedString} in its callers). */
public class BaseAnalyticsEvent extends CheckedString {

    public BaseAnalyticsEvent(String name) {
        super(name);
    }
}
