/*
 * Presents the topic selection screen. The constructor casts the model to TopicSelectorArgs,
 * installs an ItemAdapter over topicsSubject, and binds the search box. It subscribes to four
 * TopicsSelector streams, sets up the info, prompt and back controls, and shows the prompt and
 * cart once. Search results feed setTopics; each count result is emitted to topicsSubject and
 * triggers a fetch for its first category, whose response feeds setCategoryTopics. The info and
 * done actions navigate with a SearchTermsHolder of recent and pinned terms. onDestroy disposes
 * every subscription and detaches the watcher.
 */
package com.twitter.onboarding.ocf.topicselector;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import java.util.List;

import unnamed.ActivityBase;
import unnamed.BackButtonController;
import unnamed.CartPrompt;
import unnamed.CategoryEntity;
import unnamed.ClientEventLog;
import unnamed.CollectionUtils;
import unnamed.CompletableAction;
import unnamed.DataSource;
import unnamed.DmSearchAdapterSpec;
import unnamed.EntityList;
import unnamed.Event;
import unnamed.Host;
import unnamed.InputAction;
import unnamed.ItemAdapter;
import unnamed.ObjectUtils;
import unnamed.OcfTopicsDialogController;
import unnamed.Preconditions2;
import unnamed.Presenter;
import unnamed.PromptDialogBuilder;
import unnamed.RequestResponse;
import unnamed.SearchTermsHolder;
import unnamed.SerializableRecord3;
import unnamed.StateNotifier;
import unnamed.StateProvider4;
import unnamed.TaskContext;
import unnamed.TextViewBinder;
import unnamed.TextWatcherAdapter;
import unnamed.TopicSelectorArgs;
import unnamed.TopicsDataSource;
import unnamed.TopicsItem;
import unnamed.TopicsPrompt;
import unnamed.TopicsRequest;
import unnamed.TopicsSearchController;
import unnamed.TypeRegistry;
import unnamed.UiLink;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle2;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

@Presenter
public class TopicsSelectorViewHost extends ViewDelegateBase implements Host<Object> {
    private final TopicSelectorArgs args;
    private final StateProvider4<TopicsItem> topicsSubject;
    private final TaskContext session;
    private final OcfEventReporter eventReporter;
    private final TopicsSelector topicsSelector;
    private final TopicsDataSource topicsView;
    private final DataSource<JsonFetchTopicsRequestInput, RequestResponse<TopicsRequest, EntityList>> topicsFetcher;
    private final NavigationHandler navigator;
    private final TopicsSearchController searchController;
    private final CompositeDisposable disposables;
    private final Disposable countSubscription;
    private final Disposable topicsSubscription;
    private final Disposable queryClearSubscription;
    private final Disposable focusSubscription;

