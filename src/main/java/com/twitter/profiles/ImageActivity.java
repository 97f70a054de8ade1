/*
 * Shows one image from launch arguments and offers menu actions to share its link, open its share
 * URI, or save it to the media store. initActivityState decodes the arguments, starts the image
 * load and registers the storage-permission request. onImageLoaded stores the loaded bitmap and
 * refreshes the menu, so getMenuMode enables share and save only after a bitmap exists, and save
 * only until savedFile is set. Saving checks the storage permission first, and results with no
 * denied permission re-enter startDownload. The download streams mediaUri into a new media-store
 * item while dialog 1 is up, and onCleanup clears pending download subscriptions.
 */
package com.twitter.profiles;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.twitter.media.ui.image.MediaImageView;
import com.twitter.navigation.profile.BaseImageActivityArgs;
import com.twitter.navigation.profile.ImageActivityEditResult;
import com.twitter.permissions.PermissionContentViewResult;
import com.twitter.ui.widget.MultiTouchImageView;
import com.twitter.util.user.UserIdentifier;

import java.io.File;
import java.io.OutputStream;

import unnamed.ArgsDecoder;
import unnamed.AsyncResultHandler;
import unnamed.Analytics;
import unnamed.BaseSearchActivity;
import unnamed.BitmapUtils;
import unnamed.ButtonResources;
import unnamed.ClientEventLog;
import unnamed.EventNamespace;
import unnamed.FileType;
import unnamed.FleetSendResponse;
import unnamed.Graph;
import unnamed.ImageRequest;
import unnamed.MediaDownloadRequest;
import unnamed.MediaFile;
import unnamed.MediaInfo;
import unnamed.MediaObjectSubgraph;
import unnamed.MediaStrings;
import unnamed.Metrics;
import unnamed.Navigator;
import unnamed.NudgeRouter;
import unnamed.ObjectGraphs;
import unnamed.PermissionRequest;
import unnamed.PermissionResultKt;
import unnamed.PermissionUtil;
import unnamed.Preconditions2;
import unnamed.ProfileIds;
import unnamed.ProfileMenus;
import unnamed.ProfileStrings;
import unnamed.ResultParser;
import unnamed.RxExtensionsKt;
import unnamed.StreamingResponseHandler;
import unnamed.ToolbarHost;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

public class ImageActivity extends BaseSearchActivity {
    /**
     * Checked before each save and requested through permissionRequest when not yet held.
     */
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Collects download subscriptions so onCleanup can drop them and their callbacks stop touching
     * the dialog and fields.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in initActivityState, so the save item's request path depends on that having run.
     */
    private AsyncResultHandler<PermissionRequest, PermissionContentViewResult> permissionRequest;
    /**
     * Last loaded bitmap, already squared for circular images; null before loading finishes or
     * after a failed load, which keeps share and save disabled.
     */
    Bitmap bitmap;
    /**
     * Result of the last successful save; once set, getMenuMode disables the save item.
     */
    File savedFile;
    ProgressBar progressBar;
    protected MediaImageView mediaView;
    Uri mediaUri;
    /**
     * External URI from the arguments when given, otherwise mediaUri; the open item navigates to
     * it.
     */
    Uri shareUri;
    String description;
    /**
     * Owner of the download request; 0 also selects the generic permission rationale instead of
     * the owner one.
     */
    private long ownerId;
    /**
     * Sent as plain text by the share chooser intent.
     */
    String imageUrl;
    private boolean circular;

    /**
     * Shows the failure message and dismisses the saving dialog; savedFile stays null, so save
     * remains enabled for another try.
     */
    private void onDownloadError(Throwable error) throws Exception {
        Metrics.get().show(ProfileStrings.imageSaveFailed, 0);
        removeDialog(1);
    }

    /**
     * Runs the request synchronously inside the media-store write, streaming the response body
     * into output and returning only whether the request succeeded.
     */
    private Boolean downloadMediaTo(OutputStream output) {
        return MediaDownloadRequest.forOwner(UserIdentifier.fromId(ownerId)).setUrl(mediaUri.toString()).setResponseHandler(new StreamingResponseHandler(output, null)).build().execute().isSuccess();
    }

    private static File extractFile(MediaFile ft) throws Exception {
        return ft.file;
    }

