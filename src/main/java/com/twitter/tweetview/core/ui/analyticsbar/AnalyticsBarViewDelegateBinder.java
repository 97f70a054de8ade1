/*
 * Shows a tweet analytics bar and, on tap, opens the tweet's analytics screen and logs a click
 * event. bind follows the contextual tweet from each view state; updateBar decides visibility and
 * resubscribes to clicks for that tweet. The click subscription sits in its own composite inside
 * the binding's composite, so disposing the binding also ends it.
 */
package com.twitter.tweetview.core.ui.analyticsbar;

import android.content.Context;
import android.content.res.Resources;

import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.util.user.UserIdentifier;

import unnamed.Analytics;
import unnamed.ClientEventLog;
import unnamed.ConstantFunction;
import unnamed.Navigator;
import unnamed.Preconditions2;
import unnamed.ProfileLogHelper;
import unnamed.Schedulers2;
import unnamed.ScribeAssociation2;
import unnamed.Tweet2;
import unnamed.TweetAction2;
import unnamed.TweetAnalyticsIntent;
import unnamed.TweetLimitedActions;
import unnamed.TweetViewViewState;
import unnamed.ViewModelBinder;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class AnalyticsBarViewDelegateBinder implements ViewModelBinder<AnalyticsBarView, TweetViewViewModel> {
    private final Resources resources;
    private final TweetLimitedActions.Factory limitedActions;
    private final Navigator<?> navigator;
    private final ScribeAssociation2 scribeAssociation;
    private final Context context;
    private final Analytics analytics;
    private final UserIdentifier userIdentifier;

    public AnalyticsBarViewDelegateBinder(Resources resources,
                                          TweetLimitedActions.Factory limitedActions,
                                          Navigator<?> navigator,
                                          ScribeAssociation2 association,
                                          Context context,
                                          Analytics analytics,
                                          UserIdentifier userIdentifier) {
        this.resources = resources;
        this.limitedActions = limitedActions;
        this.navigator = navigator;
        this.scribeAssociation = association;
        this.context = context;
        this.analytics = analytics;
        this.userIdentifier = userIdentifier;
    }

    @Override
    public Disposable bind(final AnalyticsBarView delegate, final TweetViewViewModel viewModel) {
        final CompositeDisposable subscriptions = new CompositeDisposable();
        // Holds only the current click subscription, so it can be cleared per tweet without ending
        // the state subscription.
        final CompositeDisposable clickSubscriptions = new CompositeDisposable();
        subscriptions.add(clickSubscriptions);

        subscriptions.add(viewModel.observeViewState()
                .map(TweetViewViewState::getContextualTweet)
                .subscribeOn(Schedulers2.io())
                .observeOn(Schedulers2.mainThread())
                .subscribe(tweet -> updateBar(delegate, clickSubscriptions, tweet)));
        return subscriptions;
    }

    private void updateBar(final AnalyticsBarView delegate, final CompositeDisposable subscriptions,
                           final Tweet2 tweet) throws Exception {
        // Clearing first drops the previous tweet's click handler; without it one tap would
        // navigate and log once per earlier tweet.
        subscriptions.clear();
        // The bar is shown, and clicks listened to, only when the tweet's limited actions report
        // that ViewTweetActivity cannot be performed.
        if (!limitedActions.create(tweet).canPerform(TweetAction2.ViewTweetActivity)) {
            delegate.setVisible(true);
            subscriptions.add(delegate.getClicks().subscribe(event -> onAnalyticsClick(tweet, event)));
        } else {
            delegate.setVisible(false);
        }
    }

    private void onAnalyticsClick(Tweet2 tweet, ConstantFunction event) throws Exception {
        sendAnalytics(tweet);
    }

    /**
     * Navigation to the analytics intent happens before the click event is logged.
     */
    private void sendAnalytics(final Tweet2 tweet) {
        final TweetAnalyticsIntent intent = new TweetAnalyticsIntent.Builder(resources)
                .setTweetId(tweet.getTweetId())
                .setOwner(userIdentifier)
                .build();
        navigator.navigate(intent);
        analytics.log(buildAnalyticsEvent(tweet));
    }

    private ClientEventLog buildAnalyticsEvent(final Tweet2 tweet) {
        // The component part of the namespace falls back to "tweet" when the tweet has no display
        // text.
        final String component = Preconditions2.defaultIfNull(Tweet2.displayTextOf(tweet), "tweet");
        // The event is created for UserIdentifier.getCurrent(), while the intent above uses the
        // injected identifier as owner.
        final ClientEventLog impression = new ClientEventLog(UserIdentifier.getCurrent());
        ProfileLogHelper.addTweetDetails(impression, context,
                tweet, null);
        // The namespace is built from the scribe association, the component, "tweet_analytics" and
        // "click".
        impression.setEventNamespace(ClientEventLog.createNamespace(scribeAssociation,
                component, "tweet_analytics", "click"));
        return impression;
    }
}
