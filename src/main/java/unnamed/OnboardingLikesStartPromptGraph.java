/*
 * Joins the likes start prompt object graph with a key set provider.
 */
package unnamed;

import com.twitter.likes.likesstart.ui.di.OnboardingLikesStartPromptObjectGraph;

public interface OnboardingLikesStartPromptGraph extends OnboardingLikesStartPromptObjectGraph,
        KeySetProvider {
}
