/*
 * Builds and handles the full conversation-actions dialog. buildFullActionItems picks the items
 * from the conversation type, mute and owner flags, label state and feature switches.
 * createFullDialog turns them into labels and configures the dialog with the same list. onClick
 * maps the clicked index back to an action id and calls the matching listener method.
 */
package com.twitter.dm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import java.util.List;

import unnamed.DMConversationLabel;
import unnamed.ConversationAction;
import unnamed.ResourceIds38;
import unnamed.ActionList;
import unnamed.InboxItem2;
import unnamed.MuteFeatureSwitch;
import unnamed.ConversationTypes;
import unnamed.TwitterUser;

/**
 * Dialog that contains options for performing a set of actions for a given conversation.
 */
public class FullActionsDialog extends BaseConversationActionsDialog {
    public static FullActionsDialog createFullDialog(Context context, int themeResId, InboxItem2 conv, DMConversationLabel label, TwitterUser otherUser, boolean isGroupChatsEnabled, boolean isPermanentLabelingEnabled, ActionListener listener) {
        // The same list gives both the labels and the configured actions, so the click index and
        // the action stay matched.
        List<ConversationAction> actions = buildFullActionItems(context.getResources(),
                conv, label, otherUser, isGroupChatsEnabled, isPermanentLabelingEnabled);
        final FullActionsDialog dialogFrag = (FullActionsDialog) new FullActionsDialogBuilder(themeResId)
                .setItems(toLabels(actions))
                .create();
        dialogFrag.configure(conv, actions, listener);
        return dialogFrag;
    }

    private static List<ConversationAction> buildFullActionItems(
            Resources res, InboxItem2 conv, DMConversationLabel label,
            TwitterUser otherGuy, boolean isGroupChatsEnabled, boolean isPermanentLabelingEnabled) {

        final boolean isGroupChat = ConversationTypes.isGroup(conv.type);
        final boolean isAdHocGroup = ConversationTypes.isAdHoc(conv.type);
        final boolean isOneOnOne = ConversationTypes.isOneToOne(conv.type);

        String twoString = null;

        // Group chats get no mute entry; other chats get mute or unmute depending on isMuted.
        String oneString = isGroupChat ? null : res.getString(
                (!conv.isMuted) ? ResourceIds38.mute_conversation : ResourceIds38.unmute_conversation
        );

        // Group and ad-hoc chats get no second item, one-to-one chats get the other user's profile
        // (or a generic profile string if the user is unknown), and any other type gets
        // conversation info.
        if(isGroupChat || isAdHocGroup) {
            // two string remains null
        } else if(isOneOnOne) {
            if(otherGuy!=null) {
                twoString = res.getString(ResourceIds38.view_user_profile, otherGuy.getUsername());
            } else {
                twoString = res.getString(ResourceIds38.view_profile);
            }
        } else {
            twoString = res.getString(ResourceIds38.view_conversation_info);
        }

        final String startingRestoreString = res.getString(
                conv.isOwner ? ResourceIds38.primary_action_owner : ResourceIds38.primary_action);

        final ActionList actions = ActionList.create();

        // Item order is fixed: label toggle (id 6), primary action (id 0), mute (id 1), then the
        // second item (id 2). For example, an unmuted one-to-one chat with labeling off and mute
        // options not surfaced gives [0 primary, 1 mute, 2 view user profile].
        if (isPermanentLabelingEnabled) {
            final String labelString = res.getString(
                label != null && label.getHasPinnedLabel() ? ResourceIds38.remove_label : ResourceIds38.add_label);
            actions.add(new ConversationAction(6, labelString));
        }

        actions.add(new ConversationAction(0, startingRestoreString));

        // When group chats and the mute feature switch are both on, the mute item is left out even
        // for non-group chats.
        boolean surface_mute_options =
                isGroupChatsEnabled && MuteFeatureSwitch.isEnabled();
        if (oneString != null && !surface_mute_options) {
            actions.add(new ConversationAction(1, oneString));
        }
        if (twoString != null) {
            actions.add(new ConversationAction(2, twoString));
        }

        return (List) actions.build();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is a position in the built list, not an action id, so the position is looked up to
        // get the id.
        final ConversationAction action = actions.get(which);

        switch (action.id) {
            case 0:
                if (listener != null) {
                    listener.onDefaultAction();
                }
                break;
            case 1:
                // Selecting the item on a muted conversation calls onItemOneSelected. On an
                // unmuted one it dismisses the dialog and calls onDismissed instead.
                if (conversation.isMuted) {
                    if (listener != null) {
                        listener.onItemOneSelected();
                    }
                } else {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }
                break;
            case 2:
                if (listener != null) {
                    listener.onItemTwoSelected();
                }
                break;
            case 6:
                if (listener != null) {
                    listener.onItemSixSelected();
                }
                break;
        }

        // The superclass click handling runs for every item, including ids with no case here.
        super.onClick(dialog, which);
    }
}
