/*
 * Combines a set of transition specs into one composite spec over an ActionList made from the set
 * by copyOf.
 */
package unnamed;

import java.util.Set;

public final class SetWrapperFactory {

    public static TransitionSpec wrap(Set<TransitionSpec> transitionSet) {
        return new CompositeTransitionSpec(
                ActionList.copyOf(transitionSet)
        );
    }
}
