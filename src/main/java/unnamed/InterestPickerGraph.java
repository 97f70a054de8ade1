/*
 * Retained graph for the interest picker that combines the retained dependency, binding, service,
 * provider and feature interfaces.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.interestpicker.di.retained.InterestPickerRetainedObjectGraph;

public interface InterestPickerGraph
        extends InterestPickerRetainedObjectGraph,
            RetainedSubgraph, RetainedDependencies, RetainedBindings, RetainedServices, RetainedProviders,
            RetainedFeatures {
}
