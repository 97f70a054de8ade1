/*
 * Previews one draft attachment in a MediaAttachmentFragment. launch serializes the attachment
 * into the "media" extra and starts this activity for a result. initActivityState creates or
 * recovers the fragment, builds a MediaPicker and hands the deserialized attachment to the
 * fragment. onPostCreate then sets that picker as the fragment's listener, relying on both fields
 * already being set. The close menu item and up navigation both cancel through the fragment.
 */
package com.twitter.media.legacy.foundmedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import unnamed.FileType;
import unnamed.FoundMediaIds;
import unnamed.ByteSerializer;
import unnamed.Graph;
import unnamed.MediaAttachmentFragment;
import unnamed.DraftAttachment;
import unnamed.MediaAttachment3;
import unnamed.ActivityStarter;
import unnamed.MediaPicker;
import unnamed.FoundMediaLayouts;
import unnamed.BaseSearchActivity;
import unnamed.MenuItemIds;

public class GifPreviewActivity extends BaseSearchActivity implements ActivityStarter {
    private MediaAttachmentFragment previewFragment;
    private MediaPicker resultsAdapter;

    public static void launch(Activity activity, DraftAttachment mediaEntity, int i) {
        Intent intent = new Intent(activity, GifPreviewActivity.class);
        intent.putExtra("media", ByteSerializer.serialize(mediaEntity, DraftAttachment.SERIALIZER));
        activity.startActivityForResult(intent, i);
    }

    @Override
    public boolean onNavigateUpRequested() {
        this.previewFragment.cancel();
        return super.onNavigateUpRequested();
    }

    @Override
    public void startForResult(Intent intent, int i, Bundle bundle) {
        ActivityCompat.startActivityForResult(this, intent, i, bundle);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Any item other than close falls through to the base handling; close cancels the preview
        // and consumes the event.
        if (menuItem.getItemId() != MenuItemIds.close) {
            return super.onMenuItemSelected(menuItem);
        }
        this.previewFragment.cancel();
        return true;
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph graph) {
        FragmentManager f = getSupportFragmentManager();
        // The fragment is added only on first creation. After recreation it is looked up by
        // container id, so a second copy is never added.
        if (savedInstanceState == null) {
            this.previewFragment = new MediaAttachmentFragment();
            f.beginTransaction().add(FoundMediaIds.fragment_container, this.previewFragment).commit();
        } else {
            this.previewFragment = (MediaAttachmentFragment) f.findFragmentById(FoundMediaIds.fragment_container);
        }
        this.resultsAdapter = new MediaPicker(this, this, null, FileType.GIF_PREVIEW, 1, getOwner(), getScope(), getSavedState(), 0);
        DraftAttachment attachment = ByteSerializer.deserialize(getIntent().getByteArrayExtra("media"), DraftAttachment.SERIALIZER);
        // If deserialization yields null, the fragment gets no attachment.
        if (attachment != null) {
            this.previewFragment.setAttachment(new MediaAttachment3(attachment));
        }
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder builder) {
        return builder.setContentLayout(FoundMediaLayouts.gif_preview_activity).setFeatureEnabled(false).setDisplayMode(4);
    }

    @Override
    protected void onPostCreate(Bundle args) {
        super.onPostCreate(args);
        this.previewFragment.setListener(this.resultsAdapter);
    }
}
