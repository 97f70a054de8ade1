/*
 * Shows a bottom-sheet dialog whose view delegate is built from the fragment arguments, and on
 * each resume may open the sheet fully in landscape.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.twitter.conversationcontrol.bottomsheet.di.CheckableIconSelectSheetViewObjectGraph;

public class CheckableIconSelectSheetDialogFragment extends BaseDialogFragment {
    @Override
    public IdFragmentArgs createViewDelegate() {
        return new CheckableIconSelectSheetViewDelegate(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException unless the dialog is a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) requireDialog();
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(BottomSheetIds.bottomSheet);
        // If the sheet container is not found, the sheet state is left unchanged.
        if (frameLayout != null) {
            Context context = dialog.getContext();
            SelectSheetConfig config = getViewComponent();
            // Expand the sheet fully in landscape when the configuration asks for it
            if (AndroidUtils.isLandscape(context) && config.expandInLandscape) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                BottomSheetBehavior.from(frameLayout).setState(3);
            }
        }
    }

    public Checkable2 getViewComponent() {
        // The cast fails unless the fragment's object graph is this sheet's graph type.
        return ((CheckableIconSelectSheetViewObjectGraph) getViewObjectGraph()).getViewComponent();
    }
}
