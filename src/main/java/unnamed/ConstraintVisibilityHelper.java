/*
 * Shows or hides an overlay view inside a ConstraintLayout in response to playback events from an
 * attached SurfaceController. onAttach stores the controller and subscribes three listeners to its
 * event dispatcher. Item-state events go to onWindowChange, while refresh and item-changed events
 * go to refreshState. Each handler waits for the lazily inflated overlay through observeView
 * before it binds, animates or hides it. The flags wasVisible, animating and hidden are shared by
 * these handlers and the transition listener, so the result of a hide depends on the order the
 * events arrive in.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows and hides an overlay view inside a {@link ConstraintLayout} as the attached item changes.
 */
public class ConstraintVisibilityHelper implements AttachmentAware {
    private final CompositeDisposable subscriptions;
    private final LazyViewStub<OverlayViewHolder> viewHolderProvider;
    private final ConstraintLayout constraintLayout;
    private final Collection<EventSubscription> listeners;
    private boolean hidden;
    private boolean animating;
    private boolean wasVisible;
    private SurfaceController lifecycle;

    /**
     * Creates an instance whose overlay lives inside the given {@link ViewGroup}.
     */
    public ConstraintVisibilityHelper(ViewGroup parent) {
        // The explicit cast means parent must be a ConstraintLayout, because animateIn runs its
        // transitions on that layout.
        this(new LazyViewStub<>(parent, OverlayIds.overlay, OverlayIds.overlay, OverlayViewHolder::new),
                (ConstraintLayout) ObjectUtils.cast(parent));
    }

    ConstraintVisibilityHelper(LazyViewStub<OverlayViewHolder> existingViewHolderProvider,
                               ConstraintLayout existingConstraintLayout) {
        subscriptions = new CompositeDisposable();
        viewHolderProvider = existingViewHolderProvider;
        constraintLayout = existingConstraintLayout;
        // Only the item-changed callback does its own work, calling refreshState; the other
        // playback callbacks hand off to PlaybackListenerDefaults.
        listeners = CollectionUtils.listOf(
                new ItemStateSubscription(this::onWindowChange),
                new RefreshSubscription(this::refreshState),
                new PlaybackEventSubscription(new PlaybackEventSubscription.Listener() {
                    @Override
                    public void onStart() {
                        PlaybackListenerDefaults.onStart(this);
                    }

                    @Override
                    public void onItemChanged(ParcelableItem2 previous, ItemMetadata next) {
                        refreshState();
                    }

                    @Override
                    public void onItemStarted(ParcelableItem2 item) {
                        PlaybackListenerDefaults.onItemStarted(this, item);
                    }

                    @Override
                    public void onStop() {
                        PlaybackListenerDefaults.onStop(this);
                    }

                    @Override
                    public void onItemEnded(ParcelableItem2 item) {
                        PlaybackListenerDefaults.onItemEnded(this, item);
                    }

                    @Override
                    public void onComplete() {
                        PlaybackListenerDefaults.onComplete(this);
                    }
                }));
    }

    private void bindLifecycle(OverlayViewHolder viewHolder) throws Exception {
        // Before onAttach there is no controller, so the overlay is left unbound.
        if (lifecycle != null) {
            viewHolder.bind(lifecycle.getPlayer().getConfig());
        }
    }

    private void animateIn(final OverlayViewHolder viewHolder) throws Exception  {
        final View imageView = viewHolder.getView().findViewById(OverlayViewIds.image);
        // onStart makes the overlay visible when the transition begins; onEnd sets hidden and
        // removes the view only if refreshState last saw the item as not visible.
        ViewTransitionListener transitionListener = new ViewTransitionListener() {
            @Override
            public void onEnd(BaseViewTransition transition) {
                hidden = true;
                if (animating) {
                    viewHolder.getView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart(BaseViewTransition transition) {
                hidden = false;
                viewHolder.getView().setVisibility(View.VISIBLE);
            }
        };
        ViewTransition transition = new AutoViewTransition();
        transition.addListener(transitionListener);
        transition.setDuration(200L);
        ViewTransitions.beginDelayed(constraintLayout, transition);
        // Width and height of -1 are MATCH_PARENT; the change is made after beginDelayed, so the
        // 200 ms transition started on the layout can pick it up.
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
    }

    private void applyHidden(OverlayViewHolder viewHolder) throws Exception {
        // The view is hidden only after a transition from animateIn has ended and set hidden.
        if (hidden) {
            viewHolder.getView().setVisibility(View.GONE);
        }
    }

    private void onWindowChange(ParcelableItem2 state) {
        // A hidden item starts the animation only if it was visible earlier; an item never seen
        // visible leaves the overlay untouched.
        if (ItemStates.isVisible(state)) {
            wasVisible = true;
            subscriptions.add(viewHolderProvider.observeView().subscribe(this::bindLifecycle));
        } else if (wasVisible) {
            subscriptions.add(viewHolderProvider.observeView().subscribe(this::animateIn));
        }
    }

    private void refreshState() {
        // Reads the controller's current item, so onAttach must have run before any refresh or
        // item-changed event arrives.
        boolean visible = ItemStates.isVisible(
                Preconditions2.checkNotNull(lifecycle).getCurrentItem());

        if (visible) {
            // Clearing animating keeps a transition that is still running from removing the view
            // when it ends.
            animating = false;
            wasVisible = true;
            viewHolderProvider.show();
        } else {
            // Marks the hide as pending, so the onEnd of a running or later transition sets the
            // view to GONE.
            animating = true;
            subscriptions.add(viewHolderProvider.observeView().subscribe(this::applyHidden));
        }
    }

    @Override
    public void onAttach(SurfaceController lifecycle) {
        this.lifecycle = lifecycle;
        this.lifecycle
                .getEventDispatcher()
                .subscribeAll(listeners);
    }
}
