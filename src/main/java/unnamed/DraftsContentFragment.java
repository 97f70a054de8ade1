/*
 * Headless retained fragment that runs draft work for one user: loading a thread's drafts, saving
 * lists of items as drafts, counting drafts, and submitting user-list and profile-flag tasks.
 * attachToActivity finds or adds it by tag, then sets the listener and subscribes to the
 * navigator's DraftsContentViewResult, so a returned result starts loadThread. Results go to the
 * listener; items loaded while no listener is attached wait in pendingItems until
 * takePendingItems. Operations with callbacks are kept in pendingRequests and the count
 * subscription in asyncTasks, so onDestroy can cancel or dispose them.
 */
package unnamed;

import android.os.Bundle;

import com.twitter.drafts.api.DraftsContentViewArgs;
import com.twitter.drafts.api.DraftsContentViewResult;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Scheduler;

public class DraftsContentFragment extends BaseFragment {

   /**
    * Used only by countPending, as the scheduler handed to BackgroundExecutor.execute.
    */
   private final Scheduler taskScheduler = BackgroundExecutor.getScheduler();
   private UserIdentifier userIdentifier;
   private AsyncResultHandler<DraftsContentViewArgs, DraftsContentViewResult> contentLoader;
   /**
    * null means nothing is waiting; otherwise it holds the last loaded list that found no
    * listener.
    */
   private List<MessageItem> pendingItems = null;
   private DraftsContentListener listener;
   private final RequestManager requestManager = RequestManager.newInstance();
   /**
    * Filled by loadThread, and by loadDrafts when useCallback is true. Entries leave in the
    * callbacks or are cancelled in onDestroy.
    */
   private final Set<Operation> pendingRequests = new HashSet<>();
   private final CompositeDisposable asyncTasks = new CompositeDisposable();
   private int pendingCount = 0;

   /**
    * These static accessors let the anonymous and inner callback classes reach private state.
    */
   static DraftsContentFragment.DraftsContentListener getListener(DraftsContentFragment the) {
      return the.listener;
   }

   static Set getPendingRequests(DraftsContentFragment the) {
      return the.pendingRequests;
   }

   static void setPendingCount(DraftsContentFragment the, int value) {
      the.pendingCount = value;
   }

   static void deliverItemsTo(DraftsContentFragment the, List items) {
      the.deliverItems(items);
   }

   private void fetchByIds(List<Long> ids) {
      if (!ids.isEmpty()) {
         // Submitted without being added to pendingRequests, so onDestroy does not cancel it; the
         // same holds in fetchById.
         Operation<Boolean> operation = new UserListTask(this.getContext().getApplicationContext(), this.userIdentifier, ids, false).getFuture();
         this.requestManager.submit(operation);
      }
   }

   private void fetchById(long id) {
      Operation<Boolean> operation = new ProfileFlagTask(this.getContext().getApplicationContext(), this.userIdentifier, id, false).getFuture();
      this.requestManager.submit(operation);
   }

   private void deliverItems(List<MessageItem> items) {
      // Without a listener, for example after onDetach, the items are stored and replace any list
      // still pending.
      if (this.listener != null) {
         this.listener.onItemsLoaded(items);
      } else {
         this.pendingItems = items;
      }

   }

   public static DraftsContentFragment attachToActivity(androidx.fragment.app.FragmentManager fragmentManager, String tag, UserIdentifier userIdentifier, DraftsContentFragment.DraftsContentListener listener, Navigator<?> navigator) {
      DraftsContentFragment fragment = (DraftsContentFragment)fragmentManager.findFragmentByTag(tag);
      // A fragment already under this tag, such as a retained one, is reused. commitNow adds a new
      // one synchronously, so it exists before the listener and result binding below.
      if (fragment == null) {
         fragment = createFragment(userIdentifier);
         fragmentManager.beginTransaction().add(fragment, tag).commitNow();
      }

      // Both steps run on every call, even for a reused fragment, so the current listener and
      // navigator take over.
      fragment.setListener(listener);
      fragment.bindResults(navigator);
      return fragment;
   }

   private void onResultReceived(DraftsContentViewResult result) {
      this.loadThread(result.getId(), result.isSelfThread());
   }

   private Integer fetchCount(long id, long selfThreadId) throws Exception {
      DraftDatabase db = DraftDatabase.getInstance(this.userIdentifier);
      // Blocking database query; it is called only from countPending's background task.
      return db.countDrafts(2, id, selfThreadId, true);
   }

   private static DraftsContentFragment createFragment(UserIdentifier ident) {
      DraftsContentFragment instance = new DraftsContentFragment();
      FragmentArgs.Builder builder = new FragmentArgs.Builder();
      // Stored under "identifier"; onCreate reads the same key, and onSaveInstanceState writes it back.
      builder.putSerializable("identifier", ident, UserIdentifier.SERIALIZER);
      instance.setFragmentArgs(builder.build());
      return instance;
   }

   private void setListener(DraftsContentFragment.DraftsContentListener listener) {
      this.listener = listener;
   }

