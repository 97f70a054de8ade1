/*
 * Builds LiveEventComposerInlinePresenter objects for the injection framework. get() pulls one
 * value from each of ten providers and hands them to the static newInstance, which calls the
 * presenter's constructor. newInstance can also be called directly with values already in hand,
 * without going through the providers.
 */
package com.twitter.aeromod.liveevent.landing.composer;

import unnamed.LiveEventComposerInlinePresenter;
import unnamed.LiveEventComposerNotificationsController;
import unnamed.LiveEventComposerTweetController;
import unnamed.ConversationMenuPresenter;
import unnamed.FollowStateStore;
import unnamed.CompletableAction;
import unnamed.ComposerDelegate;
import unnamed.ResultSink;
import unnamed.ComposerSettings;
import unnamed.HashtagEventSubject;
import unnamed.InjectionFactory;
import unnamed.Scheduler;
import unnamed.InjectionProvider;

public final class LiveEventComposerInlinePresenter_Factory
        implements InjectionFactory<LiveEventComposerInlinePresenter> {
    /**
     * There is one provider per constructor dependency. The fields are declared in a different
     * order from the one the constructor takes, so get() does the mapping.
     */
    private InjectionProvider<ConversationMenuPresenter> menuPresenterProvider;
    private InjectionProvider<ComposerDelegate> delegateProvider;
    private InjectionProvider<LiveEventComposerNotificationsController>
            notificationsControllerProvider;
    private InjectionProvider<FollowStateStore> followStateStoreProvider;
    private InjectionProvider<HashtagEventSubject> hashtagEventSubjectProvider;
    private InjectionProvider<ResultSink> resultSinkProvider;
    private InjectionProvider<Scheduler> schedulerProvider;
    private InjectionProvider<CompletableAction> completableActionProvider;
    private InjectionProvider<LiveEventComposerTweetController> tweetControllerProvider;
    private InjectionProvider<ComposerSettings> settingsProvider;

    /**
     * Arguments pass straight through in the positional order of the presenter constructor,
     * settings first and completableAction last. Any reordering must be matched in both this
     * signature and the call in get().
     */
    public static LiveEventComposerInlinePresenter newInstance(
            ComposerSettings settings,
            LiveEventComposerTweetController tweetController,
            ConversationMenuPresenter menuPresenter,
            ComposerDelegate delegate,
            LiveEventComposerNotificationsController notificationsController,
            FollowStateStore followStateStore,
            HashtagEventSubject hashtagEventSubject,
            ResultSink resultSink,
            Scheduler scheduler,
            CompletableAction completableAction) {
        return new LiveEventComposerInlinePresenter(settings, tweetController, menuPresenter, delegate,
                notificationsController, followStateStore, hashtagEventSubject,
                resultSink, scheduler, completableAction);
    }

    @Override public LiveEventComposerInlinePresenter get() {
        // Each call asks every provider for a value at that moment and constructs a new presenter,
        // so the factory caches nothing itself. Whether the dependencies are shared between
        // presenters depends on what the providers return.
        return newInstance(settingsProvider.get(), tweetControllerProvider.get(), menuPresenterProvider.get(), delegateProvider.get(), notificationsControllerProvider.get(), followStateStoreProvider.get(), hashtagEventSubjectProvider.get(), resultSinkProvider.get(), schedulerProvider.get(), completableActionProvider.get());
    }
}
