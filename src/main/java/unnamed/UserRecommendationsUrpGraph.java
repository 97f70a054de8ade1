package unnamed;

import com.twitter.aeromod.onboarding.core.userrecommendation.urp.di.view.UserRecommendationsUrpActivityViewObjectGraph;

/* View graph for the user recommendations URP activity. */
public interface UserRecommendationsUrpGraph extends UserRecommendationsUrpActivityViewObjectGraph, ComposeViewDependencies, ComposeScreenDependencies, NavigationGraph2, CardGraph, ComposeItemDependencies, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings {
}
