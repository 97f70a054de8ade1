/*
 * Shows the list of GIF categories and opens a category when one is tapped. Loading runs the
 * frequently-used lookup and a GifCategoriesRequest in parallel on the IO scheduler, zips them
 * into one CountedItems with any frequently-used entry first, and delivers it on the main thread.
 * Success goes to handleCategories and failure to showError, and both clear pendingRequest. The
 * instance is retained, so the cached categories and the in-flight request survive view
 * recreation, and onViewCreated either reuses them or starts a load. A switch keeps the autoplay
 * preference in step with the list's animation.
 */
package com.twitter.media.legacy.foundmedia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twitter.media.legacy.widget.GifCategoriesView;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import unnamed.FoundMediaIds;
import unnamed.Schedulers2;
import unnamed.GifCategoriesRequest;
import unnamed.GifAutoplayPreferences;
import unnamed.Preconditions2;
import unnamed.GifCategory;
import unnamed.ColorIds2;
import unnamed.CountedItems;
import unnamed.ActionList;
import unnamed.ComposerType;
import unnamed.FragmentArgs2;
import unnamed.BindingPair;
import unnamed.RequestDispatcher;
import unnamed.FoundMediaLayouts;
import unnamed.BaseFragment;
import unnamed.FoundMediaUtils;
import unnamed.NullableOptional;
import unnamed.FoundMediaStrings;
import unnamed.FrequentlyUsedGifsStore;

public class GifCategoriesFragment extends BaseFragment {
    private Switch playAnimationSwitch;
    GifCategoriesRequest pendingRequest;
    UserIdentifier userIdentifier;
    private GifCategoriesView categoriesView;
    ComposerType composerType = ComposerType.FULL_COMPOSER;
    CountedItems categories;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    private View loadingView;
    private View switchContainer;

    /**
     * Typed wrapper over the fragment's arguments Bundle; the Builder stores the composer type
     * under "composer_type" and getComposerType reads it back from the same key.
     */
    public static class Args extends FragmentArgs2 {
        public static final class Builder extends FragmentArgs2.FragmentArgsBuilder<Args, Builder> {
            @Override
            public Args build() {
                return new Args(this.arguments);
            }

            public Builder setComposerType(ComposerType type) {
                this.arguments.putParcelable("composer_type", type);
                return this;
            }
        }

        private Args(Bundle args) {
            super(args);
        }

        /**
         * Wraps the target's current arguments, so getFragmentArgs builds a fresh Args on each
         * call instead of caching one.
         */
        Args(GifCategoriesFragment target) {
            super(target.getArguments());
        }

        ComposerType getComposerType() {
            return Preconditions2.checkNotNull((ComposerType) this.arguments.getParcelable("composer_type"));
        }
    }

    public GifCategoriesFragment() {
        // Retaining the instance across configuration changes keeps categories and pendingRequest
        // alive, which lets onViewCreated show cached results or skip a duplicate load.
        setRetainInstance(true);
    }

    private void onPlayAnimationChanged(CompoundButton compoundButton, boolean checked) {
        GifAutoplayPreferences.get(Preconditions2.checkNotNull(getContext())).setAutoplayEnabled(checked);
        this.categoriesView.setPlayAnimation(checked);
    }

    /**
     * The "frequently_used" category id opens with source 3 and result type "frequently_used"; any
     * other id uses source 2 and "gallery".
     */
    private void onCategorySelected(GifCategory category) {
        String resultType = "gallery";
        int source = 2;
        if (category.id.equals("frequently_used")) {
            source = 3;
            resultType = "frequently_used";
        }
        FoundMediaUtils.openCategory(getActivity(), category.name, source, category.id, resultType, 1, this.composerType, this.userIdentifier);
    }

    /**
     * A pull-to-refresh starts a load with request type 0 only when no request is in flight;
     * otherwise the gesture is ignored.
     */
    private void onRefresh() {
        if (this.pendingRequest == null) {
            loadCategories(0);
        }
    }

    private void onRetryClicked(View view) {
        showLoading();
    }

    private NullableOptional fetchCategories() throws Exception {
        return NullableOptional.ofNullable(FrequentlyUsedGifsStore.forUser(this.userIdentifier).getFrequentlyUsed(getContext().getString(FoundMediaStrings.frequently_used)));
    }

    // Puts the frequently used category, if there is one, ahead of the fetched categories.
    private CountedItems combineCategories(NullableOptional usedCategory, BindingPair pair) throws Exception {
        ActionList categories = ActionList.builder();
        if (usedCategory.isPresent()) {
            categories.add((GifCategory) usedCategory.get());
            FoundMediaUtils.logEvent(this.userIdentifier, this.composerType.scribeName, "category", "qualified");
        }
        // Counts the leading frequently-used entries before the fetched ones are appended: with a
        // frequently-used category and 5 fetched ones, the list holds 6 and the count is 1;
        // without it, the count is 0.
        int usedSize = categories.size();
        categories.appendAll(pair.first.items);
        return new CountedItems((List) categories.build(), usedSize);
    }

    private void onCategoriesLoaded(CountedItems categories) throws Exception {
        handleCategories(categories);
    }

    private void onCategoriesError(Throwable throwable) throws Exception {
        showError();
    }

