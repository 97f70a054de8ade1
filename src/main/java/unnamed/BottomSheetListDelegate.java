/*
 * Drives a bottom sheet of selectable items shown over a dimming view, switching between loading,
 * error, empty and list states. The constructor wires the click streams and the RecyclerView. It
 * also adds a sheet callback that forwards slide offsets and, on each state change, updates the
 * dim view, the bottom view and the content elevation. showItems stores the list that
 * showSearchResults later reorders around a selected item. bind and unbind both hide the sheet;
 * unbind also disposes the slot and clears the stored list. The sheet states used are
 * BottomSheetBehavior's hidden (5), collapsed (4) and expanded (3).
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Scheduler;

public class BottomSheetListDelegate implements BottomSheetListContract {
    private final SelectionDataSource dataSource;
    private final DisposableSlot disposables;
    private final io.reactivex.Observable<ConstantFunction> bottomClicks;
    private final io.reactivex.Observable<ConstantFunction> dimClicks;
    private final int dimBaseColor;
    private final View dimView;
    private final View footerView;
    private final ListRenderer listRenderer;
    private final RecyclerView recyclerView;
    private final PublishSubject<Float> slideOffsetSubject;
    private final BottomSheetBehavior sheetBehavior;
    private final boolean tagOnBind;
    /**
     * Copy of the last list given to showItems; showSearchResults rebuilds from it, so it is empty
     * before the first showItems and after unbind.
     */
    private final List<Object> items = MutableLists.create();
    private final Disposable clickSubscription;
    private final TextView subtitleView;
    private final io.reactivex.Observable<ConstantFunction> topClicks;
    private final View loadingView;
    private final Scheduler scheduler;
    private final TextView titleView;

    BottomSheetListDelegate(RecyclerView recyclerView, BottomSheetBehavior bottomSheetBehavior, View dimView, int dimColor, androidx.recyclerview.widget.DividerItemDecoration decoration, final View contentView, final int contentElevation, View headerView, final View bottomView, ProgressBar loadingView, TextView titleView, TextView subtitleView, boolean tagOnBind, ItemAdapter<Object> listAdapter, ListRenderer listRenderer, SelectionDataSource dataSource,
                            InsetsSource paddings, ReleaseRegistry observeWhileVisible, Scheduler scheduler) {
        super();
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.footerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagOnBind = tagOnBind;
        this.listRenderer = listRenderer;
        this.dataSource = dataSource;
        this.dimView = dimView;
        this.dimBaseColor = dimColor;
        this.topClicks = ViewEventsKt.clicks(this.footerView).map(ConstantFunction.mapper());
        this.bottomClicks = ViewEventsKt.clicks(bottomView).map(ConstantFunction.mapper());
        // share() makes every subscriber use one upstream click subscription on the dim view; the
        // subscription taken just below keeps that upstream connected.
        this.dimClicks = ViewEventsKt.clicks(this.dimView).map(ConstantFunction.mapper()).share();
        this.scheduler = scheduler;
        this.clickSubscription = this.dimClicks.subscribe();
        this.disposables = new DisposableSlot();
        this.slideOffsetSubject = PublishSubject.create();
        (this.sheetBehavior = bottomSheetBehavior).setState(5);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(final View view, final float n) {
                BottomSheetListDelegate.this.slideOffsetSubject.onNext(n);
            }

            @Override
            public void onStateChanged(final View view, final int n) {
                boolean expanded = true;
                // The dim view takes taps in every state except hidden (5), so a tap outside the
                // sheet only registers while the sheet is on screen.
                dimView.setClickable(n != 5);
                if (n != 3) {
                    expanded = false;
                }
                // Cancelling any running animation on bottomView first keeps it from finishing
                // later and overriding the state applied below.
                bottomView.animate().cancel();
                if (expanded) {
                    ViewUtils2.applyExpandedState(bottomView);
                } else {
                    ViewUtils2.applyCollapsedState(bottomView);
                }
                // Content gets contentElevation only while expanded (3); collapsed, dragging,
                // settling and hidden states all drop it to 0.
                androidx.core.view.ViewCompat.setElevation(contentView, (float) (expanded ? contentElevation : 0));
            }
        });
        this.dimView.setClickable(false);
        this.recyclerView.setAdapter(listAdapter);
        this.recyclerView.addItemDecoration(decoration);
        // A null item animator turns off RecyclerView's change animations when submitItems
        // refreshes the list.
        this.recyclerView.setItemAnimator(null);
        // Insets keep updating the padding until observeWhileVisible releases, because the
        // subscription's dispose is registered as the release action.
        observeWhileVisible.onRelease(paddings.insets().subscribe(insets -> applyPadding(recyclerView, insets))::dispose);
    }

    /**
     * Returns 1 when the item sits after the first position of the stored list, else 0, which
     * covers both the first position and an absent item, where indexOf gives -1.
     */
    private int typeOfItem(final SheetItem p) {
        return (this.items.indexOf(p) > 0) ? 1 : 0;
    }

    private static void applyPadding(RecyclerView view, ViewInsets insets) throws Exception {
        // Top padding is always 0; left, right and bottom follow the insets so the last rows stay
        // clear of the bottom inset.
        view.setPadding(insets.left, 0, insets.right, insets.bottom);
    }

    private void submitItems(final List<Object> list) {
        this.listRenderer.setItems(new Event<>(list));
        this.listRenderer.refresh();
    }

    @Override
    public void showLoading() {
        // 0 and 8 are View.VISIBLE and View.GONE, so only the progress indicator stays visible.
        this.loadingView.setVisibility(0);
        this.titleView.setVisibility(8);
        this.subtitleView.setVisibility(8);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> getDimClicks() {
        return this.dimClicks;
    }

    @Override
    public io.reactivex.Observable<SheetItem> getItemSelections() {
        return this.dataSource.selections().delay(100L, TimeUnit.MILLISECONDS, this.scheduler);
    }

    @Override
    public io.reactivex.Observable<Float> getSlideOffsets() {
        return this.slideOffsetSubject;
    }

    @Override
    public void setDimColor(final int n) {
        // n is the alpha applied to the base color kept from construction, so repeated calls
        // replace the alpha rather than compound it.
        this.dimView.setBackgroundColor(ColorUtil.withAlpha(this.dimBaseColor, n));
    }

    @Override
    public void showError() {
        this.loadingView.setVisibility(8);
        this.titleView.setText(PositiveLabelRes.error_title);
        this.subtitleView.setText(PositiveLabelRes.error_message);
        this.titleView.setVisibility(0);
        this.subtitleView.setVisibility(0);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public void showSearchResults(final NullableOptional<SheetItem> searchResults) {
        final boolean present = searchResults.isPresent();
        this.dataSource.setSelection(searchResults);
        final ActionList builder = ActionList.create().addAllItems(this.items);
        // With a selection, the item is moved to typeOfItem's index. For stored items [A, B, C]
        // with C selected, C sits at 2, so it is removed and reinserted at 1, giving [A, C, B];
        // selecting A keeps [A, B, C]. Without a selection the stored order is submitted
        // unchanged.
        if (present) {
            final SheetItem item = searchResults.get();
            builder.removeItem(item);
            // typeOfItem reads this.items rather than the builder, so the removal just above does
            // not shift the computed index.
            builder.insert(this.typeOfItem(item), item);
        }
        this.recyclerView.scrollToPosition(0);
        this.submitItems((List) builder.build());
        // The footer view shows only with a selection, and the sheet is set hidden (5) whatever
        // its previous state.
        this.footerView.setVisibility(present ? 0 : 8);
        this.sheetBehavior.setState(5);
    }

    @Override
    public void showItems(final List<Object> list, final ListConfig config) {
        // items is refreshed before submitItems so that a later showSearchResults reorders this
        // same list.
        this.items.clear();
        this.items.addAll(list);
        this.submitItems(list);
        this.dataSource.setConfig(config);
        this.loadingView.setVisibility(8);
        this.titleView.setVisibility(8);
        this.subtitleView.setVisibility(8);
        this.recyclerView.setVisibility(0);
    }

    @Override
    public void bind() {
        this.collapseIfExpanded();
        // The dim-click subscription taken in the constructor goes into the slot, so unbind's
        // dispose ends it.
        this.disposables.replace(this.clickSubscription);
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> getBottomClicks() {
        return this.bottomClicks;
    }

    /**
     * Returns true only when the sheet was not hidden and is now told to hide (5); an already
     * hidden sheet gives false. The dim view stops taking taps in both cases.
     */
    @Override
    public boolean collapseIfExpanded() {
        if (this.tagOnBind) {
            // With tagOnBind set, the dim view's sheet_hidden tag holds true here and false in
            // expandSheet.
            this.dimView.setTag(ViewTagIds.sheet_hidden, (Object) true);
        }
        this.dimView.setClickable(false);
        if (this.sheetBehavior.getState() != 5) {
            this.sheetBehavior.setState(5);
            return true;
        }
        return false;
    }

    @Override
    public void expandSheet() {
        if (this.tagOnBind) {
            this.dimView.setTag(ViewTagIds.sheet_hidden, (Object) false);
        }
        this.dimView.setClickable(true);
        // Only a hidden sheet moves, and only to collapsed (4); a collapsed or expanded sheet
        // keeps its state.
        if (this.sheetBehavior.getState() == 5) {
            this.sheetBehavior.setState(4);
        }
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> getTopClicks() {
        return this.topClicks;
    }

    @Override
    public void unbind() {
        // The sheet is hidden before the items are cleared, so a showSearchResults after unbind
        // works on an empty list.
        this.collapseIfExpanded();
        this.disposables.dispose();
        this.items.clear();
    }

    @Override
    public void showEmpty() {
        // The empty state shows only the title; unlike showError, the subtitle stays hidden.
        this.loadingView.setVisibility(8);
        this.titleView.setText(PositiveLabelRes.empty_title);
        this.titleView.setVisibility(0);
        this.subtitleView.setVisibility(8);
        this.recyclerView.setVisibility(8);
    }
}
