/*
 * Drives a settings screen. The constructor binds texts and optional action links from
 * SettingsArgs, then shows either an item list or a single switch. Typeahead results toggle the
 * primary indicator, flag changes toggle the secondary one, and settings results are pushed into
 * the item sink. Link clicks navigate through the NavigationHandler; stream subscriptions end when
 * the CompletableAction completes, and the FocusTracker ends on destroy.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.settings.AbstractSettingsViewModel;

public class OcfSettingsController extends ViewDelegateBase implements SettingsListener {
    final NavigationHandler navigationHandler;
    protected final SettingsArgs args;
    final DraftTweetViewHolder view;
    private final ObservableFlag viewModel;
    private final SettingsState settingsState;
    private final FocusTracker subscriptions;

    public OcfSettingsController(ViewLifecycle2 lifecycle, DraftTweetViewHolder viewHolder, ObservableFlag viewModel, SerializableRecord3 args, NavigationHandler handler, CompletableAction completableAction, TypeaheadPresenter typeaheadPresenter, DmSearchAdapterSpec<Item> dmSearchAdapterSpec, ItemSink<Item> itemSink, SettingsState settingsState, OcfEventReporter reporter, BackButtonController backButtonController) {
        super(lifecycle);
        this.navigationHandler = handler;
        // The cast requires args to be a SettingsArgs; any other type throws ClassCastException.
        this.args = (SettingsArgs) ObjectUtils.requireNonNull(args);
        this.view = viewHolder;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        attachView(this.view.getHeldView());
        reporter.reportImpressions();
        this.view.bindPrimaryText(this.args.primaryText());
        this.view.bindSecondaryText(this.args.secondaryText());
        this.view.setHint(this.args.title);
        // The primary toggle starts off, and mapLoadingState switches it once typeahead results
        // arrive.
        this.view.setPrimaryToggle(false);
        // Each link is bound only when its matching action is present, so a click can only come
        // from a screen that has that action.
        if (this.args.primaryAction() != null) {
            this.view.setActionLabel(this.args.primaryAction().label, this::onFirstLinkClick);
        }
        if (this.args.secondaryAction() != null) {
            this.view.setSecondaryLabel(this.args.secondaryAction().label, this::onSecondLinkClick);
        }
        // FocusTracker holds the edit text and the mapped typeahead stream; it is disposed in
        // onDestroyView, not by completableAction.
        this.subscriptions = new FocusTracker(
                this.view.getEditText(),
                typeaheadPresenter.getResults().map(this::mapLoadingState));
        // The subscription's dispose is handed to completableAction, so the subscription ends when
        // that action completes.
        completableAction.onCompleteRun(viewModel.observe()
                .subscribe(this::applyState)::dispose);
        // A non-empty item list takes the list path. Otherwise the attachment and switch path
        // runs, and the flag is seeded once.
        if (!this.args.items.isEmpty()) {
            settingsState.setItems(this.args.items, null);
            completableAction.onCompleteRun(settingsState.observeResults()
                    .subscribe(result -> OcfSettingsController.pushResult(itemSink, result))::dispose);
            RecyclerView.Adapter<ItemAdapter.TweetListItemHolder> itemAdapter = new ItemAdapter<>(itemSink, dmSearchAdapterSpec, completableAction);
            // Stable ids let the RecyclerView keep item views matched across updates.
            itemAdapter.setHasStableIds(true);
            this.view.bindAttachments(itemAdapter, dmSearchAdapterSpec);
            this.view.setSwitchChecked(false);
        } else {
            SettingsAttachment attachments = this.args.attachments;
            AttachmentGroup group;
            boolean isOn = false;
            // Only an attachment of kind 2 is treated as an AttachmentGroup. Its selected entry
            // sets the initial switch state; for example, a selectedKey mapping to an item with
            // selected true gives isOn true.
            if (attachments != null && attachments.kind == 2
                    && (group = (AttachmentGroup) ObjectUtils.requireNonNull(attachments)) != null) {
                SettingsEntry entry;
                if (group.selectedKey != null && (entry = (SettingsEntry) group.items().get(group.selectedKey)) != null) {
                    isOn = ((AttachmentItem) ObjectUtils.requireNonNull(entry)).selected;
                }
                this.view.bindMediaOptions(group.mediaOptions, this::onSwitchChanged);
                this.view.setSwitchChecked(true);
            }
            // isOn stays false when there is no group, no selected key, or no matching entry.
            viewModel.setOnce(isOn);
            this.view.setAttachmentsVisible(false);
        }
        backButtonController.setIcon(this.view.getHeldView(), this.args.iconResource());
    }

    /**
     * Type 2 turns the primary toggle on and is also the value emitted to FocusTracker.
     */
    private Boolean mapLoadingState(TypedKey2 v) throws Exception {
        this.view.setPrimaryToggle(v.type == 2);
        return v.type == 2;
    }

    private void applyState(ObservableFlag.FlagChange update) throws Exception {
        this.view.setSecondaryToggle(update.value);
    }

    private static void pushResult(ItemSink<Item> itemSink, AbstractSettingsViewModel.Result result) throws Exception {
        itemSink.accept(new Event<>(result.value));
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // The FocusTracker is disposed after the base class has torn down the view.
        this.subscriptions.dispose();
    }

    public void onSwitchChanged(View view, boolean isOn) {
        this.viewModel.set(isOn);
    }

    public void onFirstLinkClick(View view) {
        this.navigationHandler
                .navigateTo(new InputAction(
                        Preconditions2.checkNotNull(this.args.primaryAction()),
                        buildScribeContext()));
    }

    /**
     * Unlike the first link, the second navigates without a scribe context.
     */
    public void onSecondLinkClick(View view) {
        this.navigationHandler
                .navigateTo(new InputAction(Preconditions2.checkNotNull(this.args.secondaryAction())));
    }

    @Override
    public TypeRegistry buildScribeContext() {
        return new TypeRegistryBuilder.Builder()
                .setText(this.view.getText())
                .setFlag(this.viewModel.get())
                .setSettingKey(this.settingsState.getKey())
                .build();
    }
}