    private void showCategories(CountedItems items) {
        this.categoriesView.setCategories(items);
        this.loadingView.setVisibility(8);
    }

    /**
     * When autoplay is forced, the list always animates and the switch is hidden; otherwise both
     * the switch and the list follow the stored preference. With no context, nothing changes.
     */
    private void updatePlayAnimationState() {
        Context ctx = getContext();
        if (ctx != null) {
            if (GifAutoplayPreferences.get(ctx).isAutoplayForced()) {
                this.categoriesView.setPlayAnimation(true);
                this.switchContainer.setVisibility(8);
                return;
            }
            boolean playAnimation = GifAutoplayPreferences.get(ctx).isAutoplayEnabled();
            this.playAnimationSwitch.setChecked(playAnimation);
            this.categoriesView.setPlayAnimation(playAnimation);
            this.switchContainer.setVisibility(0);
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        updatePlayAnimationState();
        // The switch is synced before the listener is attached, so on the first resume that sync
        // does not pass through onPlayAnimationChanged and write the preference back.
        this.playAnimationSwitch.setOnCheckedChangeListener(this::onPlayAnimationChanged);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        this.composerType = getFragmentArgs().getComposerType();
        this.userIdentifier = getFragmentArgs().getUserIdentifier();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request when the retained fragment is finally destroyed and clears
        // the field so nothing treats it as pending.
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel(false);
            this.pendingRequest = null;
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(FoundMediaLayouts.gif_categories_fragment, null);
    }

    @Override
    public Args getFragmentArgs() {
        return new Args(this);
    }

    /**
     * Clearing pendingRequest lets a later refresh start a new load. The list, progress and
     * autoplay switch are hidden (8 is View.GONE), the error view is shown (0 is View.VISIBLE) and
     * the refresh spinner stops.
     */
    void showError() {
        this.pendingRequest = null;
        this.categoriesView.setVisibility(8);
        this.loadingView.setVisibility(8);
        this.emptyView.setVisibility(0);
        this.swipeRefreshLayout.setRefreshing(false);
        this.switchContainer.setVisibility(8);
    }

    /**
     * Caches the result so a recreated view can show it without reloading. The views are only
     * filled while an activity is attached.
     */
    void handleCategories(CountedItems categories) {
        this.pendingRequest = null;
        this.categories = categories;
        if (getActivity() != null) {
            showCategories(categories);
        }
        this.swipeRefreshLayout.setRefreshing(false);
        updatePlayAnimationState();
    }

    /**
     * Retry path: shows the list and progress, hides the error view and loads with request type 1,
     * without checking pendingRequest.
     */
    void showLoading() {
        this.categoriesView.setVisibility(0);
        this.loadingView.setVisibility(0);
        this.emptyView.setVisibility(8);
        loadCategories(1);
    }

    void loadCategories(int requestType) {
        // The frequently-used lookup runs through fetchCategories on the IO scheduler; a null
        // result becomes an empty NullableOptional.
        Single<NullableOptional> frequentlyUsedSingle = Single.fromCallable(this::fetchCategories).subscribeOn(Schedulers.io());
        // Set before the zip is subscribed, so onRefresh and onViewCreated see a request in flight
        // until handleCategories or showError clears it.
        this.pendingRequest = new GifCategoriesRequest(requestType);
        // zip waits for both sources and combines them in combineCategories; an error from either
        // one goes to onCategoriesError. The callbacks run on the main thread because they touch
        // views.
        addSubscription(Single.zip(frequentlyUsedSingle, RequestDispatcher.getInstance().execute(this.pendingRequest).a0(Schedulers.io()), this::combineCategories).observeOn(Schedulers2.mainThread()).subscribe(this::onCategoriesLoaded, this::onCategoriesError));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.loadingView = view.findViewById(FoundMediaIds.loading_progress);
        this.categoriesView = (GifCategoriesView) view.findViewById(FoundMediaIds.gif_categories);
        this.categoriesView.setHasFixedSize(true);
        this.categoriesView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            // Every scroll state change is reported to the hosting GifCategoriesActivity.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ((GifCategoriesActivity) GifCategoriesFragment.this.getActivity()).onCategoriesScrolled();
            }
        });
        this.categoriesView.setGifCategoriesListener(this::onCategorySelected);
        FoundMediaUtils.logEvent(this.userIdentifier, this.composerType.scribeName, "category", "impression");
        this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(FoundMediaIds.swipe_refresh_layout);
        this.swipeRefreshLayout.setColorSchemeResources(ColorIds2.refresh_indicator);
        this.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        this.switchContainer = view.findViewById(FoundMediaIds.autoplay_container);
        this.playAnimationSwitch = (Switch) this.switchContainer.findViewById(FoundMediaIds.autoplay_switch);
        // Cached categories are shown immediately. Otherwise a load with request type 1 starts,
        // unless a request retained across recreation is still running.
        if (this.categories == null) {
            if (this.pendingRequest == null) {
                loadCategories(1);
            }
        } else {
            showCategories(this.categories);
        }
        this.emptyView = view.findViewById(FoundMediaIds.error_view);
        this.emptyView.findViewById(FoundMediaIds.retry_button).setOnClickListener(this::onRetryClicked);
    }
}
