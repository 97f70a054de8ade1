/*
 * Drives a user card. show resolves a request by user id or username, issues a user lookup through
 * ApiManager and keeps the returned request id. The ApiEvent handler fills the card only when a
 * response carries that same id. Cache events refresh the attached card or hide its controls.
 * loadStars adds a star count when a PaymanService was supplied. registerForEvents registers with
 * the event bus at most once, and release unregisters, disposes subscriptions and drops pending
 * ids. Subclasses supply the PresenterView, and setUserCardView installs the card view into the
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.api.GetUserResponse;
import tv.periscope.android.api.PsUser;
import tv.periscope.android.api.service.payman.PaymanService;
import tv.periscope.android.event.ApiEvent;
import tv.periscope.android.event.CacheEvent;
import tv.periscope.android.view.BaseUserCardView;

public abstract class UserActionPresenter implements UserCardDelegate {

    protected final ApiManager apiManager;
    protected final ParticipantManager participantManager;
    protected final ViewGroup container;
    protected final Activity activity;
    protected final FollowersIntersectionsLoader intersectionsLoader;

    private final EventRegistry eventBus;
    private final ImageUrlLoader imageUrlLoader;
    private final DisposableList disposables;
    /**
     * Null when no PaymanService was given, and loadStars then does nothing.
     */
    private final CountsRepository countsRepository;

    private UserCardHost.Listener listener;
    /**
     * Request id of the latest user lookup. A response is applied only when its id matches, so
     * replies to earlier lookups are ignored.
     */
    private String pendingUserId;
    private CardFilter filter;
    private String pendingSuperfanId;
    protected BaseUserCardView userCardView;
    private boolean pendingById;
    private boolean pendingByUsername;

    protected UserActionPresenter(Activity activity,
            ApiManager apiManager,
            PaymanService paymanService,
            ParticipantManager participantManager,
            UserCardHost.Listener listener,
            ImageUrlLoader imageUrlLoader,
            ViewGroup container,
            EventRegistry eventBus,
            SharedPreferences preferences) {
        this.activity = activity;
        this.apiManager = apiManager;
        this.participantManager = participantManager;
        this.listener = listener;
        this.imageUrlLoader = imageUrlLoader;
        this.container = container;
        this.eventBus = eventBus;
        this.countsRepository = paymanService != null ? new PaymanBalanceRepository(paymanService, new PreferenceStore(preferences), new PreferenceCache(preferences))
                : null;
        this.disposables = new DisposableList();
        this.intersectionsLoader = new FollowersIntersectionsLoader(apiManager, participantManager);
    }

    /**
     * A null request is ignored. Intersections and pending flags are reset before either lookup
     * path runs.
     */
    @Override
    public void show(UserCardRequest request) {
        if (request == null) {
            return;
        }
        intersectionsLoader.clear();
        pendingByUsername = false;
        pendingById = false;
        PresenterView view = getPresenterView();
        if (StringChecks.hasText(request.userId)) {
            // With the card already attached, the request goes straight to showCard and no lookup
            // is issued. Otherwise a lookup starts and the view is pre-filled with the cached
            // participant, if one is known.
            if (isViewAttached()) {
                showCard(request);
            } else {
                pendingUserId = apiManager.getUserById(request.userId);
                view.clear();
                PsUser user = participantManager.getUser(request.userId);
                if (user != null) {
                    intersectionsLoader.setCurrentUser(user);
                    view.addUser(user);
                }
            }
        } else if (StringChecks.hasText(request.username)) {
            // The username path always clears the view and issues a lookup, and also updates the
            // card when it is attached.
            view.clear();
            pendingUserId = apiManager.getUserByUsername(request.username);
            if (isViewAttached()) {
                showCard(request);
            }
        }
        // The listener and view.show run for every non-null request, even one with neither a user
        // id nor a username.
        if (listener != null) {
            listener.onShown();
        }
        view.show();
    }

    @Override
    public void release() {
        this.pendingUserId = null;
        this.pendingSuperfanId = null;
        this.eventBus.unregister(this);
        this.disposables.dispose();
        this.intersectionsLoader.clear();
    }

    @Override
    public boolean isViewAttached() {
        // Attached means a card view exists and reports that it is showing.
        return userCardView != null && userCardView.isShowing();
    }

    /**
     * Returns an empty list for an unknown user or a guest. Otherwise it returns exactly one
     * action: UsernameRowItem when the user has a Twitter username, else UserActionMenuItem.
     */
    @Override
    public List<UserScopedAction> getActions(String userId) {
        PsUser user = participantManager.getUser(userId);
        if (user != null && !isGuest()) {
            List<UserScopedAction> userProfileActionProviderTypes = new ArrayList<>();
            if (user.hasTwitterUsername()) {
                userProfileActionProviderTypes.add(new UsernameRowItem(this));
            } else {
                userProfileActionProviderTypes.add(new UserActionMenuItem(this));
            }
            return userProfileActionProviderTypes;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void dismiss() {
        if (isViewAttached()) {
            // Clears the card by passing a null request through showCard, and only when it is
            // attached.
            showCard(null);
        }
    }

    @Override
    public CardFilter getFilter() {
        return filter;
    }

    @Override
    public FollowersIntersectionsLoader getIntersectionsLoader() {
        return intersectionsLoader;
    }

    @Override
    public PsUser getUserById(String userId) {
        return participantManager.getUser(userId);
    }

    @Override
    public void setListener(UserCardHost.Listener userActionListener) {
        this.listener = userActionListener;
    }

    @Override
    public ImageUrlLoader getImageUrlLoader() {
        return imageUrlLoader;
    }

    @Override
    public void registerForEvents() {
        // The isRegistered check keeps a second call from registering twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void handleItem(ActionItem item) {
        UserCardDelegateDefaults.handleItem(this, item);
    }

    @Override
    public ParticipantManager getParticipantManager() {
        return this.participantManager;
    }

    @Override
    public void setFilter(CardFilter cardFilter) {
        this.filter = cardFilter;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ApiEvent event) {
        switch (event.type) {
            case OnGetUserComplete:
                if (isViewAttached() && event.requestId.equals(pendingUserId)) {
                    // Clearing the id first means a duplicate delivery of the same response is
                    // ignored.
                    pendingUserId = null;
                    GetUserResponse response = (GetUserResponse) event.data;
                    // update UI on Get user response
                    if (event.isSuccess() && response != null) {
                        // The user is applied only when the view shows no user yet or shows the
                        // same id, so a response for another user does not replace the current
                        // one.
                        if (getPresenterView().getCurrentUserId() == null || response.user.id.equals(getPresenterView().getCurrentUserId())) {
                            intersectionsLoader.setCurrentUser(response.user);
                            getPresenterView().addUser(response.user);
                            loadStars(response.user.id);
                        }
                    } else {
                        getPresenterView().showEmptyState();
                        Toast.makeText(activity, StringIds.error_load_user, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case OnGetSuperfansComplete:
                // A response for any other request id is ignored; return and break have the same
                // effect here.
                if (!event.requestId.equals(pendingSuperfanId)) {
                    return;
                }
                pendingSuperfanId = null;
                if (event.isSuccess() && isViewAttached()) {
                    getPresenterView().refresh();
                }
                break;
            case OnFollowComplete:
            case OnUnfollowComplete:
                // After a successful follow or unfollow the card's controls are hidden.
                if (isViewAttached() && event.isSuccess()) {
                    getPresenterView().hideControls();
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CacheEvent cacheEvent) {
        switch (cacheEvent) {
            // Updates that change lists refresh the card.
            case BroadcastsUpdated:
            case FollowingUpdated:
            case FollowersUpdated:
                if (isViewAttached()) {
                    getPresenterView().refresh();
                }
                break;
            // User and relationship changes hide the controls instead of refreshing.
            case UserAdded:
            case Mute:
            case Unmute:
            case Block:
            case Unblock:
            case BlockedUpdated:
                if (isViewAttached()) {
                    getPresenterView().hideControls();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleLink(String value) {
        LinkHandler.open(activity, value);
    }

    @Override
    public void onToggle(boolean enabled) {
        UserCardDelegateDefaults.onToggle(this, enabled);
    }

    /**
     * setBroadcastInfo is bracketed by onUpdateStarted and onUpdateFinished when a listener is
     * set.
     */
    void showCard(UserCardRequest request) {
        if (listener != null) {
            listener.onUpdateStarted();
        }
        getPresenterView().setBroadcastInfo(request);
        if (listener != null) {
            listener.onUpdateFinished();
        }
    }

    public abstract PresenterView getPresenterView();

    protected void setUserCardView(BaseUserCardView baseUserCardView) {
        // Setting the same view again does nothing. Otherwise the old view is removed from the
        // container before the new one gets this delegate and is added.
        if (this.userCardView != baseUserCardView) {
            if (userCardView != null) {
                container.removeView(this.userCardView);
            }
            this.userCardView = baseUserCardView;
            userCardView.setDelegate(this);
            container.addView(this.userCardView);
        }
    }

    private void loadStars(final String userId) {
        if (countsRepository == null) {
            return;
        }
        // Maps the balance to its amount and pushes it to the view. The subscription is kept in
        // disposables so release disposes it.
        disposables.add(countsRepository.getUserStatus(userId)
                .map(balance -> balance.amount)
                .subscribeWith(new ClickObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        getPresenterView().setStars(aLong);
                    }
                }));
    }

    /**
     * Defaults to false. A subclass returning true makes getActions return an empty list.
     */
    protected boolean isGuest() {
        return false;
    }
}
