/*
 * Drives the muted-keywords settings screen. The constructor wires up the list, an empty-state
 * footer, the adapter callbacks, the presenter and a navigation result channel, and the other
 * methods react to those. The presenter receives this object as its view and pushes items back
 * through setItems. Menu work goes to the actions handler once bindMenu has stored the
 * invalidator. Results from the keyword editor arrive through the relay, refresh the presenter and
 * then show a toast that matches the action type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.twitter.navigation.safety.MutedKeywordResult;
import com.twitter.util.user.UserIdentifier;

import java.util.List;

/**
 * Controller and delegate for the muted keywords page. The delegate handles the menu.
 */
public class MutedKeywordsController extends ViewDelegateBase implements
        MutedKeywordsView
{

    /**
     * Taken from the layout rather than created here, so items set by the presenter land in the
     * same adapter the RecyclerView shows.
     */
    private final MutedKeywordAdapter adapter;
    private final MutedKeywordsPresenter presenter;
    private final MutedKeywordActions actionsHandler;
    /**
     * Assigned after the adapter listener is installed. The listener reads it only when a row is
     * clicked, and by then the constructor has finished.
     */
    private final AsyncResultHandler<KeywordRequest, MutedKeywordResult> resultRelay;
    private final DataViewFactory toastDispatcher;
    private final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Stays null until bindMenu runs, which is why invalidateOptionsMenu checks it.
     */
    private MenuInvalidator menuHolder;

    public MutedKeywordsController(final ViewLifecycle viewLifecycle,
            Activity activity,
            MutedKeywordsPresenter presenter,
            androidx.fragment.app.FragmentManager fragmentManager,
            MutedKeywordsLayout view,
            MutedKeywordActions actionsHandler,
            DataViewFactory toastDispatcher,
            TweetDetailSource tweetDetailsSourceRef,
            Navigator<?> navigator)
    {
        super(viewLifecycle);
        this.presenter = presenter;
        this.actionsHandler = actionsHandler;
        this.fragmentManager = fragmentManager;
        this.toastDispatcher = toastDispatcher;

        View rootView = view.getView();
        bindView(rootView);
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setLayoutManager(
                new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        ResourceProvider resourceProvider = ResourceProvider.forActivity(activity);
        Drawable contentDivider = resourceProvider.getDrawable(SettingsDrawables.listDivider);
        recyclerView.addItemDecoration(new DrawableDecoration(contentDivider));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Combines the empty-state body string with the help link text, passing "{{}}" as the
        // marker the formatter uses.
        BaseEntityMap entities = MapUtils.format(
                new String[] { activity.getString(HelpStrings.emptyStateLink) },
                activity.getString(MutedKeywordStrings.emptyStateBody),
                "{{}}"
        );
        EmptyState emptyState = new EmptyState(
                activity,
                tweetDetailsSourceRef,
                new EmptyState.EmptyStateOptions()
                        .useDefaultImages()
                        .setPrimaryItem(
                                new EmptyState.EmptyStateItem(
                                        new ViewConfiguration.ViewConfigurationBuilder()
                                                .setImage(EmptyStateImage.Topics)
                                                .setTitle(StringResolver.fromResource(MutedKeywordStrings.emptyStateTitle))
                                                .setBody(StringResolver.fromEntities(entities))
                                                .build()
                                )
                        ),
                rootView
        );
        emptyState.setVisible(true);
        View emptyView = emptyState.getRootView();

        adapter = view.getAdapter();
        // The empty view becomes a footer decoration only when the empty state produced a root
        // view; otherwise the list gets no empty footer.
        if (emptyView != null) {
            adapter.addDecoration(new FooterDecoration(recyclerView, emptyView));
        }
        adapter.setListener(new MutedKeywordAdapter.MutedKeywordListener()
        {
            @Override
            public void onKeywordClick(View v, PushSettings settings, int position)
            {
                // A plain click builds a request that carries the tapped keyword's settings. The
                // create button instead sends a request with no keyword.
                KeywordRequest request = new KeywordRequest.Builder()
                        .setKeyword(settings)
                        .build();
                resultRelay.cancel(request);
            }

            @Override
            public void onKeywordSelect(View v, PushSettings settings, int position)
            {
                // Selection is tracked by adapter position: a long press selects the row and a tap
                // toggles it.
                actionsHandler.toggleSelection(position);
            }

            @Override
            public boolean onKeywordLongClick(View v, PushSettings settings, int position)
            {
                actionsHandler.selectAt(position);
                // Returning true marks the long click as consumed.
                return true;
            }
        });

        recyclerView.setAdapter(adapter);

        // The view is registered before load so that items produced by the load can reach setItems
        // and the adapter.
        presenter.setView(this);
        presenter.load();

        resultRelay = navigator.registerForResult(
                MutedKeywordResult.class, ResultKeys.keyFor(MutedKeywordResult.class));
        RxExtensionsKt.subscribeWithCompletion(resultRelay.observeResult(),
                this::onMutedKeywordResult);
        view.getCreateButton()
                .setOnClickListener(this::onCreateClick);
    }

    /**
     * Refreshes the list first. Then, for each value the result source emits, it shows the toast
     * that matches this result.
     */
    private void onMutedKeywordResult(MutedKeywordResult result)
    {
        presenter.refresh();
        RxExtensionsKt.subscribeNext(getResultSource().asObservable(), boxedResult -> {
            handleResultAction(result, boxedResult);
        });
    }

    private void handleResultAction(final MutedKeywordResult result,
            final ConstantFunction boxedResult)
    {
        // CREATE, EDIT and DELETE each pick their own toast text, icon and scribe element.
        // Position -1 is passed because the result does not name a row. Any other action type
        // shows nothing.
        switch (result.getActionType()) {
            case CREATE:
                showMutedToast(Preconditions.checkNotNull(result.getMutedKeyword()), -1);
                break;
            case EDIT:
                showUpdatedToast(Preconditions.checkNotNull(result.getMutedKeyword()), -1);
                break;
            case DELETE:
                showUnmutedToast(Preconditions.checkNotNull(result.getMutedKeyword()), -1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetach()
    {
        // Clearing the presenter's view before detaching stops the presenter from calling back
        // into this controller after the screen is gone.
        presenter.setView(null);
        super.onDetach();
    }

    @Override
    protected void onShow()
    {
        actionsHandler.refresh();
        Analytics.log(new ClientEventLog(UserIdentifier.getCurrent())
                .setDetails("settings", "notifications", "mute_keyword", "list", "impression"));
        maybeShowInterstitial();
        super.onShow();
    }

    @Override
    public void setItems(List<ItemCounter> items)
    {
        adapter.setItems(items);
    }

    public void updateAdapterItem(PushSettings settings, int position)
    {
        adapter.updateKeyword(settings, position);
    }

    public void bindMenu(MenuInvalidator menuHolder, Menu menu)
    {
        this.menuHolder = menuHolder;
        actionsHandler.bind(menuHolder, menu);
    }

    public boolean onMenuItemSelected(MenuItem menuItem)
    {
        return actionsHandler.handleMenuItem(menuItem);
    }

    public void onMenuActionUpdate(ToolbarHost toolbarHost)
    {
        actionsHandler.updateMenu(toolbarHost);
    }

    private void onCreateClick(View v)
    {
        resultRelay.cancel(new KeywordRequest.Builder().build());
    }

    public void showUnmutedToast(PushSettings settings, int position)
    {
        showToast(
                MutedKeywordStrings.unmutedToast,
                settings,
                position,
                32,
                "unmuted_word"
        );
    }

    public void showUpdatedToast(PushSettings settings, int position)
    {
        showToast(
                MutedKeywordStrings.updatedToast,
                settings,
                position,
                32,
                "muted_word_update"
        );
    }

    public void showMutedToast(PushSettings settings, int position)
    {
        showToast(
                MutedKeywordStrings.mutedToast,
                settings,
                position,
                44,
                "muted_word"
        );
    }

    /**
     * Updates the adapter row first. It then formats the string resource with the trimmed keyword,
     * so settings and its keyword must be non-null. The icon number and the scribe element pass
     * unchanged into a short in-app message.
     */
    private void showToast(
            int toastResId,
            PushSettings settings,
            int position,
            int icon,
            String scribeElement)
    {
        updateAdapterItem(settings, position);
        Context context = getHost().getView().getContext();
        String toastMessage = context.getString(toastResId, settings.keyword.trim());
        SystemInAppMessageData data = new SystemInAppMessageData.Builder()
                .setDuration(MessagePresenter.Timeout.Short.INSTANCE)
                .setText(toastMessage)
                .setIconIdentifier(icon)
                .setScribeElement(scribeElement)
                .build();
        toastDispatcher.show(data);
    }

    @Override
    public void showUndo(TextHolder message, View.OnClickListener callback)
    {
        displaySnackbar(message, -1, CommonStrings.undo, callback);
    }

    private void displaySnackbar(TextHolder message, int position, int actionLabel,
            View.OnClickListener action)
    {
        // Calls updateAdapterItem with null settings and the given position, which showUndo sets
        // to -1. It then builds an indefinite snackbar on the host view.
        updateAdapterItem(null, position);
        View rootView = getHost().getView();
        Snackbar snackbar = SnackbarFactory.make(rootView.getContext(),
                rootView,
                message.text,
                Snackbar.LENGTH_INDEFINITE);
        // The action is attached only when both a non-zero label and a callback are given.
        if (actionLabel != 0 && action != null) {
            snackbar.setAction(actionLabel, action);
        }
        snackbar.R();
    }

    @Override
    public void invalidateOptionsMenu()
    {
        // Read into a local so that the null check and the call use the same reference.
        MenuInvalidator menuHolder = this.menuHolder;
        if (menuHolder != null) {
            menuHolder.invalidate();
        }
    }

    /**
     * The impression is logged and the dialog shown only while the one-off preference for the
     * current user says it should show. markShown is called right after showing, so the preference
     * can stop it on later visits.
     */
    private void maybeShowInterstitial()
    {
        final UserIdentifier currentUserId = UserIdentifier.getCurrent();
        OneOffPref pref = OneOffPref.get("muted_keywords_prompt", currentUserId);
        if (pref.shouldShow()) {
            Analytics.log(new ClientEventLog(currentUserId)
                    .setDetails("settings", "notifications", "mute_keyword", "interstitial",
                            "impression"));
            InterstitialDialog.show(fragmentManager);
            pref.markShown();
        }
    }
}