   private void bindResults(Navigator<?> navigator) {
      this.contentLoader = navigator.createResultHandler(DraftsContentViewResult.class);
      RxExtensionsKt.subscribeWithCompletion(this.contentLoader.observeResult(), this::onResultReceived);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The instance is retained across configuration changes, so pending state and requests
      // survive them, while the listener is dropped in onDetach.
      this.setRetainInstance(true);
      // A saved state bundle takes precedence; on first creation the identifier comes from the
      // fragment args.
      if (savedInstanceState != null) {
         this.userIdentifier = IntentExtras.getBundleUserIdentifier(savedInstanceState, "identifier");
      } else {
         this.userIdentifier = this.getFragmentArgs().getSerializable("identifier", UserIdentifier.SERIALIZER);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Only tracked operations are cancelled, each with cancel(true). clear on the
      // CompositeDisposable then disposes the count subscription.
      for (Operation operation : this.pendingRequests) {
         operation.cancel(true);
      }

      this.pendingRequests.clear();
      this.asyncTasks.clear();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Later item results are then kept in pendingItems, while data and count callbacks find no
      // listener and are dropped.
      this.listener = null;
   }

   public void loadForItem(ItemWrapper wrapper) {
      ItemCollection item = wrapper.getItemCollection();
      long replyId = item.getCount();
      // The value from getCount is used as the id to fetch; 0 means there is none and nothing is
      // submitted.
      if (replyId != 0L) {
         this.fetchByIds(ActionList.singletonList(replyId));
      }

   }

   public void loadForItems(List<ItemWrapper> items) {
      ActionList replyList = ActionList.createList(items.size());
      // Example: items whose (getCount, getCreatedAt) are (0, 0), (5, 9) and (7, 4) lead to
      // fetchByIds([5, 7]) and fetchById(9).
      long selfThreadId = 0L;
      for (ItemWrapper wrapper : items) {
         ItemCollection item = wrapper.getItemCollection();
         long replyId = item.getCount();
         if (replyId != 0L) {
            replyList.add(replyId);
         }

         // the first non-zero thread id wins
         if (selfThreadId == 0L && wrapper.getItemCollection().getCreatedAt() != 0L) {
            selfThreadId = wrapper.getItemCollection().getCreatedAt();
         }
      }

      List replyIds = (List)replyList.toList();
      if (!replyIds.isEmpty()) {
         this.fetchByIds(replyIds);
      }

      if (selfThreadId != 0L) {
         this.fetchById(selfThreadId);
      }
   }

   public int getPendingCount() {
      return this.pendingCount;
   }

   public List<MessageItem> takePendingItems() {
      // Hands over the pending list and resets the field, so hasPendingItems is false until
      // another delivery finds no listener.
      List<MessageItem> items = this.pendingItems;
      this.pendingItems = null;
      return CollectionUtils.orEmptyList(items);
   }

   public boolean hasPendingItems() {
      return this.pendingItems != null;
   }

   public void loadThread(long id, boolean selfThread) {
      // Dropped first so takePendingItems cannot return the previous thread's items while this
      // load runs.
      this.pendingItems = null;
      DraftTweetsLoader loader = new DraftTweetsLoader(this.userIdentifier, id, selfThread);
      Operation operation = loader.getFuture().withQueue(Operation.Queue.SERIAL_BACKGROUND).addListener(new Operation.OperationListener<Operation<List<MessageItem>>>() {
         @Override
         public void onStart(Operation op) {
            OperationListeners.dispatchStart(this, op);
         }

         @Override
         public void onSuccess(Operation<List<MessageItem>> op) {
            // Removed in both onSuccess and onFinish; the second removal finds nothing and has no
            // effect.
            getPendingRequests(DraftsContentFragment.this).remove(op);
            List<MessageItem> items = (List)op.getResult().getValue();
            // A null result delivers nothing and leaves pendingItems null.
            if (items != null) {
               deliverItemsTo(DraftsContentFragment.this, items);
            }

         }

         @Override
         public void onFinish(Operation<List<MessageItem>> op, boolean success) {
            getPendingRequests(DraftsContentFragment.this).remove(op);
         }

      });
      // Tracked before submit so onDestroy can cancel it.
      this.pendingRequests.add(operation);
      this.requestManager.submit(operation);
   }

   public void loadConversation(long conversationId) {
      this.loadThread(conversationId, true);
   }

   public void showContent(long id, long threadId) {
      // contentLoader is null until bindResults runs, so this needs attachToActivity to have been
      // called.
      this.contentLoader.request(new DraftsContentViewArgs(false, id, threadId), this.userIdentifier);
   }

   public void showItems(List<ItemWrapper> list) {
      // Only the first item's values are used; an empty list requests with both ids 0.
      if (!list.isEmpty()) {
         ItemWrapper firstItem = list.get(0);
         ItemCollection firstItemData = firstItem.getItemCollection();
         this.showContent(firstItemData.getCount(), firstItemData.getCreatedAt());
      } else {
         this.showContent(0L, 0L);
      }

   }

   public void loadDrafts(List<ItemWrapper> wrappers, boolean useCallback, boolean createOnly) {
      ArrayList<MessageItem> tweets = new ArrayList<>();
      for (ItemWrapper wrapper : wrappers) {
         ItemCollection item = wrapper.getItemCollection();
         tweets.add(item.toBuilder());
      }

      Operation operation = (new DraftBatchSaver(this.getContext().getApplicationContext(), this.userIdentifier, tweets, false, true, createOnly)).getFuture().withQueue(Operation.Queue.SERIAL_BACKGROUND);
      // Without useCallback, nothing reports back to the listener and onDestroy cannot cancel the
      // save.
      if (useCallback) {
         operation.addListener(new DraftsContentFragment.ThreadBatchCallback(wrappers));
         this.pendingRequests.add(operation);
      }

      this.requestManager.submit(operation);
   }

   @Override
   public void onSaveInstanceState(Bundle output) {
      IntentExtras.putBundleUserIdentifier(output, "identifier", this.userIdentifier);
      super.onSaveInstanceState(output);
   }

   public void setUserIdentifier(UserIdentifier userIdentifier) {
      this.userIdentifier = userIdentifier;
   }

   public void loadDraftsIfAny(List<ItemWrapper> items, boolean showStatus, boolean unfurlLinks) {
      if (!items.isEmpty()) {
         ItemWrapper firstItem = items.get(0);
         // Saves only when the first item has a non-zero getCreatedAt. showStatus is passed on as
         // useCallback and unfurlLinks as createOnly.
         if (firstItem.getItemCollection().getCreatedAt() != 0L) {
            this.loadDrafts(items, showStatus, unfurlLinks);
         }
      }

   }

   public void countPending(List<ItemWrapper> items) {
      long id;
      long selfThreadId;
      if (!items.isEmpty()) {
         ItemWrapper firstItem = items.get(0);
         ItemCollection firstItemData = firstItem.getItemCollection();
         id = firstItemData.getCount();
         selfThreadId = firstItemData.getCreatedAt();
      } else {
         id = 0L;
         selfThreadId = 0L;
      }

      // Reset before the query so getPendingCount reports 0 until the new count arrives.
      this.pendingCount = 0;
      // Final copies are needed because the lambda may capture only effectively final locals, and
      // id and selfThreadId are assigned in two branches.
      final long countId = id;
      final long countSelfThreadId = selfThreadId;
      // Added to asyncTasks so onDestroy disposes the subscription.
      this.asyncTasks.add(BackgroundExecutor.execute(() -> {
         return this.fetchCount(countId, countSelfThreadId);
      }, new LoggingSubscriber<Integer>() {
         @Override
         public void onNext(Integer count) {
            setPendingCount(DraftsContentFragment.this, count.intValue());
            if (getListener(DraftsContentFragment.this) != null) {
               getListener(DraftsContentFragment.this).onCountLoaded(count.intValue());
            }

         }
      }, this.taskScheduler));
   }

   /**
    * onItemsLoaded receives loadThread results, onDataLoaded the outcome of a tracked loadDrafts
    * save, and onCountLoaded the result of countPending.
    */
   public interface DraftsContentListener {
      void onItemsLoaded(List<MessageItem> items);

      void onDataLoaded(LongIntMap<Long> draftIds, long selfThreadId);

      void onCountLoaded(int count);
   }

   private class ThreadBatchCallback implements Operation.OperationListener<Operation<DraftDatabase.SaveResult>> {
      private final long[] tweetIds;

      ThreadBatchCallback(List<ItemWrapper> items) {
         // Item ids are captured in list order; onSuccess pairs them by position with the saved
         // draft ids.
         this.tweetIds = new long[items.size()];

         for(int i = 0; i < items.size(); ++i) {
            ItemWrapper wrapper = items.get(i);
            this.tweetIds[i] = wrapper.getItemId();
         }

      }

      @Override
      public void onStart(Operation<DraftDatabase.SaveResult> savedTask) {
      }

      @Override
      public void onSuccess(Operation<DraftDatabase.SaveResult> savedTask) {
         getPendingRequests(DraftsContentFragment.this).remove(savedTask);
         LongIntMap<Long> idMap = new LongIntMap<>();
         DraftDatabase.SaveResult saveResult = (DraftDatabase.SaveResult)savedTask.getResult().getValue();
         // Example: items with ids 11 and 12 map 11 to draftIds.get(0) and 12 to draftIds.get(1).
         // A null result or empty draftIds sends nothing to the listener.
         if (saveResult != null && !MapChecks.isNullOrEmpty(saveResult.draftIds)) {
            for(int i = 0; i < this.tweetIds.length; ++i) {
               idMap.put(this.tweetIds[i], saveResult.draftIds.get(i));
            }

            if (DraftsContentFragment.getListener(DraftsContentFragment.this) != null) {
               DraftsContentFragment.getListener(DraftsContentFragment.this).onDataLoaded(idMap, saveResult.selfThreadId);
            }

         }
      }

      @Override
      public void onFinish(Operation<DraftDatabase.SaveResult> savedTask, boolean wasTaskStarted) {
         getPendingRequests(DraftsContentFragment.this).remove(savedTask);
      }
   }
}
