/*
 * Static factory methods that build the topic selector's parts: subtask state, three kinds of view
 * holder, a fetch data source, an empty adapter, cast arguments, and the adapter factory that
 * joins them. The adapter factory registers one lambda for each row type, and each lambda calls
 * the matching create method with the shared dependencies and the parent ViewGroup it is given.
 * Each view holder method first inflates its own layout binder into that parent and then
 * constructs the holder around it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.topicselector.TopicSelectorDelegate;
import com.twitter.onboarding.ocf.topicselector.TopicsCategoryAdapter;
import com.twitter.onboarding.ocf.topicselector.TopicsHeaderAndCategoryListItemViewHolder;
import com.twitter.util.user.UserIdentifier;

public final class TopicSelectorModule {
   /**
    * Only delegates to SubtaskStateFactory.create with the item host; this method adds nothing of
    * its own.
    */
   public static ComposeResult provideSubtaskComponent(final ItemHost itemHost) {
      return SubtaskStateFactory.create(itemHost);
   }

   /**
    * Provides a {@link TopicsHolderA} object.
    */
   public static TopicViewHolder createTopicsViewHolder(LayoutInflater layoutInflater,
                                                        TopicSelectorDelegate topicSelectorDelegate, TopicSelectorArgs topicSelectorArgs,
                                                        TextViewBinder textViewBinder, OcfEventReporter ocfEventReporter,
                                                        ViewGroup parent) {
      // The binder is inflated against parent, and the holder receives only that binder, not
      // parent itself.
      final ViewBinder view =
            ViewBinder.inflate(layoutInflater, parent);
      return new TopicsHolderA(view, topicSelectorDelegate, topicSelectorArgs,
            textViewBinder, ocfEventReporter);
   }

   /**
    * Provides {@link TopicsHeaderAndCategoryListItemViewHolder} object.
    */
   public static TopicViewHolder createTopicsViewHolderWithTopics(LayoutInflater layoutInflater,
                                                                  TopicSelectorDelegate topicSelectorDelegate, TextViewBinder textViewBinder, TopicLandingFlags topicLandingFlags, OcfEventReporter ocfEventReporter, TopicSelectorArgs topicSelectorArgs,
                                                                  TopicsDataSource dataSource, CompletableAction showErrorsCompleteable, ViewGroup parent) {
      PanelBinder panelBinder = PanelBinder.inflate(layoutInflater, parent);

      // The holder receives dataSource::loadTopics as a method reference, so it can call only
      // loadTopics on this data source. This is also the only holder given the topic landing
      // flags.
      return new TopicsHeaderAndCategoryListItemViewHolder(
            panelBinder,
            topicSelectorDelegate,
            layoutInflater,
            textViewBinder,
            topicLandingFlags,
            ocfEventReporter,
            topicSelectorArgs,
            dataSource ::loadTopics,
            showErrorsCompleteable);
   }

   /**
    * Provides {@link TopicsCategoryAdapter} object.
    */
   public static TopicViewHolder createTopicsViewHolderVariant(LayoutInflater layoutInflater,
                                                               TopicSelectorDelegate topicSelectorDelegate, TextViewBinder textViewBinder, OcfEventReporter ocfEventReporter, CompletableAction showErrorsCompleteable,
                                                               ViewGroup parent) {
      // Unlike the other two holders, this one receives neither the selector args nor the landing
      // flags, only the inflater, delegate, text binder, reporter and error completable.
      TopicsLayout view = TopicsLayout.inflate(layoutInflater,
            parent);
      return new TopicsCategoryAdapter(
            view, topicSelectorDelegate, layoutInflater, textViewBinder, ocfEventReporter, showErrorsCompleteable);
   }

   /**
    * Each call wraps a new TopicsFetcher, built from the user identifier and the request factory,
    * in a new CachedDataSource, so separate calls share no cache.
    */
   public static DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>> provideFetchTopicsController(
         final Context context,
         final UserIdentifier userIdentifier,
         final RequestFactoryA requestFactory) {
      return new CachedDataSource<>(
            new TopicsFetcher(userIdentifier, requestFactory));
   }

   /**
    * Returns a new EmptyItemStub on each call.
    */
   public static StateProvider4<TopicsItem> provideEmptyAdapter() {
      return new EmptyItemStub();
   }

   /**
    * The explicit cast throws ClassCastException if the record that ObjectUtils.cast returns is
    * not a TopicSelectorArgs.
    */
   public static TopicSelectorArgs provideTopicSelectorArgs(final SerializableRecord3 args) {
      return (TopicSelectorArgs) ObjectUtils.cast(args);
   }

   public static DmSearchAdapterSpec<TopicsItem>
   provideTopicSelectorAdapterFactory(final LayoutInflater layoutInflater,
                                      final TopicSelectorDelegate topicSelectorDelegate, final TopicSelectorArgs topicSelectorArgs,
                                      final TextViewBinder textViewBinder, final TopicLandingFlags topicLandingFlags,
                                      final OcfEventReporter ocfEventReporter, final TopicsDataSource dataSource,
                                      final CompletableAction showErrorsCompleteable) {
      // Maps TopicsRowType to TopicsHolderA, TopicsHeaderType to the header-and-category holder,
      // and TopicsFooterType to TopicsCategoryAdapter. Each lambda captures this method's
      // arguments, so every holder built later uses the same collaborators. A loading binder and a
      // card binder are added after the three row types are registered.
      return new ItemAdapterBuilder.Builder<TopicsItem>()
            .register(TopicsRowType.class,
                  (final ViewGroup parent) ->
                        TopicSelectorModule.createTopicsViewHolder(layoutInflater,
                              topicSelectorDelegate, topicSelectorArgs, textViewBinder,
                              ocfEventReporter, parent))
            .register(TopicsHeaderType.class,
                  (final ViewGroup parent) ->
                        TopicSelectorModule.createTopicsViewHolderWithTopics(
                              layoutInflater,
                              topicSelectorDelegate,
                              textViewBinder,
                              topicLandingFlags,
                              ocfEventReporter,
                              topicSelectorArgs,
                              dataSource,
                              showErrorsCompleteable,
                              parent))
            .register(TopicsFooterType.class,
                  (final ViewGroup parent) ->
                        TopicSelectorModule.createTopicsViewHolderVariant(
                              layoutInflater,
                              topicSelectorDelegate,
                              textViewBinder,
                              ocfEventReporter,
                              showErrorsCompleteable,
                              parent))
            .addBinder(new LoadingViewBinder(ocfEventReporter))
            .addBinder(new CardViewBinder2(textViewBinder))
            .build();
   }
}
