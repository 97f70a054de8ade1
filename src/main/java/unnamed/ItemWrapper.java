/*
 * Mutable holder of a payload and event content whose four MetricEvent accessors each return an
 * EventStateHelper result for this object, so what they return follows the two public fields.
 */
package unnamed;

public class ItemWrapper implements MetricEvent {

    public TBase<?, ?> payload;

    public EventContent content;

    @Override
    public String getText() {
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
    public SamplingRate getAction() {
        return EventStateHelper.getDefaultState(this);
    }

}
