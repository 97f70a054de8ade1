package com.twitter.ui.widget.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NavigationItem;

/**
 * The row that stands in a timeline item's place once the user gives feedback on it: it shows the
 * current feedback action (its title and subtitle), a button for each further action that the
 * current one offers, and an undo button. A tap on a further action pushes it, and undo takes the
 * current one back; both go to the {@link DismissListener}, which keeps each item's stack of
 * actions and sets the view's current action again. With no current action (while the actions
 * load) the row is empty.
 */
public class InlineDismissView extends LinearLayout {

    /** Told when the user picks a further feedback action or undoes the current one. */
    public interface DismissListener {
        void pushFeedbackAction(InlineDismissView view, NavigationItem feedbackAction);

        void undoFeedbackAction(InlineDismissView view, NavigationItem feedbackAction);
    }

    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout actionsView;
    private final Button undoButton;
    private DismissListener dismissListener;
    private NavigationItem currentFeedbackAction;

    public InlineDismissView(Context context) {
        this(context, null);
    }

    public InlineDismissView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        actionsView = new LinearLayout(context);
        actionsView.setOrientation(VERTICAL);
        undoButton = new Button(context);
        undoButton.setText(unnamed.R.string.undo);
        undoButton.setOnClickListener(v -> {
            if (dismissListener != null && currentFeedbackAction != null) {
                dismissListener.undoFeedbackAction(this, currentFeedbackAction);
            }
        });
        addView(titleView);
        addView(subtitleView);
        addView(actionsView);
        addView(undoButton);
        setCurrentFeedbackAction(null);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public NavigationItem getCurrentFeedbackAction() {
        return currentFeedbackAction;
    }

    /** Shows the action, its further actions and undo; null empties the row. */
    public void setCurrentFeedbackAction(NavigationItem feedbackAction) {
        currentFeedbackAction = feedbackAction;
        actionsView.removeAllViews();
        boolean shown = feedbackAction != null;
        titleView.setText(shown ? feedbackAction.title : "");
        subtitleView.setText(shown ? feedbackAction.subtitle : "");
        subtitleView.setVisibility(shown && !feedbackAction.subtitle.isEmpty() ? VISIBLE : GONE);
        undoButton.setVisibility(shown ? VISIBLE : GONE);
        if (shown) {
            for (NavigationItem child : feedbackAction.children) {
                Button button = new Button(getContext());
                button.setText(child.title);
                button.setEnabled(child.enabled);
                button.setOnClickListener(v -> {
                    if (dismissListener != null) {
                        dismissListener.pushFeedbackAction(this, child);
                    }
                });
                actionsView.addView(button);
            }
        }
    }
}
