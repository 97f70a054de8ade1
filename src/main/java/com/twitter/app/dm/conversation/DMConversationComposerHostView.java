/*
 * A FrameLayout that inflates a host layout holding four composer views and switches which one is
 * visible, tracking the shown one by index. updateComposer turns conversation flags into an index,
 * and showComposer makes the new view visible and hides the previous one. Getting or setting the
 * message text acts on whichever composer is current, and only when it is a
 * ConversationComposerView. conversationController and composerHelper are public fields assigned
 * from outside; resetComposers needs conversationController set before it is called.
 */
package com.twitter.app.dm.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.twitter.app.dm.DMConversationController;
import com.twitter.app.dm.widget.ConversationComposerView;
import com.twitter.app.dm.widget.DMConversationMessageComposer;
import com.twitter.app.dm.widget.MessageMeCardComposer;
import com.twitter.app.dm.widget.ReadOnlyConversationComposer;
import com.twitter.dm.widget.UntrustedConversationComposer;

import unnamed.LayoutIds;
import unnamed.MediaPicker;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.TwitterUser;
import unnamed.ViewTagIds;

public class DMConversationComposerHostView extends FrameLayout {

    public final DMConversationMessageComposer messageComposer;
    private final ReadOnlyConversationComposer readOnlyComposer;
    public final UntrustedConversationComposer untrustedComposer;
    public final MessageMeCardComposer messageMeCardComposer;

    public MediaPicker composerHelper;

    public DMConversationController conversationController;

    /**
     * -1 means nothing shown yet; getComposerView(-1) returns null, so the first showComposer
     * hides nothing.
     */
    private int currentComposerIndex = -1;

    public DMConversationComposerHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMConversationComposerHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutIds.dm_conversation_composer_host, this);
        // Each child is looked up in the just-inflated layout, cast to its composer type and
        // passed through checkNotNull.
        messageComposer = Preconditions2.checkNotNull((DMConversationMessageComposer) ObjectUtils.cast(findViewById(ViewTagIds.message_composer)));
        readOnlyComposer = Preconditions2.checkNotNull((ReadOnlyConversationComposer) ObjectUtils.cast(findViewById(ViewTagIds.read_only_composer)));
        untrustedComposer = Preconditions2.checkNotNull((UntrustedConversationComposer) ObjectUtils.cast(findViewById(ViewTagIds.untrusted_composer)));
        messageMeCardComposer = Preconditions2.checkNotNull((MessageMeCardComposer) ObjectUtils.cast(findViewById(ViewTagIds.message_me_card_composer)));
    }

    /**
     * A block by the other side always wins: blocked gives false whatever the other flags;
     * otherwise either a request or a trusted conversation is enough.
     */
    public static boolean canShowComposer(boolean isBlockedByOther, boolean isRequest, boolean isTrusted) {
        return !(isBlockedByOther) && (isRequest || isTrusted);
    }

    // 0: message composer, 1: untrusted, 2: read-only, 3: message-me card
    View getComposerView(int index) {
        // Any index outside 0..3, including the initial -1, yields null.
        switch (index) {
            case 0:
                return messageComposer;
            case 1:
                return untrustedComposer;
            case 2:
                return readOnlyComposer;
            case 3:
                return messageMeCardComposer;
        }
        return null;
    }

    /**
     * Destroys the controller first, committing ready media and clearing its draft, before
     * resetting the two composers that hold input.
     */
    public void resetComposers() {
        conversationController.destroy();
        messageComposer.reset();
        messageMeCardComposer.reset();
    }


    /**
     * Asking for the current index is a no-op, and an unknown index changes nothing, including
     * currentComposerIndex; the new view is made visible before the old one is hidden.
     */
    public void showComposer(int composerIndex) {
        if (currentComposerIndex != composerIndex) {
            View newView = getComposerView(composerIndex);
            if (newView != null) {
                newView.setVisibility(VISIBLE);

                View oldView = getComposerView(currentComposerIndex);
                if (oldView != null) {
                    oldView.setVisibility(GONE);
                }

                currentComposerIndex = composerIndex;
            }
        }
    }

    public void updateComposer(boolean readOnly, boolean isBlockedByOther, boolean isRequest, boolean canForwardBlockedUserInterstitial, boolean hasBlockedMessageMeCardInConv, boolean isBlockedByConv, boolean canMessageUser) {

        // Read-only takes precedence over blocked or request, and a blocked or request
        // conversation falls to the untrusted composer.
        if (readOnly) {
            showComposer(2);
        } else if (!isBlockedByOther && !isRequest) {
            // Example: readOnly false, not blocked by the other side, not a request, with a
            // blocked message-me card in the conversation and isBlockedByConv false shows index 3;
            // with isBlockedByConv true it shows the normal composer, index 0.
            if (hasBlockedMessageMeCardInConv && !isBlockedByConv) {
                showComposer(3);
            } else {
                showComposer(0);
            }
        } else {
            // The untrusted composer is configured before it is made visible, and only on this
            // path.
            untrustedComposer.configure(canForwardBlockedUserInterstitial, canMessageUser);
            showComposer(1);
        }
    }

    public void showMessageMeCard(TwitterUser tweet, String demoUserName, String demoUserHandle, ConversationComposerView.ComposerScribeUtilsProxy scribeUtilsProxy) {
        // A null user leaves the card's listener and bound data untouched.
        if (tweet != null) {
            messageMeCardComposer.setListener(scribeUtilsProxy);
            messageMeCardComposer.bind(tweet, demoUserName, demoUserHandle);
        }
    }

    public String getCurrentComposerMessage() {
        // Returns null when no composer has been shown or the current one is not a
        // ConversationComposerView.
        View composer = getComposerView(currentComposerIndex);

        if (composer instanceof ConversationComposerView) {
            return ((ConversationComposerView) composer).getMessageText();
        }
        return null;
    }

    public void setCurrentComposerMessage(String message) {
        // Silently ignored under the same conditions that make getCurrentComposerMessage return
        // null.
        View composer = getComposerView(currentComposerIndex);

        if (composer instanceof ConversationComposerView) {
            ((ConversationComposerView) composer).setMessageText(message);
        }
    }


}
