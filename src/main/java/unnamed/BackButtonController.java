/*
 * Shows, hides and wires the back arrow of an onboarding flow screen, choosing its icon and click
 * behaviour from the shared NavigationHandler. bindButton asks getIconResource for an icon, hides
 * the arrow when there is none, and otherwise attaches a click listener that leads to
 * navigateBack; goBack reaches the same path with no view or listener. The handler's finished
 * state drives both the icon and what a press does.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import com.twitter.onboarding.ocf.NavigationHandler;

/**
 * The {@link BackButtonController} handles back button clicks from OCF.
 * @see BackButtonController#bindClickListener(View, View.OnClickListener)
 */
public class BackButtonController {

    private final Activity activity;

    private final NavigationHandler navigationHandler;

    public BackButtonController(Activity activity, NavigationHandler navigationHandler) {
        this.activity = activity;
        this.navigationHandler = navigationHandler;
    }

    private void onButtonClicked(View parent, View.OnClickListener listener, View view) {
        navigateBack(parent, listener);
    }

    /**
     * A finished flow is cancelled instead of stepped back. Otherwise the reporter is cleared
     * first; the caller's listener then runs only when both it and the parent view are given, and
     * in any other case the activity is finished.
     */
    private void navigateBack(View parent, View.OnClickListener listener) {
        if (navigationHandler.isFlowFinished()) {
            navigationHandler.cancelFlow();
        } else {
            navigationHandler.clearReporter();
            if (listener == null || parent == null) {
                activity.finish();
            } else {
                listener.onClick(parent);
            }
        }
    }

    /**
     * Sets up the back button without a custom click listener.
     */
    public void setIcon(View parent, int backButtonType) {
        bindButton(parent, backButtonType, null);
    }

    /**
     * Shows or hides the back button and binds the click back navigation handler
     */
    public void bindButton(View parent, int backButtonType, View.OnClickListener listener) {
        final ImageButton arrow = (ImageButton) parent.findViewById(ViewIds4.back_button);
        if (arrow != null) {
            Integer backButtonResId = getIconResource(backButtonType);
            if (backButtonResId == null) {
                arrow.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.VISIBLE);

                // The image is replaced only when the flow is finished; otherwise the arrow keeps
                // the drawable its layout already has.
                if (navigationHandler.isFlowFinished()) {
                    arrow.setImageResource(backButtonResId);
                }

                bindClickListener(parent, listener);
            }
        }
    }

    /**
     * Bind the click back navigation handler
     */
    public void bindClickListener(View parent, View.OnClickListener listener) {
        final ImageButton arrow = (ImageButton) parent.findViewById(ViewIds4.back_button);

        if (arrow != null) {
            arrow.setOnClickListener(view -> onButtonClicked(parent, listener, view));
        }
    }

    public Integer getIconResource(int backButtonType) {
        // Types 3 and 2, or a handler that cannot go back, give null, which bindButton turns into
        // a hidden arrow.
        if (backButtonType == 3 || backButtonType == 2 ||
                !navigationHandler.canGoBack()) {
            return null;
        } else if(navigationHandler.isFlowFinished()) {
            return ActionStringIds.finished_back_icon;
        } else {
            return ContextUtils.isRtl(activity) ?
                    ActionStringIds.rtl_back_icon :
                    ActionStringIds.back_icon;
        }
    }

    public void goBack() {
        navigateBack(null, null);
    }

}
