package unnamed;

import com.twitter.aeromod.onboarding.core.media.di.retained.SelectAvatarSubtaskRetainedObjectGraph;

/**
 * Only combines the avatar-selection retained graph with the shared scope and navigation
 * interfaces.
 */
public interface SelectAvatarComponent
    extends SelectAvatarSubtaskRetainedObjectGraph, StateProvider6, GraphModule2, GraphScope,
    RetainedScopeComponent, NavigationHost {
}
