/*
 * Preference row that shows one conversation admin as a user view. setParticipant stores the admin
 * and asks for a rebind. onBindViewHolder then fills the row and makes a click open that user's
 * profile and log an analytics event. Until a participant with a user is set, the row stays
 * unbound.
 */
package com.twitter.dm.conversation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.twitter.ui.user.UserView;
import com.twitter.util.user.UserIdentifier;

import unnamed.ObjectUtils;
import unnamed.ClientEventLog;
import unnamed.DmLayouts;
import unnamed.Analytics;
import unnamed.ProfileLauncher;
import unnamed.Participant;
import unnamed.TwitterUser;

public class DMAdminPreference extends Preference {
    private Participant participant;

    public DMAdminPreference(Context context) {
        this(context, null);
    }

    public DMAdminPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMAdminPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout's root view must be a UserView, because onBindViewHolder casts itemView to
        // that type.
        setLayoutResource(DmLayouts.admin_preference);
    }

    private void openAdminProfile(View view) {
        // The profile is opened from participant.userId, and the click event is logged after the
        // launch.
        ProfileLauncher.launch(this.getContext(), UserIdentifier.fromId(participant.userId));
        Analytics.log(new ClientEventLog().setEventName("messages:conversation_settings::admin_pref:click"));
    }

    public void setParticipant(Participant participant) {
        // equals is called on the argument, so the argument must be non-null. An equal participant
        // skips notifyChanged, which avoids a needless rebind.
        if (!participant.equals(this.participant)) {
            this.participant = participant;
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final UserView userView = (UserView) ObjectUtils.requireNonNull(holder.itemView);
        // Reading the field once into a local keeps the null check and later uses on the same
        // object.
        final Participant mParticipant = participant;
        if (mParticipant != null) {
            TwitterUser user = mParticipant.user;

            // When either the participant or its user is null, the view gets no user and no click
            // listener.
            if (user != null) {
                userView.setUser(user);
                userView.setOnClickListener(view -> {
                    openAdminProfile(view);
                });
            }
        }
    }
}
