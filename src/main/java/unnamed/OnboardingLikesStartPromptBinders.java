/*
 * Exposes two entry points for the likes start prompt. The first is a view delegate binder
 * registered under the OnboardingLikesStartPrompt key with WeaverViewDelegateBinder. The second
 * converts a timeline item into a prompt model. Both create a proxy of DelegateBindings and call
 * its static defaults.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.likes.likesstart.ui.di.OnboardingLikesStartPromptObjectGraph;

public final class OnboardingLikesStartPromptBinders {
    @ViewDelegateBinding(
            binder = WeaverViewDelegateBinder.class,
            key = "OnboardingLikesStartPrompt"
    )
    public static ViewBinder7<?, ?> createViewDelegate(LikesStartPromptComponent.ViewDelegate componentViewDelegate) {
        return OnboardingLikesStartPromptObjectGraph.DelegateBindings.Defaults.createViewDelegateProvider(ProxyFactory.createProxy(OnboardingLikesStartPromptObjectGraph.DelegateBindings.class), componentViewDelegate);
    }

    public static LikesPromptItem createPromptModel(TimelineItem item) {
        return OnboardingLikesStartPromptObjectGraph.DelegateBindings.Defaults.
                unwrapTimelineItem(ProxyFactory.createProxy(OnboardingLikesStartPromptObjectGraph.DelegateBindings.class), item);
    }
}
