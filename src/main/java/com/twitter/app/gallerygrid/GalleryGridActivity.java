/*
 * Hosts a gallery grid of media and reports the user's choice to the result host. onInput
 * dispatches an attached result for the first attachment, and onSecondaryAction dispatches a
 * removed result. initActivityState must run before any callback. It reads the content arguments
 * from the retained graph, builds the MediaPicker that the grid, click, compose and
 * activity-result callbacks delegate to, and binds the grid view into the container. The video
 * policy read there also picks the file type and is passed to the binder and the media handler.
 */
package com.twitter.app.gallerygrid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.twitter.app.gallerygrid.di.retained.GalleryGridRetainedObjectGraph;
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;
import com.twitter.gallerygrid.api.GalleryGridMediaAttachedResult;
import com.twitter.gallerygrid.api.GalleryGridMediaRemovedResult;

import unnamed.ActivityLauncher;
import unnamed.BaseSearchActivity;
import unnamed.FileType;
import unnamed.FragmentActivityHelper;
import unnamed.GalleryGridMediaHandler;
import unnamed.GalleryGridViewBinder;
import unnamed.InputHandler;
import unnamed.MediaAttachment3;
import unnamed.MediaAttachmentCollection;
import unnamed.MediaGrid;
import unnamed.MediaPicker;
import unnamed.Media;
import unnamed.NavigationButtonFactory;
import unnamed.ResourceIds10;
import unnamed.VideoAllowed;

public class GalleryGridActivity extends BaseSearchActivity implements ActivityLauncher,
        InputHandler, MediaGrid.Listener, NavigationButtonFactory.OnPrimaryActionListener,
        NavigationButtonFactory.OnTabActionListener {

    /**
     * This is set in initActivityState. Every callback that uses it relies on that having run
     * first, since it is null until then.
     */
    private MediaPicker gridController;
    /**
     * This is the video policy from the content args. VideoAllowed.Yes gives the picker
     * FileType.WITH_VIDEO, and any other value gives WITHOUT_VIDEO.
     */
    private VideoAllowed mediaPolicy;

    @Override
    public void onOpenGalleryPicker() {
        gridController.openGalleryPicker();
    }

    @Override
    public void onPrimaryAction() {
        gridController.openCompose(mediaPolicy, false);
    }

    @Override
    public boolean accepts(MediaAttachment3 it) {
        // Every attachment is accepted, with no check on its type or content.
        return true;
    }

    @Override
    public void onInput(MediaAttachmentCollection attachments) {
        // Only the first attachment is reported and the rest of the collection is ignored. An
        // empty collection, where first() is null, dispatches nothing.
        MediaAttachment3 attachment = attachments.first();
        if (attachment == null) {
            return;
        }
        getResultHost().getResultDispatcher().dispatch(new GalleryGridMediaAttachedResult(attachment));
    }

    @Override
    public void onSecondaryAction() {
        // Removal is reported with a shared singleton result that carries no attachment.
        getResultHost().getResultDispatcher().dispatch(GalleryGridMediaRemovedResult.INSTANCE);
    }

    @Override
    public void launchForResult(Intent intent, int requestCode, Bundle bundle) {
        ActivityCompat.startActivityForResult(this, intent, requestCode, bundle);
    }

    @Override
    public void onMediaClicked(Media media, View view) {
        gridController.addMediaFromView(media, null, this);
    }

    @Override
    public void initActivityState(Bundle bundle, FragmentActivityHelper helper) {
        GalleryGridRetainedObjectGraph retainedObjectGraph =
                (GalleryGridRetainedObjectGraph) getRetainedObjectGraph();
        GalleryGridContentViewArgs contentViewArgs = retainedObjectGraph.getContentViewArgs();
        mediaPolicy = contentViewArgs.getVideoAllowed();
        int cameraInitiator = contentViewArgs.getCameraInitiator();
        boolean disableNonGifItems = contentViewArgs.getDisableNonGifItems();
        gridController = new MediaPicker(this, this, contentViewArgs.getScribeSection(),
                mediaPolicy instanceof VideoAllowed.Yes ? FileType.WITH_VIDEO : FileType.WITHOUT_VIDEO,
                1,
                getOwner(), getNavigator(), getPermissionHandler(),
                cameraInitiator);

        // The activity fills several listener and launcher roles here. The binder and its media
        // handler share the same gridController and mediaPolicy, and the bound grid goes into the
        // container view.
        new GalleryGridViewBinder(
                this,
                gridController,
                ResourceIds10.content,
                this,
                this,
                this,
                new GalleryGridMediaHandler(this, gridController, this, mediaPolicy, false),
                true,
                cameraInitiator,
                mediaPolicy,
                disableNonGifItems
        ).bindTo((ViewGroup) findViewById(ResourceIds10.container));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker after the superclass has handled it.
        gridController.onActivityResult(requestCode, resultCode, data, this);
    }
}
