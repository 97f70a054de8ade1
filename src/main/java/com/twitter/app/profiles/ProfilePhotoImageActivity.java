/*
 * Adds an edit button to the image viewer that logs an analytics click and starts the avatar
 * editor for a result. It uses request code 2, which onActivityResult handles. On a successful
 * result carrying the NFT intent action, it opens the NFT navigator for the current account. Any
 * other successful result hides the media view and passes the data back as this activity's result,
 * and either way the activity finishes. A non-OK result leaves it open, and other request codes go
 * to the superclass.
 */
package com.twitter.app.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.twitter.aeromod.EditProfileAvatarActivity;
import com.twitter.profiles.ImageActivity;

import unnamed.Analytics;
import unnamed.ClientEventLog;
import unnamed.Graph;
import unnamed.NftNavigator;
import unnamed.ProfilePhotoIds;

/**
 * Customize the {@link ImageActivity} and add an edit button that navigates to {@link EditProfileAvatarActivity}.
 */
public class ProfilePhotoImageActivity extends ImageActivity {
    private void onEditAvatarClick(final View view) {
        Analytics.log(new ClientEventLog()
                .setEvent("profile", "avatar_detail", null, "edit_button", "click"));

        startActivityForResult(EditProfileAvatarActivity.newIntent(this, true), 2);
    }

    @Override
    public void initActivityState(final Bundle savedInstanceState, final Graph graph) {
        super.initActivityState(savedInstanceState, graph);
        getToolbar().setTitle("");

        Button editButton = (Button) findViewById(ProfilePhotoIds.edit_button);
        editButton.setOnClickListener(this::onEditAvatarClick);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // This code must match the one passed to startActivityForResult in onEditAvatarClick.
            case 2: {
                if (resultCode == RESULT_OK) {
                    if (data != null && "twitter.intent.action.NFT".equals(data.getAction())) {
                        NftNavigator.get().open(this, getAccount().getUserIdentifier());
                    } else {
                        this.mediaView.setVisibility(View.INVISIBLE);
                        setResult(RESULT_OK, data);
                    }
                    finish();
                }
            }

            break;

            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
