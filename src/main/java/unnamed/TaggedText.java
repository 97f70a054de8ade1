/*
 * Holds an immutable key and value and implements MetricEvent by handing this instance to
 * EventStateHelper for every property, so the results depend only on that helper.
 */
package unnamed;

public class TaggedText implements MetricEvent {
    public final String key;
    public final String value;

    public TaggedText(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getDisplayText() {
        return EventStateHelper.getLabel(this);
    }

    @Override
    public boolean isVisible() {
        return EventStateHelper.isPinned(this);
    }

    @Override
    public boolean isEnabled() {
        return EventStateHelper.isHidden(this);
    }

    @Override
    public SamplingRate getIcon() {
        return EventStateHelper.getDefaultState(this);
    }
}
