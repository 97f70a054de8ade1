/*
 * Shows a bottom-sheet dialog whose arguments come from the fragment's argument bundle. On every
 * resume it fully expands the sheet when the device is in landscape and the action-sheet component
 * allows expansion. The component is read from the fragment's view object graph, so that graph
 * must exist by the time onResume runs.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.twitter.ui.dialog.actionsheet.di.ActionSheetViewObjectGraph;

public class ActionSheetFragment extends BaseDialogFragment {

    @Override
    public IdFragmentArgs createArgs() {
        return new BaseArgs(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        BottomSheetDialog dialog = (BottomSheetDialog) requireDialog();
        // The lookup uses the Material library's own bottom-sheet container id. If the dialog has
        // no such view, the sheet state is left alone.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            Context context = dialog.getContext();
            BaseBuilderObject args = getActionSheetComponent();
            if (AndroidUtils.isLandscape(context) && args.expandable) {
                // 3 is the Material library's BottomSheetBehavior.STATE_EXPANDED, so the sheet
                // opens to full height instead of a peek height.
                BottomSheetBehavior.from(bottomSheet).setState(3);
            }
        }
    }

    public ShareOptions getActionSheetComponent() {
        // The cast requires the view object graph to be an ActionSheetViewObjectGraph; any other
        // graph type throws ClassCastException here.
        return ((ActionSheetViewObjectGraph) getViewObjectGraph()).getShareOptions();
    }
}
