/*
 * Dagger factory whose static create passes all nineteen arguments, in the same order, straight to
 * the BottomSheetListDelegate constructor, with no logic or checks added.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import dagger.internal.Factory;

public final class SheetViewFactory implements Factory<BottomSheetListDelegate> {
    /**
     * Arguments are forwarded by position, so neighbouring parameters of the same type, such as
     * the View, int and TextView ones, must stay in the constructor's order; swapping them still
     * compiles but wires the wrong views.
     */
    public static BottomSheetListDelegate create(RecyclerView recyclerView, BottomSheetBehavior bottomSheetBehavior, View view, int i, androidx.recyclerview.widget.DividerItemDecoration listHelper, View view2, int i2, View view3, View view4, ProgressBar progressBar, TextView textView, TextView textView2, boolean z, ItemAdapter<Object> itemAdapter, SheetContentConfig contentConfig, SheetListState listState, SheetEventDispatcher eventDispatcher, CompletableAction completableAction, Scheduler scheduler) {
        return new BottomSheetListDelegate(recyclerView, bottomSheetBehavior, view, i, listHelper, view2, i2, view3, view4, progressBar, textView, textView2, z, itemAdapter, contentConfig, listState, eventDispatcher, completableAction, scheduler);
    }
}
