/*
 * Drives a user-recommendation step: it tracks which users are chosen, keeps the next button and
 * its label in step with that choice, and submits the chosen ids when the button's action runs.
 * bindUserSelection feeds each emitted set into onUsersUpdated, which copies it into
 * selectedUserIds. buildSubtaskInput later packs that same set into the navigation input, and the
 * saved-state class persists it. Subscriptions live in a CompositeDisposable that onDestroyed
 * clears.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationurt;

import android.view.LayoutInflater;
import android.view.View;

import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

import unnamed.BackButtonController;
import unnamed.ConfigurableItem;
import unnamed.InputAction;
import unnamed.ItemValueResolver;
import unnamed.LayoutViewHolder;
import unnamed.MapChecks;
import unnamed.PageIdSet;
import unnamed.Preconditions2;
import unnamed.StateNotifier;
import unnamed.SubtaskModel;
import unnamed.TextViewBinder;
import unnamed.TypeRegistry;
import unnamed.UiLink;
import unnamed.ViewLifecycle2;
import unnamed.RecommendationsViewHolder;
import unnamed.OcfSubtaskViewHost;
import unnamed.RetainsState;
import io.reactivex.disposables.CompositeDisposable;

@RetainsState
public class OCFUserRecommendationsURTViewHost extends OcfSubtaskViewHost {

    private final ConfigurableItem config;

    private final NavigationHandler navigationHandler;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final RecommendationsViewHolder recommendationView;

    /**
     * Package-private so the saved-state class can read and reassign it; updates replace its
     * contents in place rather than the reference.
     */
    Set<Long> selectedUserIds = new HashSet<>();

    public OCFUserRecommendationsURTViewHost(
            ViewLifecycle2 viewLifecycle,
            StateNotifier stateNotifier,
            OcfEventReporter ocfEventReporter,
            SubtaskModel subtaskModel,
            NavigationHandler navigationHandler,
            BackButtonController backButtonController,
            ItemValueResolver itemValueResolver,
            TextViewBinder textViewBinder,
            LayoutInflater layoutInflater) {
        this(viewLifecycle, stateNotifier, ocfEventReporter, subtaskModel, navigationHandler,
                backButtonController, itemValueResolver, textViewBinder,
                new LayoutViewHolder(layoutInflater));
    }

    public OCFUserRecommendationsURTViewHost(ViewLifecycle2 viewLifecycle, StateNotifier stateNotifier, OcfEventReporter ocfEventReporter, SubtaskModel subtaskModel, NavigationHandler navigationHandler, BackButtonController backButtonController, ItemValueResolver itemValueResolver, TextViewBinder textViewBinder, RecommendationsViewHolder recommendationView2) {
        super(viewLifecycle, itemValueResolver, textViewBinder, ocfEventReporter, subtaskModel, navigationHandler, recommendationView2, backButtonController);
        this.navigationHandler = navigationHandler;
        this.recommendationView = recommendationView2;
        // The subtask model must be a ConfigurableItem, otherwise this cast throws
        // ClassCastException.
        this.config = (ConfigurableItem) subtaskModel;
        setHeldView(this.recommendationView.getHeldView());
        // Publishes the host only after its fields and held view have been set.
        stateNotifier.emitValue(this);
    }

    /**
     * Uses the formatted selection text when config items exist, otherwise just the next link's
     * label; a missing next link, or a missing label in the fallback, fails the null check.
     */
    private CharSequence buildDescription(int numberOfSelections, ConfigurableItem config2) {
        UiLink actionLink = Preconditions2.checkNotNull(config2.getNextLink());
        if (!MapChecks.isEmpty(config2.items)) {
            return formatSelectionText(config2.items, numberOfSelections, actionLink.label);
        }
        return Preconditions2.checkNotNull(actionLink.label);
    }

    private void onActionClicked(View view) {
        UiLink action = Preconditions2.checkNotNull(this.config.getNextLink());
        this.navigationHandler.navigateTo(new InputAction(action, buildSubtaskInput()));
    }

    private void onUsersUpdated(Set<Long> userIds) throws Exception {
        this.selectedUserIds.clear();
        this.selectedUserIds.addAll(userIds);
        // The first argument becomes true once the selection reaches config.count. For example,
        // with count 3, two ids give false and three give true. The click handler navigates with
        // whatever ids are current at click time.
        this.recommendationView.setNextButton(userIds.size() >= this.config.count, buildDescription(userIds.size(), this.config), view -> onActionClicked(view));
    }

    @Override
    public void onDestroyed() {
        // Clearing disposes the selection subscription so no further updates reach a destroyed
        // view.
        this.disposables.clear();
        super.onDestroyed();
    }

    public void bindUserSelection(Observable<Set<Long>> selectedUserIds2) {
        this.disposables.add(selectedUserIds2.subscribe(userIds -> onUsersUpdated(userIds)));
    }

    @Override
    public TypeRegistry buildSubtaskInput() {
        return new PageIdSet.Builder().setListIds(this.selectedUserIds).build();
    }
}
