/*
 * A timeline fragment that requests the user_recommendations timeline and tracks which recommended
 * users are selected in a shared id holder. The constructor publishes the instance through the
 * state notifier, drops the holder's ids from the inherited selected-ids holder and registers
 * fetch listeners. A fetch start of type 1 snapshots the selection, and a fetch completion raises
 * showsPrompt when an available recommendation item arrives. onItemSelected uses these fields to
 * decide when to page for more, and the saved-state class persists them.
 */
package com.twitter.aeromod.onboarding.legacy.userrecommendationurt;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

import unnamed.ActivityResult;
import unnamed.BaseProfileFragment;
import unnamed.BoundedQueue;
import unnamed.ClickListener;
import unnamed.ClickListenerProvider;
import unnamed.CollectionFactory;
import unnamed.ContentProvider;
import unnamed.DmSearchAdapterSpec;
import unnamed.EventSource;
import unnamed.FetchResult2;
import unnamed.InlineDismissController;
import unnamed.ItemActionListener;
import unnamed.LingerImpressionHelper;
import unnamed.ListViewController;
import unnamed.ListenerList;
import unnamed.MediaPrefetcher;
import unnamed.ObjectUtils;
import unnamed.PinnedHeaderAdapter;
import unnamed.ProviderAnnotation;
import unnamed.RecommendationItem;
import unnamed.RecommendationOptions;
import unnamed.ScribeAssociation2;
import unnamed.SelectedIdsHolder;
import unnamed.StateNotifier;
import unnamed.SubtaskBinder;
import unnamed.TimelineDependencies;
import unnamed.TimelineEntry;
import unnamed.TimelineFragmentArgs;
import unnamed.TimelineIdentifier;
import unnamed.TimelineItem6;
import unnamed.TimelineItemScribeReporter;
import unnamed.TimelineRequestParams;
import unnamed.TimelineResponse;
import unnamed.TimelineViewportTracker;
import unnamed.Tweet2;

