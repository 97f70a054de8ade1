/*
 * Assembles a LiveEventTweetActionsHandler from thirty-five dependencies, each held in a Provider4
 * field. get() resolves thirty-four of them directly and passes toastProvider to
 * LazyProviders.lazy. It then hands everything, in a fixed positional order, through the static
 * newInstance to the handler constructor. Two parameters share the ActionCallback type, so the
 * main rule when changing this file is to keep fields, arguments and constructor parameters
 * aligned.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import androidx.fragment.app.FragmentActivity;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.model.liveevent.LiveEventConfiguration;
import com.twitter.util.user.UserIdentifier;

import unnamed.ActionCallback;
import unnamed.ActionLauncher;
import unnamed.ActionToken;
import unnamed.BaseFragment;
import unnamed.CompletableAction;
import unnamed.ConversationControlDelegate;
import unnamed.DraftStore3;
import unnamed.FleetRepository;
import unnamed.FollowManager;
import unnamed.FollowStateStore;
import unnamed.ItemActionListener;
import unnamed.LazyInstance;
import unnamed.LazyLoadingProvider;
import unnamed.LazyProviders;
import unnamed.LiveEventTimelineArgs;
import unnamed.LiveEventTimelineBinder;
import unnamed.LiveEventTimelineState;
import unnamed.LiveEventToast;
import unnamed.LiveEventTweetActionsHandler;
import unnamed.LiveEventTweetList;
import unnamed.LiveEventTweetState;
import unnamed.Mapper2;
import unnamed.Navigator;
import unnamed.PromotedTweet;
import javax.inject.Provider;
import unnamed.Provider4;
import unnamed.RequestDispatcher;
import unnamed.ScribeAssociation2;
import unnamed.SpacesLauncher;
import unnamed.TopicInterestManager;
import unnamed.Tweet2;
import unnamed.TweetActionContext;
import unnamed.TweetActionsDispatcher;
import unnamed.TweetDataStore;
import unnamed.TweetDatabaseHelper;
import unnamed.TweetIntentBuilder;
import unnamed.TweetMapper;
import unnamed.TweetRepository;
import io.reactivex.Observer;

public final class LiveEventTweetActionsHandler_Factory implements Provider<LiveEventTweetActionsHandler> {
  private Provider4<FragmentActivity> fragmentProvider;

  private Provider4<BaseFragment> hostProvider;

  private Provider4<LiveEventTimelineState> viewProvider;

  private Provider4<LiveEventTimelineBinder> tweetProvider;

  private Provider4<ActionLauncher> sessionProvider;

  private Provider4<TweetRepository> repositoryProvider;

  private Provider4<TweetDataStore> requestProvider;

  private Provider4<ScribeAssociation2> refreshProvider;

  /**
   * This is one of two ActionCallback providers; it fills the ninth slot (resource), and
   * secondaryResourceProvider fills the thirty-fourth. Swapping them in get() would still compile
   * and would silently exchange the two callbacks.
   */
  private Provider4<ActionCallback> resourceProvider;

  private Provider4<LiveEventConfiguration> configurationProvider;

  private Provider4<LiveEventTimelineArgs> alertProvider;

  private Provider4<LiveEventTweetState> stateProvider;

  private Provider4<CompletableAction> scrollProvider;

  private Provider4<LiveEventScribeLogger> scribeProvider;

  private Provider4<RequestDispatcher> dispatcherProvider;

  private Provider4<TweetActionsDispatcher> actionsDispatcherProvider;

  private Provider4<UserIdentifier> userProvider;

  private Provider4<ItemActionListener<Tweet2>> eventSubjectProvider;

  private Provider4<FollowManager> layoutProvider;

  private Provider4<TopicInterestManager> binderProvider;

  private Provider4<ConversationControlDelegate> reporterProvider;

  /**
   * Unlike every other field, get() never calls this provider's get(). It passes the provider to
   * LazyProviders.lazy, so the handler receives a LazyInstance of LiveEventToast.
   */
  private Provider4<LiveEventToast> toastProvider;

  private Provider4<TweetMapper> mapperProvider;

  private Provider4<FollowStateStore> observerProvider;

  /**
   * It supplies an RxJava Observer of TweetActionContext. The factory only passes it through and
   * never emits into it.
   */
  private Provider4<Observer<TweetActionContext>> cacheProvider;

  private Provider4<Navigator<?>> navigatorProvider;

  private Provider4<DraftStore3> stringProvider;

  private Provider4<ActionToken> tokenProvider;

  private Provider4<TweetIntentBuilder> gateProvider;

  private Provider4<FleetRepository> timerProvider;

  private Provider4<LiveEventTweetList> tweetListProvider;

  private Provider4<TweetDatabaseHelper> databaseHelperProvider;

  /**
   * This field already yields a LazyLoadingProvider wrapper, so get() passes its result on as it
   * is rather than wrapping it the way it does toastProvider.
   */
  private Provider4<LazyLoadingProvider<SpacesLauncher>> listProvider;

  /**
   * The second ActionCallback source, passed as secondaryResource near the end of the argument
   * list; its position must not be swapped with resourceProvider's.
   */
  private Provider4<ActionCallback> secondaryResourceProvider;

  /**
   * This is a second mapper, from PromotedTweet to String, separate from the TweetMapper in
   * mapperProvider. It is the last argument.
   */
  private Provider4<Mapper2<PromotedTweet, String>> mapperProvider2;

  /**
   * Providers are queried left to right in argument order, and the toast is wrapped at its place
   * as the twenty-second argument. If any earlier provider throws, the later ones are not queried
   * and no handler is built.
   */
  @Override
  public LiveEventTweetActionsHandler get() {
    // the toast is handed over lazily instead of being resolved here
    return newInstance(fragmentProvider.get(), hostProvider.get(), viewProvider.get(), tweetProvider.get(), sessionProvider.get(), repositoryProvider.get(), requestProvider.get(), refreshProvider.get(), resourceProvider.get(), configurationProvider.get(), alertProvider.get(), stateProvider.get(), scrollProvider.get(), scribeProvider.get(), dispatcherProvider.get(), actionsDispatcherProvider.get(), userProvider.get(), eventSubjectProvider.get(), layoutProvider.get(), binderProvider.get(), reporterProvider.get(), LazyProviders.lazy(toastProvider), mapperProvider.get(), observerProvider.get(), cacheProvider.get(), navigatorProvider.get(), stringProvider.get(), tokenProvider.get(), gateProvider.get(), timerProvider.get(), tweetListProvider.get(), databaseHelperProvider.get(), listProvider.get(), secondaryResourceProvider.get(), mapperProvider2.get());
  }

  /**
   * The toast arrives as a LazyInstance rather than a LiveEventToast, so a caller using
   * newInstance directly must supply that wrapper itself. Every other parameter is the plain
   * dependency.
   */
  public static LiveEventTweetActionsHandler newInstance(FragmentActivity fragment, BaseFragment host,
      LiveEventTimelineState view, LiveEventTimelineBinder tweet,
      ActionLauncher session, TweetRepository repository, TweetDataStore request,
      ScribeAssociation2 refresh, ActionCallback resource,
      LiveEventConfiguration configuration, LiveEventTimelineArgs alert,
      LiveEventTweetState state, CompletableAction scroll, LiveEventScribeLogger scribe,
      RequestDispatcher dispatcher, TweetActionsDispatcher actionsDispatcher,
      UserIdentifier user, ItemActionListener<Tweet2> eventSubject, FollowManager layout,
      TopicInterestManager binder, ConversationControlDelegate reporter,
      LazyInstance<LiveEventToast> toast, TweetMapper mapper, FollowStateStore observer,
      Observer<TweetActionContext> cache, Navigator<?> navigator,
      DraftStore3 string, ActionToken token,
      TweetIntentBuilder gate, FleetRepository timer,
      LiveEventTweetList tweetList, TweetDatabaseHelper databaseHelper,
      LazyLoadingProvider<SpacesLauncher> list, ActionCallback secondaryResource,
      Mapper2<PromotedTweet, String> mapper2) {
    // All thirty-five arguments are forwarded unchanged, without null checks, in the same order as
    // the parameter list.
    return new LiveEventTweetActionsHandler(fragment, host, view, tweet, session, repository, request, refresh, resource, configuration, alert, state, scroll, scribe, dispatcher, actionsDispatcher, user, eventSubject, layout, binder, reporter, toast, mapper, observer, cache, navigator, string, token, gate, timer, tweetList, databaseHelper, list, secondaryResource, mapper2);
  }
}
