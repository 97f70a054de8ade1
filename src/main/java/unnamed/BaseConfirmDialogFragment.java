/*
 * Base for confirmation dialogs that fill the views of an existing dialog from a subclass-supplied
 * content object and send clicks back through result handlers. onCreateView fetches the dialog and
 * binds into it instead of inflating a layout, so the dialog must already exist when the view is
 * requested. Binding first reads theme attributes for outside-tap handling and an enter animation.
 * It then sets or hides the buttons, icon, title and message. Each clickable view registers this
 * fragment as its listener, and onClick dispatches on the view id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseConfirmDialogFragment extends ActionSheet3 implements View.OnClickListener {
    /**
     * Read once per bindDialogViews call, after the theme attributes have been handled.
     */
    @Override
    public abstract ConfirmDialogContent getDialogContent();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog fragmentDialog = getRequiredDialog();
        bindDialogViews(fragmentDialog, bundle);
        // The fragment returns no view of its own; all content is bound into the dialog's view
        // tree above.
        return null;
    }

    /**
     * The positive and negative buttons, title and message are used without null checks, so the
     * dialog layout must contain them; the close button and icon may be absent.
     */
    protected void bindDialogViews(Dialog dialog, Bundle savedInstanceState) {
        Context context = dialog.getContext();
        // Attributes are resolved against the dialog's context, so the dialog's theme decides tap
        // handling and animation.
        TypedArray ta = context.obtainStyledAttributes(ConfirmDialogStyleable.attrs);
        View content = dialog.findViewById(DialogIds.container);
        // Both the window content and the inner container get this listener, but onClick cancels
        // only for the window content, so a tap on the container itself does nothing.
        if (ta.getBoolean(ConfirmDialogStyleable.dismissOnOutsideTap, false)) {
            dialog.findViewById(android.R.id.content).setOnClickListener(this);
            content.setOnClickListener(this);
        }
        // The enter animation only runs on first creation, not after a restore.
        if (savedInstanceState == null) {
            // 0 is the default when the attribute is unset, so only a positive id loads an
            // animation.
            int animationId = ta.getResourceId(ConfirmDialogStyleable.enterAnimation, 0);
            if (animationId > 0) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), animationId);
                content.startAnimation(animation);
            }
        }
        // Recycled once every attribute value has been read; nothing below uses the array.
        ta.recycle();
        ConfirmDialogContent content2 = getDialogContent();
        Button button = (Button) dialog.findViewById(DialogIds.positiveButton);
        // A literal string wins over a string resource; with neither, the button is set to GONE
        // (8) and gets no listener.
        if (content2.hasPositiveText()) {
            button.setText(content2.getPositiveText());
            button.setOnClickListener(this);
        } else if (content2.hasPositiveTextRes()) {
            button.setText(content2.getPositiveTextRes());
            button.setOnClickListener(this);
        } else {
            button.setVisibility(8);
        }
        // Optional close view; when present, its clicks reach onPositiveClicked through onClick.
        View positive = dialog.findViewById(DialogIds.closeButton);
        if (positive != null) {
            positive.setOnClickListener(this);
        }
        Button button2 = (Button) dialog.findViewById(DialogIds.negativeButton);
        if (content2.hasNegativeText()) {
            button2.setText(content2.getNegativeText());
            button2.setOnClickListener(this);
        } else if (content2.hasNegativeTextRes()) {
            button2.setText(content2.getNegativeTextRes());
            button2.setOnClickListener(this);
        } else {
            button2.setVisibility(8);
        }
        // The icon view is optional; if it exists but the content has no icon, it is hidden.
        ImageView imageView = (ImageView) dialog.findViewById(DialogIds.icon);
        if (imageView != null) {
            if (content2.hasIcon()) {
                imageView.setImageResource(content2.getIconRes());
            } else {
                imageView.setVisibility(8);
            }
        }
        TextView textView = (TextView) dialog.findViewById(DialogIds.title);
        if (content2.hasTitle()) {
            textView.setText(content2.getTitle());
        } else if (content2.hasTitleRes()) {
            textView.setText(content2.getTitleRes());
        } else {
            textView.setVisibility(8);
        }
        TextView textView2 = (TextView) dialog.findViewById(DialogIds.message);
        if (content2.hasMessage()) {
            textView2.setText(content2.getMessage());
        } else if (content2.hasMessageRes()) {
            textView2.setText(content2.getMessageRes());
        } else {
            textView2.setVisibility(8);
        }
    }

    /**
     * Dismisses without recording a result, unlike the negative and neutral handlers below.
     */
    protected void onPositiveClicked() {
        dismiss();
    }

    protected void onNegativeClicked() {
        // Records -2 as the result before dismissing.
        setDialogResult(-2);
        dismiss();
    }

    protected void onNeutralClicked() {
        setDialogResult(-1);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Dialog confirmDialog = getRequiredDialog();
        // Container taps match here but fall through without action; only a tap on the window
        // content cancels.
        if (id == DialogIds.container || id == android.R.id.content) {
            if (id == android.R.id.content) {
                confirmDialog.cancel();
            }
        } else if (id == DialogIds.positiveButton) {
            // The view with the positiveButton id runs onNeutralClicked, and the closeButton id
            // runs onPositiveClicked; subclasses overriding these handlers get that mapping.
            onNeutralClicked();
        } else if (id == DialogIds.negativeButton) {
            onNegativeClicked();
        } else if (id == DialogIds.closeButton) {
            onPositiveClicked();
        }
    }
}
