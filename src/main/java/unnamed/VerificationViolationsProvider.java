/*
 * Static entry points for the verification-violations view graph. Each of the five methods asks
 * ProxyFactory for a proxy of VerificationViewModule, forwards its own arguments in the same order
 * to the same-named method on VerificationViewProviders, and returns that result unchanged.
 * Nothing is cached, so createProxy runs on every call. Only the view dependency carries an
 * annotation, tagging it with WeaverViewDelegateBinder and the "verification_violations" key.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.twitter.aeromod.verification.violations.di.VerificationPolicyViolationsRetainedObjectGraph;
import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class VerificationViolationsProvider {

    /**
     * The two ViewDependency3 arguments are forwarded by position, so swapping them at a call site
     * changes which slot each one fills.
     */
    @ViewDependencyMember(value0 = WeaverViewDelegateBinder.class, value1 = "verification_violations")
    public static ViewBinder7<?, ?> provideViewDependency(ResourceProvider resourceProvider, VerificationViewProvideeDependencies provideeDependencies, ViewDependency3 viewDependency, ViewDependency3 otherViewDependency, TweetDetailSource tweetDetailSource, Activity activity, TextProcessorFactory textProcessorFactory, ViewBinderDependency binderDependency, ViewBinderConfig binderConfig) {
        return VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.VerificationViewProviders.provideViewDependency(ProxyFactory.createProxy(VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.class),
                resourceProvider, provideeDependencies, viewDependency, otherViewDependency, tweetDetailSource, activity, textProcessorFactory, binderDependency, binderConfig);
    }

    public static VerificationViewProvideeDependencies provideNavigationDelegate(Fragment fragment) {
        return VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.VerificationViewProviders.provideNavigationDelegate(ProxyFactory.createProxy(VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.class),
                fragment);
    }

    public static ViewDependency2 provideViewModel(ActivityBase injectedList) {
        return VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.VerificationViewProviders.provideViewModel(ProxyFactory.createProxy(VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.class),
                injectedList);
    }

    /**
     * Takes the same Activity and TextProcessorFactory types that provideViewDependency receives
     * and returns a ViewDependency3, the type of that method's two view dependency parameters.
     */
    public static ViewDependency3 provideLinkClickableTextProcessor(Activity activity, TextProcessorFactory linkClickableTextProcessorFactory) {
        return VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.VerificationViewProviders.provideLinkClickableTextProcessor(ProxyFactory.createProxy(VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.class),
                activity, linkClickableTextProcessorFactory);
    }

    /**
     * Arguments are forwarded by position, not by name: the TweetDetailSource goes in as
     * linkColorTextProcessor, and the ResourceProvider goes in as userBubbleTransformer.
     */
    public static ViewDependency3 provideLinkColorTextProcessor(Activity activity, TweetDetailSource linkColorTextProcessor, TextProcessorFactory undoFeaturedTabContentPredicate, ResourceProvider userBubbleTransformer) {
        return VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.VerificationViewProviders.provideLinkColorTextProcessor(ProxyFactory.createProxy(VerificationPolicyViolationsRetainedObjectGraph.VerificationViewObjectGraph.VerificationViewModule.class),
                activity, linkColorTextProcessor, undoFeaturedTabContentPredicate, userBubbleTransformer);
    }
}
