/*
 * A framework preference that shows one user in the userPreference layout. setUser stores the
 * user, fills the title and summary from its name and username, and asks for a rebind. onBindView
 * then hands the stored user to the image view in that layout.
 */
package com.twitter.aeromod.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.twitter.media.ui.image.UserImageView;

import unnamed.AndroidIds;
import unnamed.Layouts;
import unnamed.StringUtilsKt;
import unnamed.TwitterUser;

public class UserPreference extends Preference {

    private TwitterUser user;

    public UserPreference(Context context) {
        super(context);
        setLayoutResource(Layouts.userPreference);
    }

    public UserPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutResource(Layouts.userPreference);
    }

    public void setUser(TwitterUser user) {
        // user must not be null here, because its fields are read immediately.
        this.user = user;
        setTitle(user.name);
        setSummary(StringUtilsKt.addAtPrefix(user.username));
        // Triggers a rebind, so onBindView passes the new user to the image view. Before any
        // setUser call, the field is still null and null is what gets bound.
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ((UserImageView) view.findViewById(AndroidIds.userImage)).bindUser(this.user);
    }
}
