/*
 * Panel for a conversation that is not yet trusted: a header and up to three buttons, with taps
 * forwarded to an InterstitialActionListener. The constructor inflates the layout into this view,
 * looks up the child views and binds their text once. setState and setParticipant then update the
 * stored state and rebind through refreshViews. The header text and the secondary button's text
 * depend on the accepted flag, and the secondary button's click picks accept or decline from that
 * same flag, so all three follow the last setState call.
 */
package com.twitter.dm.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DimensionResources;
import unnamed.ObjectUtils;
import unnamed.Participant;
import unnamed.Preconditions2;
import unnamed.ResourceIds38;
import unnamed.TextViewUtils2;
import unnamed.ViewResources;
import unnamed.ViewTagIds;

public class UntrustedConversationComposer extends ConstraintLayout {

    private final TextView headerText;
    private final Button primaryButton;
    private final Button secondaryButton;
    /**
     * Both flags start false, so the first bind shows the not-accepted texts.
     */
    private boolean accepted;
    private boolean flagged;

    /**
     * May stay null; bindHeaderText then falls back to the default header.
     */
    private Participant participant;

    /**
     * Null until setInterstitialActionListener is called; until then every click handler returns
     * without doing anything.
     */
    private InterstitialActionListener interstitialActionListener;

    public UntrustedConversationComposer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UntrustedConversationComposer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ViewResources.untrusted_conversation_composer, this);

        int bottomPadding = getResources().getDimensionPixelSize(DimensionResources.composer_bottom_padding);
        setPadding(0, 0, 0, bottomPadding);

        // The header, top and primary views must exist in the layout; checkNotNull fails
        // construction if any of them is missing.
        headerText = (TextView) ObjectUtils.cast(Preconditions2.checkNotNull(findViewById(ViewTagIds.header_text)));
        TextViewUtils2.setup(headerText);
        // The top button is only held locally, since nothing after construction changes it.
        Button topButton = (Button) ObjectUtils.cast(Preconditions2.checkNotNull(findViewById(ViewTagIds.top_button)));
        topButton.setOnClickListener(this::onTopButtonClick);
        primaryButton = (Button) ObjectUtils.cast(Preconditions2.checkNotNull(findViewById(ViewTagIds.primary_button)));
        primaryButton.setOnClickListener(this::onMidButtonClick);
        // the secondary button is optional in the layout
        secondaryButton = (Button) ObjectUtils.cast(findViewById(ViewTagIds.secondary_button));
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(this::onBottomButtonClick);
        }

        // At this point accepted is false and there is no participant, so the default header is
        // shown.
        refreshViews();
    }

    private void bindPrimaryButton() {
        String text = getContext().getString(ResourceIds38.untrusted_composer_primary_button);
        primaryButton.setText(text);
        primaryButton.setContentDescription(text);
    }

    /**
     * Accepted text takes priority even when a name is known. The named text needs the
     * participant, its user and the user's name all to be non-null. For example, accepted false
     * and a user named Sam gives the formatted header with Sam; accepted false with no participant
     * gives the default.
     */
    private void bindHeaderText() {
        String text;
        Resources resources = getResources();
        if (this.accepted) {
            text = resources.getString(ResourceIds38.untrusted_composer_header_accepted);
        } else if (this.participant != null
                && this.participant.user != null 
                && this.participant.user.name != null) {

            text = resources.getString(ResourceIds38.untrusted_composer_header_with_name, this.participant.user.name);
        } else {
            text = resources.getString(ResourceIds38.untrusted_composer_header_default);
        }
        headerText.setText(text);
    }

    private void bindSecondaryButton() {
        if (secondaryButton != null) {
            // The text flips with accepted, matching the dispatch in onBottomButtonClick.
            String text = getContext().getString(accepted ? ResourceIds38.untrusted_composer_secondary_button_accepted : ResourceIds38.untrusted_composer_secondary_button);
            secondaryButton.setText(text);
            secondaryButton.setContentDescription(text);
        }
    }

    /**
     * Each bind writes to a separate view, so the order of these calls does not change the result.
     */
    private void refreshViews() {
        bindSecondaryButton();
        bindHeaderText();
        bindPrimaryButton();
    }

    private void onTopButtonClick(View view) {
        if (interstitialActionListener != null) {
            interstitialActionListener.onTopClick();
        }
    }

    private void onMidButtonClick(View view) {
        if (interstitialActionListener != null) {
            interstitialActionListener.onMidClick();
        }
    }

    /**
     * The same button means two actions: accepted true calls onAcceptClick and accepted false
     * calls onDeclineClick.
     */
    private void onBottomButtonClick(View view) {
        if (interstitialActionListener != null) {
            if (accepted) {
                interstitialActionListener.onAcceptClick();
            } else {
                interstitialActionListener.onDeclineClick();
            }
        }
    }

    /**
     * Rebinds only when at least one flag actually changed. For example, calling setState(true,
     * false) twice rebinds only the first time.
     */
    public void setState(boolean accepted, boolean flagged) {
        boolean refresh = false;
        if (this.accepted != accepted) {
            this.accepted = accepted;
            refresh = true;
        }

        if (this.flagged != flagged) {
            this.flagged = flagged;
            refresh = true;
        }

        if (refresh) {
            refreshViews();
        }
    }

    public void setInterstitialActionListener(InterstitialActionListener listener) {
        this.interstitialActionListener = listener;
    }

    /**
     * Always rebinds, even if the participant is the same object or null.
     */
    public void setParticipant(Participant participant) {
        this.participant = participant;
        refreshViews();
    }

    public interface InterstitialActionListener {
        void onTopClick();

        void onAcceptClick();

        void onDeclineClick();

        void onMidClick();
    }
}