    /**
     * The new item is an IMAGE named after the last path segment of mediaUri, e.g. a URI ending in
     * /abc.jpg gives abc.jpg, with description attached; the written MediaFile is then reduced to
     * its File.
     */
    private Single<File> createDownloadObservable() {
        return MediaObjectSubgraph.get().getMediaStore().createMediaItem(new MediaInfo(FileType.IMAGE, mediaUri.getLastPathSegment(), description)).write(output -> downloadMediaTo(output))
            .map(ft -> extractFile(ft));
    }

    /**
     * The dialog is shown before subscribing so it covers the whole download; both the completion
     * and the error callback remove it.
     */
    private void startDownload() {
        showDialog(1);
        disposables.add(createDownloadObservable().subscribe(file -> onDownloadComplete(file), error -> onDownloadError(error)));
    }

    /**
     * Runs only once the view has a width and supports multi-touch zoom. Scale leaves room for the
     * overlay padding, e.g. width 1080 and padding 60 give 1020 / 1080 ≈ 0.94, and the same scale
     * becomes the default zoom.
     */
    private void resetZoom() {
        ImageView iv = mediaView.getImageView();
        if (iv.getWidth() > 0 && iv instanceof MultiTouchImageView) {
            MultiTouchImageView miv = (MultiTouchImageView) iv;
            RectF firstRect = miv.getActiveRect();
            float scale = (miv.getWidth() - getOverlayPadding(this)) / miv.getWidth();
            miv.zoomTo(firstRect.centerX(), firstRect.centerY(), 0.0f, 0.0f, scale, 0);
            miv.setDefaultZoom(0.0f, 0.0f, scale);
        }
    }

    /**
     * Twice the imagePadding dimension, in pixels as getDimension returns it.
     */
    public static float getOverlayPadding(Context context) {
        return context.getResources().getDimension(ButtonResources.imagePadding) * 2.0f;
    }

    private void onImageLoaded(MediaImageView miv, FleetSendResponse mr) {
        Bitmap bitmap = mr.getBitmap();
        // Circular images are squared and rendered again, then set on the view directly, so the
        // zoom is reset for the new drawable.
        if (bitmap != null && isCircularImage()) {
            bitmap = BitmapUtils.squareAndRender(bitmap, getResources());
            mediaView.getImageView().setImageBitmap(bitmap);
            resetZoom();
        }
        // 4 is View.INVISIBLE: the spinner is hidden whether or not loading succeeded.
        progressBar.setVisibility(4);
        this.bitmap = bitmap;
        // Invalidating makes getMenuMode run again with the new bitmap, enabling or disabling
        // share and save.
        getMenu().invalidate();
        if (bitmap == null) {
            Metrics.get().show(MediaStrings.imageLoadFailed, 1);
        }
    }

    protected boolean isCircularImage() {
        return circular;
    }

    @Override
    protected void onCleanup() {
        // Cleared before the superclass cleanup so no download callback arrives afterwards.
        disposables.clear();
        super.onCleanup();
    }

