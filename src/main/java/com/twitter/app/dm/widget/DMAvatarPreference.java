/*
 * A settings Preference that shows a DM conversation's avatar, display name, username and verified
 * badge, and opens a profile or image screen when the avatar is tapped. setConversation stores the
 * item and requests a rebind, and onBindViewHolder then fills the views from it, hiding empty text
 * and an unearned badge. The current user is read once at construction and used both to build the
 * title and to find the other participant of a one-to-one conversation.
 */
package com.twitter.app.dm.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.twitter.app.dm.DMAvatarFullViewActivity;
import com.twitter.dm.ui.DMAvatar;
import com.twitter.navigation.profile.ImageActivityArgs;
import com.twitter.util.user.UserIdentifier;

import unnamed.AndroidIds;
import unnamed.Analytics;
import unnamed.ClientEventLog;
import unnamed.ConversationTypes;
import unnamed.DisplayNameResolver;
import unnamed.ImageActivityArgsFactory;
import unnamed.ImageNavigationSubgraph;
import unnamed.InboxItem2;
import unnamed.LayoutIds;
import unnamed.Mapper2;
import unnamed.ObjectBuilder;
import unnamed.ObjectUtils;
import unnamed.ProfileNavigator;
import unnamed.StringUtilsKt;
import unnamed.UserListUtils;
import unnamed.ViewTagIds;

public class DMAvatarPreference extends Preference {

    private final UserIdentifier currentUser;
    private final Mapper2<InboxItem2, String> titleFormatter;
    private InboxItem2 conversation;

    public DMAvatarPreference(Context context) {
        this(context, null);
    }

    public DMAvatarPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMAvatarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutResource(LayoutIds.dm_avatar_preference);

        // Fixed for the lifetime of this preference; a later account switch is not picked up here.
        currentUser = UserIdentifier.getCurrent();
        titleFormatter = new DisplayNameResolver(getContext(), currentUser);
    }

    /**
     * One-to-one: logs a profile-view event and opens the other participant's profile, whose id is
     * derived from the conversation id and the current user's id. Group with an avatar image:
     * opens the image viewer. Group without one: opens the full avatar activity with the
     * conversation in the extras. The click listener is set only when a conversation is bound, so
     * conversation is non-null here.
     */
    private void onAvatarClicked(View v) {
        if (!conversation.isGroup) {
            Analytics.log(new ClientEventLog(currentUser).setEventName("messages:conversation_settings:::view_profile"));
            long userId = ConversationTypes.getRecipientId(conversation.conversationId, currentUser.getId());
            ProfileNavigator.open(getContext(), UserIdentifier.fromId(userId));
        } else if (conversation.avatarImage != null) {
            ImageActivityArgs args = ImageActivityArgsFactory.create(conversation.avatarImage);
            getContext().startActivity(
                    ImageNavigationSubgraph.get().getImageActivityStarter().createIntent(getContext(), args)
            );
        } else {
            getContext().startActivity(new Intent(getContext(), DMAvatarFullViewActivity.class).putExtras(new ObjectBuilder.Builder().setConversation(conversation).build().toBundle()));
        }
    }

    public void setConversation(InboxItem2 item) {
        // item must be non-null. An equal item skips notifyChanged() entirely.
        if (!item.equals(this.conversation)) {
            conversation = item;
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // These defaults stay in place when no conversation is bound, so the name, username and
        // badge are all hidden in that case.
        String name = null;
        String username = null;
        boolean isVerified = false;

        if (conversation != null) {
            // The avatar view is only configured when there is a conversation; otherwise it keeps
            // whatever it showed before and gets no click listener.
            DMAvatar avatar = (DMAvatar) ObjectUtils.cast(holder.findViewById(AndroidIds.avatar));
            avatar.setConversation(conversation);
            avatar.setOnClickListener(this::onAvatarClicked);
            name = titleFormatter.apply(conversation);
            username = conversation.username;
            // The badge rule is delegated and depends on both the group flag and the verified
            // flag.
            isVerified = UserListUtils.showVerifiedBadge(conversation.isGroup, conversation.isVerified);
        }

        TextView nameView = (TextView) ObjectUtils.cast(holder.findViewById(ViewTagIds.name));
        nameView.setText(name);
        nameView.setVisibility(StringUtilsKt.isEmpty(name) ? View.GONE : View.VISIBLE);

        TextView usernameView = (TextView) ObjectUtils.cast(holder.findViewById(ViewTagIds.username));
        usernameView.setText(username);
        usernameView.setVisibility(StringUtilsKt.isEmpty(username) ? View.GONE : View.VISIBLE);

        ((View) ObjectUtils.cast(holder.findViewById(ViewTagIds.verified_badge)))
                .setVisibility(isVerified ? View.VISIBLE : View.GONE);
    }
}