    /**
     * Package-private so the SavedState class can persist it; once true, logPromptImpression does
     * nothing.
     */
    boolean impressionLogged;
    /**
     * Forwards every edit of the search text to the selector; onDestroy removes this watcher from
     * the view.
     */
    private final TextWatcher searchTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            TopicsSelectorViewHost.this.topicsSelector.onSearchTextChanged(s.toString());
        }
    };

    public TopicsSelectorViewHost(TopicsDataSource topicsView, TopicsSelector topicsSelector,
                                  StateProvider4<TopicsItem> topicsSubject, DmSearchAdapterSpec<TopicsItem> adapterSpecTopics,
                                  SerializableRecord3 model, NavigationHandler navigator, BackButtonController backButtonController, OcfEventReporter eventReporter,
                                  TextViewBinder mediaLoader, Activity activity, TaskContext session, final DataSource<JsonFetchTopicsRequestInput, RequestResponse<TopicsRequest, EntityList>> topicsFetcher,
                                  TopicsSearchController searchController, CompletableAction lifecycle,
                                  StateNotifier stateNotifier, ViewLifecycle2 viewLifecycle) {
        super(viewLifecycle);
        // Every later read of args assumes the model is a TopicSelectorArgs.
        this.args = ObjectUtils.cast(model, TopicSelectorArgs.class);
        this.topicsSubject = topicsSubject;
        this.session = session;
        this.eventReporter = eventReporter;
        this.topicsSelector = topicsSelector;
        this.topicsView = topicsView;
        this.topicsFetcher = topicsFetcher;
        this.navigator = navigator;
        this.disposables = new CompositeDisposable();
        this.searchController = searchController;

        View heldView = topicsView.getHeldView();
        setHeldView(heldView);
        stateNotifier.emitValue(this);

        RecyclerView.Adapter<ItemAdapter.ViewHolder> adapter = new ItemAdapter<>(this.topicsSubject, adapterSpecTopics, lifecycle);
        adapter.setHasStableIds(true);
        topicsView.setAdapter(adapter);
        // The final argument is true only when args.mode equals 1.
        topicsView.bindSearch(mediaLoader, this.args.getRange(), this.args.getDefaultRange(), this.args.labels, this.searchTextWatcher, 
                (v, hasFocus) -> onSearchFocusChanged(topicsView, v, hasFocus), this.args.mode == 1);

        // The four subscriptions are kept in separate fields and disposed one by one in onDestroy.
        this.countSubscription = this.topicsSelector.observeCount(this.args.mode).subscribe((x) -> onTopicsResult(x));
        this.topicsSubscription = this.topicsSelector.observeSelection().subscribe(first -> updateTopicCount(topicsView,first));
        // Each value from the query-clear stream is passed straight to searchController.search.
        this.queryClearSubscription = this.topicsSelector.observeQueryClear().subscribe(searchController::search);
        this.focusSubscription = this.topicsSelector.observeEmptyState().subscribe(hasQuery -> this.onSearchEmptyChanged(topicsView, hasQuery));

        // The info link and its text are required; checkNotNull throws during construction if
        // either is null.
        final UiLink info = Preconditions2.checkNotNull(this.args.getInfoLink());
        topicsView.setBackText(Preconditions2.checkNotNull(info.text), (v) -> onInfoClicked(v));

        final UiLink promptLink = this.args.getPromptLink();

        if (promptLink != null) {
            final UiLink promptLinkId = promptLink;
            topicsView.setPromptText(promptLink.text, (v) -> onPromptClicked(promptLinkId, v));
        }

        ActivityBase activityBase = (ActivityBase) activity;
        // The prompt impression runs before the cart setup, both with the activity cast to
        // ActivityBase.
        this.logPromptImpression(activityBase);
        this.setupCartPrompt(activityBase);

        backButtonController.bindButton(topicsView.getHeldView(), this.args.getBackIconResource(),  (v) -> onDoneClicked(v));

        eventReporter.reportImpressions();
        // disposables is disposed when the lifecycle completes and again in onDestroy; disposing a
        // CompositeDisposable twice has no further effect.
        lifecycle.onCompleteRun(disposables::dispose);
        searchController.observeTopics((x) -> onTopicsDataLoaded(x));
    }

    private void onInfoClicked(View v) {
        this.navigator.navigateTo(new InputAction(this.args.getInfoLink(), createEventInfo()));
    }

    private void onPromptClicked(UiLink promptId, View v) {
        this.navigator.navigateTo(new InputAction(promptId));
    }

    private void onDoneClicked(View v) {
        onBackPressed();
    }

    private void onTopicsDataLoaded(RequestResponse result) {
        // A failed response is dropped without changing the UI.
        if (result.isSuccess()) {
            TopicsRequest response = (TopicsRequest) result.getResult();
            this.topicsSelector.setTopics(response.topics, response.categories);
        }

    }

    private void onTopicsFetched(final String categoryId, RequestResponse result) throws Exception {
        if (result.isSuccess()) {
            TopicsRequest response = (TopicsRequest) result.getResult();
            this.topicsSelector.setCategoryTopics(categoryId, response.topics, response.categories);
        }
    }

    private void fetchTopicsForCategory(List<TopicsItem> topics) {
        // Only the first CategoryEntity in the list triggers a fetch. For example, [topic,
        // category A, category B] fetches only A, and a list with no category fetches nothing.
        CategoryEntity category = CollectionUtils.firstOrNull(CollectionUtils.filterByType(topics, CategoryEntity.class));
        if (category != null) {
            final String categoryId = category.id;
            // The request carries the current subtask id, the flow token and the category id, and
            // asks not to include categories.
            this.disposables.add(this.topicsFetcher.fetch(new JsonFetchTopicsRequestInput()
                    .setSubtaskId(this.session.getCurrentSubtask().subtaskId)
                    .setFlowToken(this.session.getTask().flowToken)
                    .setCategoryId(categoryId)
                    .setIncludeCategories(false))
                    .subscribe((x) -> onTopicsFetched(categoryId, x)));
        }
    }

    private void onSearchFocusChanged(TopicsDataSource topicsView, View v, boolean hasFocus) {
        topicsView.setSearchFocused(hasFocus);
        this.topicsSelector.setSearchFocused(hasFocus);
    }

    private void onTopicsResult(TopicsSelector.Result result) throws Exception {
        // Emits the items before fetching, so the list updates even when no category fetch
        // follows.
        this.topicsSubject.emit(new Event<>(result.items));
        this.fetchTopicsForCategory(result.items);
    }

    private void logPromptImpression(ActivityBase activity) {
        TopicsPrompt prompt = this.args.topicsPrompt;
        // Shows the dialog and logs the impression at most once per presenter; the restored flag
        // carries this across recreation.
        if (prompt != null && !this.impressionLogged) {
            this.impressionLogged = true;
            new PromptDialogBuilder(Preconditions2.checkNotNull(prompt), this.eventReporter).build().show(activity.getSupportFragmentManager());
            this.eventReporter.reportEvent(new ClientEventLog("onboarding", "topics_selector", null, "prompt", "impression"));
        }

    }

    private void setupCartPrompt(ActivityBase activity) {
        final CartPrompt prompt = this.args.cartPrompt;
        if (prompt != null) {
            // The cart is wired only when both title and description are present, and hidden
            // otherwise. Without a cartPrompt, the cart is left as the view had it.
            if (prompt.title != null && prompt.description != null) {
                final ActivityBase activityBase = activity;
                this.topicsView.setCartListener((v) -> showCartDialog(prompt, activityBase, v));
                // Sets the starting count; later counts come from the selection stream through
                // updateTopicCount.
                this.topicsView.setTopicCount(this.topicsSelector.getTopicCount());
            } else {
                this.topicsView.hideCart();
            }
        }
    }

    private void showCartDialog(final CartPrompt prompt, ActivityBase activity, View v) {
        new OcfTopicsDialogController(prompt, this.eventReporter).showTopicsDialog().show(activity.getSupportFragmentManager(), "cart_dialog");
        this.eventReporter.reportEvent(new ClientEventLog("onboarding", "topics_selector", null, "cart", "impression"));
    }

    private TypeRegistry createEventInfo() {
        return new SearchTermsHolder.Builder().setRecentTerms(this.topicsSelector.getRecentTerms())
                .setPinnedTerms(this.topicsSelector.getPinnedTerms()).build();
    }

    private static void updateTopicCount(TopicsDataSource topicsView, List topics) throws Exception {
        // The displayed count is the size of the emitted list.
        topicsView.setTopicCount(topics.size());
    }

    private void onSearchEmptyChanged(TopicsDataSource topicsView, Boolean aBoolean) throws Exception {
        // True runs an empty-string search and hides the empty view; false leaves the search alone
        // and shows it.
        if (aBoolean) {
            this.searchController.search("");
        }
        topicsView.setEmptyVisible(!aBoolean);
    }

    @Override
    protected void onDestroy() {
        this.countSubscription.dispose();
        this.topicsSubscription.dispose();
        this.queryClearSubscription.dispose();
        this.focusSubscription.dispose();
        this.disposables.dispose();
        this.topicsView.removeSearchWatcher(this.searchTextWatcher);
        this.searchController.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Navigates only when a done link exists, but returns true in both cases, so the back
        // press is consumed either way; the back button's click takes the same path.
        if (this.args.getDoneLink() != null) {
            this.navigator.navigateTo(new InputAction(this.args.getDoneLink(), createEventInfo()));
        }
        return true;
    }
}
