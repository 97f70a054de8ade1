/*
 * Interface that merges the listed graph interfaces, among them the email, navigation and URP
 * fragment view object graphs, into one type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.userrecommendation.urp.di.view.UserRecommendationsUrpFragmentViewObjectGraph;

public interface UserRecommendationsUrpFragmentGraph extends
    EmailGraph,
    ComposeDependencyB,
    UserRecommendationsUrpFragmentViewObjectGraph,
    ComposeDependencyA,
    NavigationGraph2,
    ViewStateProvider,
    BadgeGraph,
    RendererProvider,
    ActionGraph,
    CardGraph,
    ComposeDependencyI {
}
