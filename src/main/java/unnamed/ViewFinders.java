/*
 * Static facade. Each method passes its arguments unchanged to the ViewFinderModule method of the
 * same name and returns the result, adding no logic of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Has no fields, so each result depends only on the arguments and on ViewFinderModule.
 */
public final class ViewFinders {
    public static int getDefaultIntValue(Resources resources) {
        return ViewFinderModule.getDefaultIntValue(resources);
    }
    public static int getOtherIntValue(Resources resources) {
        return ViewFinderModule.getOtherIntValue(resources);
    }
    public static boolean isPlayServicesAvailable(PlayServicesChecker checker) {
        return ViewFinderModule.isPlayServicesAvailable(checker);
    }
    /**
     * Each view finder takes the root view to search. The recycler, title, subtitle and progress
     * finders return typed widgets, and the action, card, row, title row and footer finders return
     * a plain View.
     */
    public static RecyclerView findRecyclerView(View view) {
        return ViewFinderModule.findRecyclerView(view);
    }
    public static TextView findTitleView(View view) {
        return ViewFinderModule.findTitleView(view);
    }
    public static TextView findSubtitleView(View view) {
        return ViewFinderModule.findSubtitleView(view);
    }
    public static androidx.recyclerview.widget.DividerItemDecoration createItemDecoration(Activity activity, Drawable drawable) {
        return ViewFinderModule.createItemDecoration(activity, drawable);
    }
    public static BottomSheetBehavior getBottomSheetBehavior(View view) {
        return ViewFinderModule.getBottomSheetBehavior(view);
    }
    /**
     * The type string and the boxed requestCode are passed on unchanged, so a null requestCode
     * reaches the module as null instead of being unboxed here.
     */
    public static PermissionRequest createPermissionRequest(
        androidx.fragment.app.FragmentActivity activity,
        PermissionUtil permissionUtil,
        String type,
        Integer requestCode
    ) {
        return ViewFinderModule.createPermissionRequest(activity, permissionUtil, type, requestCode);
    }
    /**
     * Builds an adapter over Object items from the item source, binder set, controller and
     * completable action, all passed straight through.
     */
    public static ItemAdapter<Object> createItemAdapter(
        AdapterItemSource itemSource,
        AdapterBinderSet binderSet,
        AdapterItemController itemController,
        CompletableAction action
    ) {
        return ViewFinderModule.createItemAdapter(itemSource, binderSet, itemController, action);
    }
    public static String getStringResource(Resources resources) {
        return ViewFinderModule.getStringResource(resources);
    }
    public static Drawable getResourceDrawable(ResourceProvider resourceProvider) {
        return ViewFinderModule.getResourceDrawable(resourceProvider);
    }
    public static ProgressBar findProgressBar(View view) {
        return ViewFinderModule.findProgressBar(view);
    }
    /**
     * Takes no argument, unlike getStringResource, so its string does not come from a Resources
     * given by the caller.
     */
    public static String getDefaultString() {
        return ViewFinderModule.getDefaultString();
    }
    public static View findActionView(View view) {
        return ViewFinderModule.findActionView(view);
    }
    public static View findCardView(View view) {
        return ViewFinderModule.findCardView(view);
    }
    public static View findRowView(View view) {
        return ViewFinderModule.findRowView(view);
    }
    public static View findTitleRowView(View view) {
        return ViewFinderModule.findTitleRowView(view);
    }
    public static View findFooterRowView(View view) {
        return ViewFinderModule.findFooterRowView(view);
    }
}
