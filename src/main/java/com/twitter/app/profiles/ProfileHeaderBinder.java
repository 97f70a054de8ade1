/*
 * Fills an already inflated header view from a ProfileHeaderContent inside the constructor, then
 * routes clicks on its two buttons to a Listener. The binder registers itself on both buttons, and
 * onClick tells them apart by view id. Binding happens once at construction, so a changed model
 * needs a new binder. The listener can be set or replaced at any time.
 */
package com.twitter.app.profiles;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AndroidIds;
import unnamed.ObjectUtils;
import unnamed.ProfileHeaderContent;
import unnamed.TextViewUtils;

/**
 * Binds the texts and buttons of an already inflated header view and forwards
 * button clicks to a listener.
 */
public class ProfileHeaderBinder implements View.OnClickListener {
    private final View rootView;

    /**
     * Null until setListener is called, and may be set back to null.
     */
    private Listener listener;

    public ProfileHeaderBinder(View headerView, ProfileHeaderContent headerModel) {
        rootView = headerView;

        // The root is disabled and has its click listener cleared, so taps are handled only by the
        // buttons bound below. It is forced visible in case it was hidden.
        rootView.setEnabled(false);
        rootView.setOnClickListener(null);
        rootView.setVisibility(View.VISIBLE);

        bindText(rootView, AndroidIds.title, headerModel.getTitle());
        bindText(rootView, AndroidIds.subtitle, headerModel.getSubtitle());

        Button primaryButton = (Button) ObjectUtils.cast(rootView.findViewById(AndroidIds.primary_button));
        primaryButton.setText(headerModel.getPrimaryButtonText());
        primaryButton.setOnClickListener(this);

        String explanation = headerModel.getExplanation();

        Button explanationButton = (Button) ObjectUtils.cast(rootView.findViewById(AndroidIds.explanation_button));
        // A null explanation sets the button to GONE, taking it out of the layout. A non-null one
        // shows it with that text.
        explanationButton.setVisibility(explanation == null ? View.GONE : View.VISIBLE);
        explanationButton.setText(explanation);
        explanationButton.setOnClickListener(this);
    }

    private static void bindText(View rootView, int textViewId, CharSequence text) {
        TextView textView = (TextView) ObjectUtils.cast(rootView.findViewById(textViewId));
        TextViewUtils.setText(textView, text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving while no listener is set are dropped rather than queued.
        if (listener != null) {
            if (v.getId() == AndroidIds.primary_button) {
                listener.onPrimaryClick();
            } else if (v.getId() == AndroidIds.explanation_button) {
                listener.onSecondaryClick();
            }
        }
    }

    public interface Listener {
        void onSecondaryClick();

        void onPrimaryClick();
    }
}
