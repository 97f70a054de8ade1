/*
 * Static helpers that find a toolbar and wrap it for the hosting activity, plus small adapters for
 * putting toolbar objects into sets and optionals. getToolbarController searches the compose
 * result's view first, then the activity, and returns null when neither contains the toolbar id.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.Set;

public final class ToolbarHelper {
    @Nullable
    public static ToolbarController getToolbarController(ComposeResult result, HostActivity activity) {
        Toolbar toolbar = null;
        // A null result skips straight to the activity lookup; when a result is given, its view
        // must be non-null.
        if (result != null) {
            toolbar = (Toolbar) result.getView().findViewById(ToolbarIds.toolbar);
        }
        if (toolbar == null) {
            toolbar = (Toolbar) activity.findViewById(ToolbarIds.toolbar);
        }
        ToolbarController ret = null;
        if (toolbar != null) {
            ret = ToolbarControllerImpl.create(activity.getHostManager(), toolbar);
        }
        return ret;
    }

    public static Object toObject(Item item) {
        return item;
    }

    public static Set<Object> toSet(ToolbarPresenter presenter) {
        return SetBuilder.of(presenter);
    }

    public static ToolbarPresenter getOptionalItem(NullableOptional<? extends ToolbarHost> nullableOptional, ResourceProvider rp) {
        // Returns null, not an empty value, when no host is present.
        return nullableOptional.isPresent() ? ToolbarPresenters.create(nullableOptional.get(), rp) : null;
    }

    public static NullableOptional<? extends ToolbarHost> createOptional(Activity activity, int navigation, ToolbarController toolbarController) {
        // A null controller yields an empty optional, which getOptionalItem then turns into a null
        // presenter.
        return toolbarController != null ? NullableOptional.of(new ToolbarHostImpl(toolbarController, navigation, activity)) : NullableOptional.empty();
    }

    public static NavigationTitleConfiguration newEmptyBuilder() {
        return new NavigationTitleConfiguration();
    }

};
