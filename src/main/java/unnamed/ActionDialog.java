/*
 * Builds a two-action alert dialog from an inflated layout, fills all its texts in the constructor
 * and forwards clicks to an ActionPrompt.Listener. Clicks do nothing until setListener has been
 * called, and show() creates the AlertDialog that the click handlers dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A dialog built from a custom layout that offers two clickable actions.
 */
public class ActionDialog implements ActionPrompt {

    private final Context context;
    private final View view;
    private final TextView positiveButton;
    private final ViewGroup positiveContainer;
    private final ViewGroup negativeContainer;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView subtitleView;

    private ActionPrompt.Listener listener;
    private AlertDialog dialog;

    public ActionDialog(Context context, int messageId, boolean isActionAllowed, boolean showSingleButton, boolean showTwoButtons) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(LayoutIds.action_dialog, null);
        positiveButton = view.findViewById(ViewIds.action_label);
        positiveContainer = view.findViewById(ViewIds.positive_action);
        negativeContainer = view.findViewById(ViewIds.negative_action);
        titleView = view.findViewById(ViewIds.title);
        messageView = view.findViewById(ViewIds.message);
        subtitleView = view.findViewById(ViewIds.subtitle);

        // The negative action is hidden unless two buttons are requested and single-button mode is
        // off, so showTwoButtons true with showSingleButton true still hides it.
        if (!showTwoButtons || showSingleButton) {
            negativeContainer.setVisibility(View.GONE);
        }

        Resources res = context.getResources();
        String title;
        String subtitle;
        // A messageId of 1 selects the singular strings. Any other value picks the plural strings
        // and is passed as the format argument, so 3 fills the count 3 into the title and
        // subtitle.
        if (messageId == 1) {
            title = res.getString(IntersectionsStrings.dialog_title_single);
            subtitle = res.getString(IntersectionsStrings.dialog_subtitle_single);
        } else {
            title = res.getString(IntersectionsStrings.dialog_title_multiple, messageId);
            subtitle = res.getString(IntersectionsStrings.dialog_subtitle_multiple, messageId);
        }
        titleView.setText(title);
        messageView.setText(isActionAllowed ? IntersectionsStrings.dialog_message_allowed : IntersectionsStrings.dialog_message_disallowed);
        subtitleView.setText(subtitle);
        positiveButton.setText(res.getString(messageId == 1 ? IntersectionsStrings.dialog_action_single : IntersectionsStrings.dialog_action_multiple));

        // Only the label view is hidden here, and the positive container keeps its click listener.
        positiveButton.setVisibility(isActionAllowed ? View.VISIBLE : View.GONE);

        positiveContainer.setOnClickListener(this::onPositiveClick);
        negativeContainer.setOnClickListener(this::onNegativeClick);
    }

    /**
     * The dialog, if one has been shown, is dismissed before the listener is told, so the callback
     * runs after dismissal was requested.
     */
    private void onPositiveClick(View view) {
        if (listener != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            listener.onPositiveClicked();
        }
    }

    private void onNegativeClick(View view) {
        if (listener != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            listener.onNegativeClicked();
        }
    }

    @Override
    public void setListener(ActionPrompt.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The same inflated view is reused on every show, so it is first detached from an earlier
        // dialog's parent, because Android throws when adding a view that still has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Each call builds a new dialog, and only the latest one is kept for the click handlers to
        // dismiss.
        dialog = new AlertDialog.Builder(context).setView(view).show();
    }
}
