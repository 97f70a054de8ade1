/*
 * Gives fixed answers: enabled and animated are true, interpolation is false, and the mode is
 * always FILL.
 */
package unnamed;

public class DefaultTransition extends VoiceConfigBase {

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Uses the runtime class, so a subclass reports its own name.
     */
    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public AvMediaPolicy getAnimationMode(ParcelableItem2 consumedItem) {
        return AvMediaPolicy.FILL;
    }

    @Override
    public boolean isInterpolated() {
        return false;
    }
}
