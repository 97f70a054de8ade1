/*
 * Static provider methods for the topic peek activity's view graph. Every method gets an object
 * from ProxyFactory.createProxy for ActivityViewBindings.class. It passes that object, plus its
 * own arguments, to a static method of ActivityViewDefaults and returns that result unchanged. The
 * method names here do not always match their targets, so trace each call to its target before
 * changing it.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.topics.peek.activity.TopicPeekActivity;
import com.twitter.aeromod.topics.peek.di.view.TopicPeekActivityViewObjectGraph;
import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class TopicPeekActivityProvider {

    /**
     * Hands the given Activity to provideActivity, whose result is typed as TopicPeekActivity.
     */
    public static TopicPeekActivity provideActivity(Activity $self) {
        return TopicPeekActivityViewObjectGraph.ActivityViewBindings.ActivityViewDefaults.provideActivity(
                ProxyFactory.createProxy(
                        TopicPeekActivityViewObjectGraph.ActivityViewBindings.class
                ), $self);
    }

    /**
     * The key pairs WeaverViewDelegateBinder.class with "TopicPeek"; the presenter, dialog helper
     * and dialog creator go to createViewDelegate in that order.
     */
    @ViewDelegateBinderKey(
            value0 = WeaverViewDelegateBinder.class,
            value1 = "TopicPeek"
    )
    public static ViewBinder7<?, ?> provideViewDelegate(TopicPeekActivity presenter,
                                                       DialogFragmentHelper dialogFragmentHelper,
                                                       DialogCreator<String, EventName, DialogResult> dialogFragmentFactory) {
        return TopicPeekActivityViewObjectGraph.ActivityViewBindings.ActivityViewDefaults.createViewDelegate(
                ProxyFactory.createProxy(
                        TopicPeekActivityViewObjectGraph.ActivityViewBindings.class), presenter, dialogFragmentHelper, dialogFragmentFactory);
    }

    /**
     * Takes no arguments and delegates to provideViewConfig.
     */
    public static AuthSettingsHolder provideViewState() {
        return TopicPeekActivityViewObjectGraph.ActivityViewBindings.ActivityViewDefaults.provideViewConfig(
                ProxyFactory.createProxy(
                        TopicPeekActivityViewObjectGraph.ActivityViewBindings.class));
    }

    /**
     * Delegates to providePresenter, not to a fragment-host method, passing the FragmentManager.
     */
    public static DialogFragmentHelper provideFragmentHost(androidx.fragment.app.FragmentManager fragmentManager) {
        return TopicPeekActivityViewObjectGraph.ActivityViewBindings.ActivityViewDefaults.providePresenter(
                ProxyFactory.createProxy(
                        TopicPeekActivityViewObjectGraph.ActivityViewBindings.class), fragmentManager);
    }

    /**
     * Delegates to provideViewModel with the DataInjector.
     */
    public static ItemHost provideTopicPeekArgs(DataInjector bundleHolder) {
        return TopicPeekActivityViewObjectGraph.ActivityViewBindings.ActivityViewDefaults.provideViewModel(
                ProxyFactory.createProxy(
                        TopicPeekActivityViewObjectGraph.ActivityViewBindings.class), bundleHolder);
    }

    /**
     * Delegates to provideFragmentFactory with no further arguments.
     */
    public static DialogCreator<String, EventName, DialogResult> provideEventSubject() {
        return TopicPeekActivityViewObjectGraph.ActivityViewBindings.ActivityViewDefaults.provideFragmentFactory(
                ProxyFactory.createProxy(
                        TopicPeekActivityViewObjectGraph.ActivityViewBindings.class));
    }

}