@ProviderAnnotation
public class OCFUserRecommendationsContentViewProvider
   extends BaseProfileFragment
   implements ContentProvider {
   /**
    * Item count recorded at the last load triggered from onItemSelected; a different count at the
    * list end allows another load.
    */
   protected int lastRequestedCount = 0;
   /**
    * True until a fetch of type 1 starts; while true and no prompt is shown, reaching the list end
    * triggers a load.
    */
   protected boolean needsRefresh = true;
   /**
    * Outside state restore this class only sets it to true, and once set, onItemSelected requests
    * nothing more.
    */
   protected boolean showsPrompt = false;
   /**
    * Snapshot of the repository ids at the last type-1 fetch start, compared with the live ids to
    * detect a changed selection.
    */
   protected Set<Long> recommendedUserIds = CollectionFactory.emptySet();
   private final SelectedIdsHolder recommendationRepository;

   public OCFUserRecommendationsContentViewProvider(
      TimelineDependencies dependencies,
      TimelineIdentifier timelineIdentifier,
      TimelineFragmentArgs fragmentArgs,
      ItemActionListener<Tweet2> itemActionListener,
      LingerImpressionHelper<TimelineItem6> lingerImpressionHelper,
      BoundedQueue boundedQueue,
      InlineDismissController inlineDismissController,
      ListenerList<TimelineItem6> listenerList,
      Context context,
      MediaPrefetcher mediaPrefetcher,
      TimelineItemScribeReporter scribeReporter,
      PinnedHeaderAdapter pinnedHeaderAdapter,
      DmSearchAdapterSpec<TimelineItem6> adapterSpec,
      EventSource<ActivityResult> activityResults,
      TimelineViewportTracker viewportTracker,
      ScribeAssociation2 scribeAssociation,
      ClickListenerProvider clickListenerProvider,
      StateNotifier stateNotifier,
      SubtaskBinder subtaskBinder,
      SelectedIdsHolder recommendationRepository
   ) {
      super(
         dependencies,
         timelineIdentifier,
         fragmentArgs,
         itemActionListener,
         lingerImpressionHelper,
         boundedQueue,
         inlineDismissController,
         listenerList,
         context,
         mediaPrefetcher,
         scribeReporter,
         pinnedHeaderAdapter,
         adapterSpec,
         activityResults,
         viewportTracker,
         scribeAssociation
      );
      this.recommendationRepository = recommendationRepository;
      // Emits this instance before the listeners are set up below.
      stateNotifier.emitValue(this);
      this.setUpRecommendations(clickListenerProvider, subtaskBinder);
   }

   /**
    * Stops at the first RecommendationItem reporting available and then sets showsPrompt; a null
    * fetch result, a null response or a timeline without such an item leaves it unchanged.
    */
   private void onFeedUpdated(FetchResult2.FetchComplete fetchComplete) {
      if (fetchComplete != null) {
         TimelineResponse response = (TimelineResponse)fetchComplete.getRequest().getResponse().timelineResponse;
         if (response != null) {
            Iterator<TimelineEntry> iterator = response.timeline.items.iterator();
            TimelineEntry entry;

            // Flag the feed once it contains an available recommendation item
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               entry = iterator.next();
            } while(!(entry instanceof RecommendationItem) || !((RecommendationItem)entry).availability.isAvailable());

            // For example, items [tweet, unavailable recommendation, available recommendation]
            // make the loop stop at the third.
            this.showsPrompt = true;
         }
      }
   }

   private void onLoadStateChanged(FetchResult2.FetchStarted fetchStarted) {
      // Other fetch types leave the refresh flag and the snapshot untouched.
      if (fetchStarted.getFetchType() == 1) {
         this.needsRefresh = false;
         // Clearing before addAll makes the snapshot equal the current ids instead of accumulating
         // older ones.
         this.recommendedUserIds.clear();
         this.recommendedUserIds.addAll(this.recommendationRepository.getIds());
      }
   }

   private void setUpRecommendations(ClickListenerProvider clickListenerProvider, SubtaskBinder subtaskBinder) {
      // Ids already in the recommendation repository are removed from the inherited selected-ids
      // holder.
      Iterator iterator = this.recommendationRepository.getIds().iterator();

      while(iterator.hasNext()) {
         this.selectedIdsHolder.removeId((Long)iterator.next());
      }

      ClickListener clickListener = (ClickListener)ObjectUtils.requireNonNull(clickListenerProvider);
      OCFUserRecommendationsContentViewProvider provider = this;
      this.timeline.setFetchStartedListener(fetchStarted -> provider.onLoadStateChanged(fetchStarted));
      this.timeline.setFetchCompleteListener(fetchComplete -> provider.onFeedUpdated(fetchComplete));
      // The subtask view is attached only when a binder is given and not yet bound; a null binder
      // skips this step.
      if (subtaskBinder != null && !subtaskBinder.isBound()) {
         this.getViewGraph().getListViewController().attachView(subtaskBinder.getBinding().getView());
      }
   }

   @Override
   protected TimelineRequestParams.Builder configureRequest(TimelineRequestParams.Builder builder) {
      return builder.setName("user_recommendations").setOptions(RecommendationOptions.DEFAULT);
   }

   @Override
   public io.reactivex.Observable<Set<Long>> getUserSelectionObservable() {
      // Delegates to the repository, so the activity's view host follows selection changes in the
      // shared holder.
      return this.recommendationRepository.getIdsObservable();
   }

   public Set<Long> getRecommendedUserIds() {
      // Returns the live repository ids, not the recommendedUserIds snapshot.
      return this.recommendationRepository.getIds();
   }

   @Override
   public void onItemSelected(ListViewController listViewController, int state) {
      super.onItemSelected(listViewController, state);
      if (!this.showsPrompt) {
         // Equals count only when the top position is the last index, for example top 9 with 10
         // items.
         int lastPosition = listViewController.getTopPosition() + 1;
         int count = listViewController.getCount();
         // Reload when the end of the list is reached and the selection or item count has changed
         if (state == 0 && lastPosition == count && (this.needsRefresh || !this.recommendedUserIds.equals(this.recommendationRepository.getIds()) || this.lastRequestedCount != count)) {
            // With count 20, lastRequestedCount 20, needsRefresh false and an unchanged selection,
            // no load happens; a 21st item or a new selected id triggers one.
            this.lastRequestedCount = count;
            this.loadMore(1);
         }
      }
   }
}