    @Override
    public int getMenuMode(ToolbarHost toolbarHost) {
        super.getMenuMode(toolbarHost);
        // The chooser shares imageUrl as plain text rather than the image bytes.
        Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setFlags(268435456).setType("text/plain").putExtra("android.intent.extra.TEXT", imageUrl), null);
        int i = 0;
        boolean z = this.bitmap != null;
        Preconditions2.checkNotNull(toolbarHost.findItem(ProfileIds.menuShare)).setIntent(intent).setEnabled(z);
        MenuItem item = Preconditions2.checkNotNull(toolbarHost.findItem(ProfileIds.menuSave));
        // Save is enabled only with a bitmap and no earlier successful save, e.g. after
        // onDownloadComplete it stays disabled.
        if (z && (this.savedFile == null)) {
            i = 1;
        }
        item.setEnabled(i != 0);
        return 2;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ProfileIds.menuSave) {
            // Without a bitmap the tap does nothing, but it is still reported as handled.
            if (this.bitmap != null) {
                if (PermissionUtil.getInstance().hasPermissions(this, STORAGE_PERMISSIONS)) {
                    startDownload();
                } else {
                    // ownerId 0 picks the generic rationale, any other value the owner rationale.
                    PermissionRequest request = PermissionRequest.builder(getString(ownerId == 0 ? ProfileStrings.storagePermissionRationale : ProfileStrings.storagePermissionRationaleOwner), this, STORAGE_PERMISSIONS).setEventNamespace(EventNamespace.of("tweet", "", "photo", "")).build();
                    // The answer arrives through the filtered observer set up in
                    // initActivityState, not here.
                    permissionRequest.request(request, UserIdentifier.getCurrent());
                }
            }
            return true;
        } else if (itemId == ProfileIds.menuOpen) {
            NudgeRouter.getInstance().openUrl(this, shareUri.toString());
            return true;
        } else {
            return super.onMenuItemSelected(item);
        }
    }

    @Override
    public void initActivityState(Bundle b, Graph graph) {
        // Missing or undecodable extras end the launch with IllegalArgumentException.
        BaseImageActivityArgs args = ArgsDecoder.decode(this.getIntent().getExtras(), BaseImageActivityArgs.class);
        if (args == null) {
            throw new IllegalArgumentException("Must be started with valid args");
        }
        mediaUri = args.getMediaUri();
        if (args.getExternalUri() != null) {
            shareUri = args.getExternalUri();
        } else {
            shareUri = mediaUri;
        }
        ownerId = args.getOwnerId();
        description = args.getDescription();
        imageUrl = args.getImageUrl();
        circular = args.getUseCircularImage();
        int bkgColor = args.getBackgroundColor();
        // 0 means no color was given, so the theme colors stay; otherwise toolbar, content,
        // navigation bar and status bar all take it.
        if (bkgColor != 0) {
            Preconditions2.checkNotNull(getMenu()).getToolbar().setBarColor(bkgColor);
            findViewById(android.R.id.content).setBackgroundColor(bkgColor);
            getWindow().setNavigationBarColor(bkgColor);
            getWindow().setStatusBarColor(bkgColor);
        }
        int actionLabelResId = args.getActionLabelResId();
        this.progressBar = (ProgressBar) findViewById(ProfileIds.progressBar);
        this.mediaView = (MediaImageView) findViewById(ProfileIds.image);
        this.mediaView.setOnImageLoadedListener((miv, res) -> onImageLoaded(miv, res));
        this.mediaView.setImageRequest(ImageRequest.fromUrl(mediaUri.toString()));
        // -1 means no action label; otherwise the action container and button are made visible (0
        // is View.VISIBLE).
        if (actionLabelResId != -1) {
            findViewById(ProfileIds.actionContainer).setVisibility(0);
            Button actionButton = (Button) findViewById(ProfileIds.actionButton);
            actionButton.setText(actionLabelResId);
            actionButton.setVisibility(0);
            actionButton.setOnClickListener(v -> onActionClicked(v));
        }
        Analytics.log(new ClientEventLog().setEventName("tweet::photo::impression"));
        getMenu().setTitle("");
        permissionRequest = ObjectGraphs.get(getViewObjectGraph(), Navigator.class).registerForResult(PermissionContentViewResult.class, ResultParser.forClass(PermissionContentViewResult.class));
        // Only results without denied permissions pass the filter, so a refusal leaves the screen
        // unchanged and starts no download.
        RxExtensionsKt.subscribeWithCompletion(permissionRequest.observeResult().filter(PermissionResultKt::hasNoDeniedPermissions), result -> onPermissionGranted(result));
    }

    private void onActionClicked(View v) {
        // Sends the edit-result singleton through the root graph's result dispatcher.
        getRootGraph().getResultDispatcher().dispatch(ImageActivityEditResult.INSTANCE);
    }

    /**
     * Reached only through the filtered permission-result stream.
     */
    private void onPermissionGranted(PermissionContentViewResult result) {
        this.startDownload();
    }

    /**
     * Records the saved file so the next menu evaluation disables save, then dismisses the saving
     * dialog.
     */
    private void onDownloadComplete(File file) throws Exception {
        Metrics.get().show(ProfileStrings.imageSaved, 0);
        removeDialog(1);
        this.savedFile = file;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 1 is the saving dialog from startDownload; it cannot be cancelled, so it stays until
        // a download callback removes it.
        if (id == 1) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(ProfileStrings.savingImage));
            progressDialog.setCancelable(false);
            return progressDialog;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateMenu(ToolbarHost toolbarHost, Menu menu) {
        super.onCreateMenu(toolbarHost, menu);
        // Inflates the share, save and open items that getMenuMode and onMenuItemSelected look up
        // by id.
        toolbarHost.inflateMenu(ProfileMenus.imageMenu, menu);
        return true;
    }
}
