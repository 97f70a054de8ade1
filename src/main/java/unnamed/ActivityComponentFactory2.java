/*
 * Builds an ActivityComponent for each activity, sharing this factory's graph and Navigator and
 * giving each component its own scribe context made from the activity and scribe association.
 * canHandle accepts every behaviour, but a component key exists only for activity launches.
 */
package unnamed;

import android.app.Activity;

public class ActivityComponentFactory2 extends ComponentFactory {
    private static final ComponentKey descriptorKey;
    private final ComponentGraph graph;
    private final Navigator<?> viewModelFactory;

    static {
        descriptorKey = new ComponentKey(ActivityComponent.class, Behaviour.NONE);
    }

    public ActivityComponentFactory2(final ComponentGraph graph, final Navigator<?> viewModelFactory) {
        this.graph = graph;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public Component createComponent(final Activity activity, final Behaviour behaviour, final CardData3 cardData3, final ScribeAssociation scribeAssociation) {
        return new ActivityComponent(activity, behaviour, new ActivityScribeContext(activity, scribeAssociation), this.graph, scribeAssociation, this.viewModelFactory);
    }

    @Override
    public ComponentKey getComponentKey(final Behaviour behaviour, final CardData cardData) {
        // Only ActivityLaunch behaviours map to the one static key; any other behaviour gets null
        // here, even though canHandle returns true for it.
        if (behaviour instanceof Behaviour.ActivityLaunch) {
            return ActivityComponentFactory2.descriptorKey;
        }
        return null;
    }

    @Override
    public boolean canHandle(final Behaviour behaviour, final CardData cardData) {
        return true;
    }
}
