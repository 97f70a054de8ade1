/*
 * Timed task that sets its offset from the flags when enabled for the event context.
 */
package unnamed;

public class VisibilityTransitionHandler extends TimedTask {

    @Override
    public void process(EventContext eventContext, Size3 size,
            Size3 size2, long flags) {
        if (isEnabled(eventContext)) {
            setOffset(flags);
        }
    }
}
