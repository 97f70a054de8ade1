/*
 * Adapts a RecyclerView with a vertical linear layout manager to ListViewController, wrapping the
 * caller's adapter in HeaderFooterAdapter so header and footer views take positions before and
 * after the real items. Headers, footers and adapter observers added before setAdapter are queued
 * and replayed onto the new wrapper. ScrollStateTracker is the RecyclerView's scroll listener and
 * turns scroll events into ScrollListener callbacks. restorePosition records a pending position
 * that getPosition reports until a layout change or a scroll reaching that index clears it, and a
 * small state machine tracks smooth scrolls to the top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.twitter.ui.list.CustomizableSmoothScrollLinearLayoutManager;
import com.twitter.ui.view.ShortcutEnabledRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * List controller built on {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class ScrollingRecyclerList implements ListViewController {

  /**
   * Kept as its concrete type because restorePosition and setSmoothScroller call methods that the
   * plain getLayoutManager() type does not offer.
   */
  private final CustomizableSmoothScrollLinearLayoutManager layoutManager;
  private final RecyclerView recyclerView;
  /**
   * Reused by every getPosition call instead of allocating a new Rect.
   */
  private final Rect childBounds = new Rect();
  /**
   * Insertion-ordered set: listeners hear events in the order they were added, and adding the same
   * listener twice has no effect.
   */
  private final Set<ListViewController.ScrollListener> scrollListeners = new LinkedHashSet<>();
  /**
   * Queued while no wrapper exists; setAdapter registers each of them and clears the list.
   */
  private final List<ListViewController.ReadyCallback> pendingAdapterObservers = CollectionUtils.newList();
  private final List<View> pendingHeaders = CollectionUtils.newList();
  private final List<View> pendingFooters = CollectionUtils.newList();
  private final ScrollStateTracker scrollTracker;
  /**
   * Set by a non-smooth restorePosition so the layout listener sends one extra scroll event after
   * the jump, letting listeners see the new window.
   */
  private boolean scrollPending;
  /**
   * Null until setAdapter gets a non-null adapter; while null, the query methods fall back to 0,
   * empty or Long.MIN_VALUE.
   */
  private HeaderFooterAdapter headerFooterAdapter;
  /**
   * Leaves IDLE only through a smooth restorePosition to index 0 with offset 0; see
   * updateScrollState for the transitions.
   */
  private ListViewController.ScrollState scrollState = ListViewController.ScrollState.IDLE;
  /**
   * Target of the last restorePosition. It is cleared by the next layout change or by onScrolled
   * once the first visible index equals it.
   */
  private ScrollPosition pendingPosition;
  /**
   * One-shot listener added by restorePosition. After the next layout it drops the pending
   * position, flushes a pending extra scroll event and unregisters itself.
   */
  private final View.OnLayoutChangeListener layoutChangeListener =
          new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
              pendingPosition = null;
              if (scrollPending) {
                // With dx and dy both 0, onScrolled skips the direction callbacks and runs only
                // its position-based checks.
                scrollTracker.onScrolled(recyclerView, 0, 0);
                scrollPending = false;
              }
              recyclerView.removeOnLayoutChangeListener(this);
            }
          };

  public ScrollingRecyclerList(Context context, RecyclerView recyclerView) {
    layoutManager = new CustomizableSmoothScrollLinearLayoutManager(context);
    layoutManager.P2(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    this.recyclerView = recyclerView;
    scrollTracker = new ScrollStateTracker();
    // setOnScrollListener replaces any earlier single scroll listener instead of adding another
    // one.
    recyclerView.setOnScrollListener(scrollTracker);
    // Item animations start disabled; setItemAnimator can turn them on later.
    setItemAnimator(null);
  }

  public void addItemDecoration(RecyclerView.ItemDecoration decor) {
    recyclerView.addItemDecoration(decor);
  }

  public void attachTo(androidx.recyclerview.widget.SnapHelper helper) {
    helper.attachToRecyclerView(recyclerView);
  }

  public void addDefaultItemDecoration() {
    recyclerView.addItemDecoration(ItemDecorationFactory.create(ResourceProvider.forView(recyclerView)));
  }

  /** No-op.  Do not call. */
  @Deprecated
  public int getFirstVisibleOffset() {
    return 0;
  }

  public RecyclerView.LayoutManager getLayoutManager2() {
    return recyclerView.getLayoutManager();
  }

  /**
   * Called from onScrolled when every position before the first visible one has zero height.
   */
  public void notifyScrollEnded() {
    for (ListViewController.ScrollListener scrollListener : scrollListeners) {
      scrollListener.onViewDetached(this);
    }
  }

  public void addAdapterObserver(ListViewController.ReadyCallback observer) {
    if (headerFooterAdapter != null) {
      // The wrapper's registerAdapterDataObserver registers the observer on itself and on the wrapped adapter, so changes
      // from either reach it.
      headerFooterAdapter.registerAdapterDataObserver(new DataObserverAdapter(observer));
    } else {
      // An observer queued here gets no callbacks until a non-null adapter is set.
      pendingAdapterObservers.add(observer);
    }
  }

  public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
    recyclerView.removeItemDecoration(decor);
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    // Each call builds a fresh wrapper, so headers and footers attached to an earlier wrapper do
    // not carry over to the new one.
    Assertions.checkArgument(!(adapter instanceof HeaderFooterAdapter),
            "The adapter must not be an instance of HeaderFooterRecyclerViewAdapter");
    // A null adapter clears the list and keeps the pending queues for a later non-null call.
    headerFooterAdapter = adapter != null ? new HeaderFooterAdapter(adapter) : null;
    if (headerFooterAdapter != null) {
      for (View view : pendingHeaders) {
        attachView(view);
      }
      pendingHeaders.clear();
      for (View view : pendingFooters) {
        detachView(view);
      }
      pendingFooters.clear();
      // The wrapper now exists, so addAdapterObserver registers each observer right away instead
      // of queueing it again.
      for (ListViewController.ReadyCallback observer : pendingAdapterObservers) {
        addAdapterObserver(observer);
      }
      pendingAdapterObservers.clear();
    }
    recyclerView.setAdapter(headerFooterAdapter);
  }

  /**
   * Sets the animator for animating items when they are inserted or deleted in the list.
   *
   * @param animator The item animator, or null to disable animations.
   */
  public void setItemAnimator(RecyclerView.ItemAnimator animator) {
    recyclerView.setItemAnimator(animator);
  }

  /**
   * Sets whether nested scrolling is enabled for the list.
   *
   * @param nestedScrollingEnabled <code>true</code> to enable nested scrolling, <code>false</code>
   * to disable
   */
  public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
    recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
  }

  /**
   * Sets a key listener on the list. If the view supports shortcuts, the listener
   * will be called when shortcut keys are fired on the view. Otherwise it will be
   * called when keys are fired on this container.
   */
  public void setKeyListener(View.OnKeyListener keyListener) {
    if (recyclerView instanceof ShortcutEnabledRecyclerView) {
      ((ShortcutEnabledRecyclerView) recyclerView).setChildKeyListener(keyListener);
    } else {
      recyclerView.setOnKeyListener(keyListener);
    }
  }

  /**
   * Restores the previously stored item and offset into the list and optionally smooth scrolls
   * to it.
   */
  public void restorePosition(ScrollPosition position, boolean smoothScroll) {
    // An invalid position is ignored: nothing becomes pending and no layout listener is added.
    if (position.isValid()) {
      pendingPosition = position;
      if (smoothScroll) {
        if (position.index == 0 && position.offset == 0) {
          // Special case for scrolling to top.
          scrollState = ListViewController.ScrollState.INITIATED;
        }
        // A smooth scroll targets only the index and does not apply the offset, although
        // getPosition still reports that offset while the target is pending.
        recyclerView.smoothScrollToPosition(position.index);
      } else {
        // A jump applies the offset: index 5 with offset 40 places item 5's top edge 40 px below
        // the list's top edge.
        layoutManager.scrollToPositionWithOffset(position.index, position.offset);
        scrollPending = true;
      }
      // The layout listener then clears the pending position after the next layout pass.
      recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }
  }

  /**
   * Sets the smooth scroller for this list.
   */
  public void setSmoothScroller(SmoothScroller smoothScroller) {
    // Fails if another layout manager was set on the RecyclerView, because the scroller goes only
    // to the internal manager.
    Assertions.checkState(recyclerView.getLayoutManager() == layoutManager);
    layoutManager.a3(smoothScroller);
  }

  @Override
  public View getChildAt(int i) {
    return recyclerView.getChildAt(i);
  }

  @Override
  public int getPositionForId(long id) {
    // Scans every position, headers and footers included, so the cost grows with the item count;
    // header and footer positions report Long.MIN_VALUE as their id.
    if (id != RecyclerView.NO_ID && headerFooterAdapter != null) {
      int count = getCount();
      for (int i = 0; i < count; i++) {
        if (getItemId(i) == id) {
          return i;
        }
      }
    }
    return RecyclerView.NO_POSITION;
  }

  @Override
  public void setSelection(int position) {
    if (recyclerView.getFocusedChild() != null) {
      View focused = recyclerView.focusSearch(recyclerView.getFocusedChild(), position);
      if (focused != null) {
        focused.requestFocus();
      }
    }
  }

  @Override
  public int getFirstVisiblePosition() {
    return headerFooterAdapter != null ? headerFooterAdapter.footerCount() : 0;
  }

  @Override
  public void clearState() {
    recyclerView.stopNestedScroll();
    recyclerView.stopScroll();
  }

  @Override
  public void attachView(View v) {
    if (headerFooterAdapter != null) {
      headerFooterAdapter.appendHeader(v);
    } else {
      pendingHeaders.add(v);
    }
  }

  @Override
  public void addListener(ListViewController.ScrollListener scrollListener) {
    scrollListeners.add(scrollListener);
  }

  @Override
  public int getCount() {
    return headerFooterAdapter != null ? headerFooterAdapter.getItemCount() : 0;
  }

  @Override
  public ScrollPosition getPosition() {
    // A pending restore target takes priority over the current layout, so a position saved during
    // a restore is the one that was asked for.
    if (pendingPosition != null) {
      return pendingPosition;
    }
    if (recyclerView.getChildCount() == 0) {
      return ScrollPosition.EMPTY;
    }
    View item = recyclerView.getChildAt(0);
    if (item != null) {
      // Decorated bounds include item decorations and margins; a first child scrolled 30 px above
      // the list top gives an offset of -30.
      recyclerView.getDecoratedBoundsWithMargins(item, childBounds);
    } else {
      childBounds.setEmpty();
    }
    // Uses the first child in layout order, which may be a header frame.
    return new ScrollPosition(recyclerView.getChildAdapterPosition(item), childBounds.top);
  }

  @Override
  public ViewGroup getView() {
    return recyclerView;
  }

  @Override
  public View getItemView(int position) {
    return ((LinearLayoutManager) recyclerView.getLayoutManager()).Q(position);
  }

  @Override
  public void removeListener(ListViewController.ScrollListener scrollListener) {
    scrollListeners.remove(scrollListener);
  }

  @Override
  public boolean isEmpty() {
    // True with no adapter, or when every position is a header or footer: 2 headers, 1 footer and
    // 0 items gives 3 == 2 + 1.
    return headerFooterAdapter == null
            || headerFooterAdapter.getItemCount() == headerFooterAdapter.headerCount()
            + headerFooterAdapter.footerCount();
  }

  @Override
  public int getLastVisiblePosition() {
    return headerFooterAdapter != null ? headerFooterAdapter.headerCount() : 0;
  }

  @Override
  public int getHeaderCount() {
    return getCount();
  }

  @Override
  public void detachView(View v) {
    if (headerFooterAdapter != null) {
      headerFooterAdapter.appendFooter(v);
    } else {
      pendingFooters.add(v);
    }
  }

  @Override
  public long getItemId(int position) {
    // Long.MIN_VALUE is returned when no adapter is set, the same value the wrapper gives for
    // header and footer positions.
    return headerFooterAdapter != null ? headerFooterAdapter.getItemId(position) : Long.MIN_VALUE;
  }

  @Override
  public void scrollBy(int offset, int duration) {
    // Smooth vertical scroll by offset pixels; a positive value moves toward later items.
    recyclerView.smoothScrollBy(0, offset);
  }

  @Override
  public int getFooterCount() {
    return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
  }

  @Override
  public boolean isScrolling() {
    // True only from the start of settling in a tracked scroll to the top until the next
    // scroll-state change.
    return scrollState == ListViewController.ScrollState.SCROLLING;
  }

  @Override
  public void smoothScrollTo(int position, int offset, boolean smoothScroll) {
    // Delegates to restorePosition, so an invalid position is ignored and a valid one becomes
    // pending.
    restorePosition(new ScrollPosition(position, offset), smoothScroll);
  }

  @Override
  public int getChildCount2() {
    return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
  }

  @Override
  public int getItemCount() {
    return recyclerView.getChildCount();
  }

  @Override
  public void addPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
    recyclerView.getViewTreeObserver().addOnPreDrawListener(listener);
  }

  @Override
  public int getSelectedPosition() {
    return recyclerView.getChildAdapterPosition(recyclerView.getFocusedChild());
  }

  @Override
  public int getTopPosition() {
    return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
  }

  @Override
  public View getSelectedView() {
    return recyclerView.getFocusedChild();
  }

  @Override
  public int getBottomPosition() {
    return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
  }

  @Override
  public void removePreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
    recyclerView.getViewTreeObserver().removeOnPreDrawListener(listener);
  }

  /**
   * From INITIATED, a settling state moves to SCROLLING and calls onScrollStarted, while any other
   * state, such as the user dragging first, drops back to IDLE. From SCROLLING, the next state
   * change of any kind returns to IDLE and calls onDataChanged. IDLE ignores every change, so
   * ordinary user scrolls never reach SCROLLING.
   */
  private void updateScrollState(int newState) {
    switch (scrollState) {
      case INITIATED:
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
          scrollState = ListViewController.ScrollState.SCROLLING;
          for (ListViewController.ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrollStarted(this);
          }
        } else {
          scrollState = ListViewController.ScrollState.IDLE;
        }
        break;
      case SCROLLING:
        scrollState = ListViewController.ScrollState.IDLE;
        for (ListViewController.ScrollListener scrollListener : scrollListeners) {
          scrollListener.onDataChanged(this);
        }
        break;
      default:
    }
  }

  /**
   * Turns every kind of RecyclerView data event, whatever its range or payload, into one onReady
   * call carrying no position data.
   */
  private class DataObserverAdapter extends RecyclerView.AdapterDataObserver {

    private final ListViewController.ReadyCallback observer;

    DataObserverAdapter(ListViewController.ReadyCallback observer) {
      this.observer = observer;
    }

    @Override
    public void onChanged() {
      observer.onReady();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      observer.onReady();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      observer.onReady();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      observer.onReady();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      observer.onReady();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      observer.onReady();
    }
  }

  /**
   * Forwards scroll-state changes and turns each scroll into onScrolled plus edge events.
   * lastFirstVisible and lastChildCount hold the previous event's values, so it can tell whether
   * the visible window moved.
   */
  class ScrollStateTracker extends RecyclerView.OnScrollListener {
    private int lastFirstVisible;
    private int lastChildCount;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Maps DRAGGING, SETTLING and IDLE to 1, 2 and 0. The library constants already have these
      // values, so in effect only unknown states change, and they become 0.
      switch (newState) {
        case RecyclerView.SCROLL_STATE_DRAGGING:
          newState = 1;
          break;
        case RecyclerView.SCROLL_STATE_SETTLING:
          newState = 2;
          break;
        default:
          newState = 0;
      }
      // The state machine runs before the listeners, so isScrolling already shows the new state
      // inside onItemSelected.
      updateScrollState(newState);
      for (ListViewController.ScrollListener scrollListener : scrollListeners) {
        scrollListener.onItemSelected(ScrollingRecyclerList.this, newState);
      }
    }

    /**
     * Walks back from firstVisible - 1 toward 0 and returns false at the first position whose
     * holder is missing or has a positive height. It returns true only if all of those positions
     * have zero height, or if firstVisible is 0 or less. Example: firstVisible 3 with positions 2,
     * 1 and 0 all zero-height returns true.
     */
    private boolean hasUnmeasuredChildBefore(int firstVisible) {
      while (firstVisible > 0) {
        firstVisible--;
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisible);
        if (viewHolder == null || viewHolder.itemView.getHeight() > 0) {
          return false;
        }
      }
      return true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      LinearLayoutManager layoutManager =
              (LinearLayoutManager) ScrollingRecyclerList.this.recyclerView.getLayoutManager();
      // This is RecyclerView.NO_POSITION (-1) when no child is laid out.
      int firstVisible = layoutManager.findFirstVisibleItemPosition();
      int childCount = ScrollingRecyclerList.this.recyclerView.getChildCount();
      int totalCount = layoutManager.getItemCount();
      // True when the first visible index or the child count differs from the last event; a pixel
      // scroll within the same items leaves it false.
      boolean changed = firstVisible != lastFirstVisible || childCount != lastChildCount;
      // Reaching the restore target ends the pending state even before the layout listener fires.
      if (pendingPosition != null && firstVisible == pendingPosition.index) {
        pendingPosition = null;
      }
      for (ListViewController.ScrollListener scrollListener : scrollListeners) {
        scrollListener.onScrolled(ScrollingRecyclerList.this, firstVisible, childCount, totalCount,
                changed);
      }
      // Direction events need both a moved window and a vertical delta, so the extra (0, 0) event
      // never sends them.
      if (changed && dy != 0) {
        for (ListViewController.ScrollListener scrollListener : scrollListeners) {
          scrollListener.onScrollStateChanged(dy);
        }
      }
      // Edge checks run only when children exist and the window changed.
      if (childCount != 0 && changed) {
        try {
          if (hasUnmeasuredChildBefore(firstVisible)) {
            // Every child before the first visible one has no height.
            notifyScrollEnded();
          } else {
            // Fires when the window changes while the previous first visible index was 0, either
            // by leaving the top or by the child count changing at the top.
            if (lastFirstVisible == 0) {
              for (ListViewController.ScrollListener scrollListener : scrollListeners) {
                scrollListener.onPositionChanged(ScrollingRecyclerList.this);
              }
            }
            // End of list reached: first visible 17 with 3 children and 20 items gives 20 >= 20.
            if (firstVisible + childCount >= totalCount) {
              for (ListViewController.ScrollListener scrollListener : scrollListeners) {
                scrollListener.onLayoutComplete(ScrollingRecyclerList.this);
              }
            }
          }
        } finally {
          // The finally block stores these values even if a listener throws, so the next event
          // compares against this one.
          lastFirstVisible = firstVisible;
          lastChildCount = childCount;
        }
      } else {
        lastFirstVisible = firstVisible;
        lastChildCount = childCount;
      }
    }
  }

  /**
   * Returning true from onFailedToRecycleView tells RecyclerView to recycle a holder even if it
   * still has transient state.
   */
  public abstract class BaseWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
      return true;
    }
  }

  /**
   * Orders positions as headers, then wrapped items, then footers: with 2 headers, 5 items and 1
   * footer, positions 0 to 1 are headers, 2 to 6 are items and 7 is the footer.
   */
  public final class HeaderFooterAdapter extends BaseWrapperAdapter
          implements RecyclerAdapterProvider<RecyclerView.ViewHolder> {

    final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    final List<View> headerViews = new ArrayList<View>();
    final List<View> footerViews = new ArrayList<View>();

    HeaderFooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
      this.wrappedAdapter = wrappedAdapter;
      // Copies the wrapped adapter's stable-id setting. This has to happen before any observer is
      // registered, which holds because the wrapper is new.
      setHasStableIds(wrappedAdapter.hasStableIds());
    }

    private void appendHeader(View header) {
      headerViews.add(header);
      // An ItemAdapter is told the header count, and wrappedPosition then passes it unshifted
      // positions.
      if (wrappedAdapter instanceof ItemAdapter) {
        ItemAdapter adapter = (ItemAdapter) wrappedAdapter;
        adapter.setHeaderCount(headerCount());
      }
      // Full refresh, since adding a header shifts every later position by one.
      notifyDataSetChanged();
    }

    private void appendFooter(View footer) {
      footerViews.add(footer);
      notifyDataSetChanged();
    }

    private int headerCount() {
      return headerViews.size();
    }

    private int footerCount() {
      return footerViews.size();
    }

    private int wrappedPosition(int position) {
      // With 2 headers, position 4 maps to wrapped position 2 for a plain adapter and stays 4 for
      // an ItemAdapter.
      return (wrappedAdapter instanceof ItemAdapter) ? position : position - headerCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Headers and footers share an empty frame holder and get their view at bind time. Other
      // types are shifted back by 3 to undo getItemViewType().
      if (viewType == 1 || viewType == 2) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new FrameViewHolder(
                (FrameLayout) layoutInflater.inflate(ItemLayouts.FRAME, parent, false));
      } else {
        // Other view types belong to the wrapped adapter.
        return wrappedAdapter.onCreateViewHolder(parent, viewType - 3);
      }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
      super.onViewAttachedToWindow(viewHolder);
      // Frame holders belong to the wrapper, so only the wrapped adapter's own holders are passed
      // on.
      if (!(viewHolder instanceof FrameViewHolder)) {
        wrappedAdapter.onViewAttachedToWindow(viewHolder);
      }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      super.onViewRecycled(viewHolder);
      if (!(viewHolder instanceof FrameViewHolder)) {
        wrappedAdapter.onViewRecycled(viewHolder);
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver dataObserver) {
      super.registerAdapterDataObserver(dataObserver);
      wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver dataObserver) {
      super.unregisterAdapterDataObserver(dataObserver);
      // Removes the observer from both adapters, matching registerAdapterDataObserver.
      wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      if (viewHolder instanceof FrameViewHolder) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
        // A recycled frame may still hold the view it showed before.
        frameViewHolder.frame.removeAllViews();
        View attachedView;
        if (position < headerCount()) {
          attachedView = headerViews.get(position);
        } else {
          // The footer index subtracts headers and items: with 2 headers and 5 items, position 7
          // binds footer 0.
          attachedView = footerViews.get(position - headerCount() - wrappedAdapter.getItemCount());
        }
        // A view can have only one parent, and addView throws if it already has one, so the view
        // is first removed from whichever frame held it.
        ViewGroup parent = (ViewGroup) attachedView.getParent();
        if (parent != null) {
          parent.removeView(attachedView);
        }
        frameViewHolder.frame.addView(attachedView);
      } else {
        wrappedAdapter.onBindViewHolder(viewHolder, wrappedPosition(position));
      }
    }

    @Override
    public int getItemCount() {
      return headerCount() + wrappedAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
      // Header positions get type 1 and footer positions get type 2.
      if (position < headerCount()) {
        return 1;
      } else if (position >= headerCount() + wrappedAdapter.getItemCount()) {
        return 2;
      } else {
        // Wrapped types are shifted by 3 so they never equal 1 or 2, provided the wrapped
        // adapter's types are non-negative; a wrapped type 0 becomes 3.
        return 3 + wrappedAdapter.getItemViewType(wrappedPosition(position));
      }
    }

    @Override
    public long getItemId(int position) {
      // Positions outside the wrapped range give Long.MIN_VALUE: with 2 headers, position 1 gives
      // -1 and returns Long.MIN_VALUE, while position 2 asks the wrapped adapter for the id of
      // item 0.
      int wrappedPosition = position - headerCount();
      if (wrappedPosition < 0 || wrappedAdapter.getItemCount() <= wrappedPosition) {
        return Long.MIN_VALUE;
      } else {
        return wrappedAdapter.getItemId(wrappedPosition);
      }
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
      return wrappedAdapter;
    }
  }

  /**
   * Holds header and footer positions; the FrameLayout is inflated empty and filled at bind time.
   */
  private class FrameViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout frame;

    FrameViewHolder(FrameLayout frame) {
      super(frame);
      this.frame = frame;
    }
  }
}
