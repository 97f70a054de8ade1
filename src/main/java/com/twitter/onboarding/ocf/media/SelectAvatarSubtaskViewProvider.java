/*
 * Drives the avatar-picking onboarding subtask: it shows the current avatar or a placeholder,
 * offers a take-photo or choose-photo dialog, and sends the chosen picture through a square,
 * circle-cropped editor and an image processor before it becomes the avatar. Taking a photo runs
 * as a chain of result launchers: a permission prompt, then the camera once both permissions are
 * held, then the crop editor, then processing in uploadImage. imageUrl and editableMedia are the
 * shared state, and every imageUrl change goes through setImageUrl so that the avatar, the
 * placeholder and the primary button stay in step.
 */
package com.twitter.onboarding.ocf.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.twitter.media.ui.image.UserImageView;
import com.twitter.navigation.media.EditImageActivityResult;
import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.permissions.PermissionContentViewResult;
import com.twitter.util.user.UserIdentifier;

import java.util.Objects;

import unnamed.ObjectUtils;
import unnamed.Navigator;
import unnamed.InputAction;
import unnamed.IntentLauncher;
import unnamed.MediaGraph;
import unnamed.ByteSerializer;
import unnamed.Preconditions2;
import unnamed.RxExtensionsKt;
import unnamed.MediaFileRef;
import unnamed.ViewTreeBinder;
import unnamed.ResultParsers;
import unnamed.SubtaskFooterView;
import unnamed.PermissionUtil;
import unnamed.ImageProcessor;
import unnamed.CompletableAction;
import unnamed.BackButtonController;
import unnamed.ConstantFunction;
import unnamed.ClientEventLog;
import unnamed.ResultSink;
import unnamed.ValueHolder2;
import unnamed.BackNavigationHandler;
import unnamed.AsyncResultHandler;
import unnamed.EditImageArgs;
import unnamed.PhotoPicker;
import unnamed.DisposableRef;
import unnamed.CacheEntryObject;
import unnamed.MediaFile;
import unnamed.StateNotifier;
import unnamed.OcfSubtaskController;
import unnamed.ViewIds4;
import unnamed.ListDialog;
import unnamed.DialogLayoutListener;
import unnamed.DialogBuilder;
import unnamed.KeyboardController;
import unnamed.TextViewBinder;
import unnamed.StringIds;
import unnamed.PermissionPromptArgs;
import unnamed.ScribeAssociation2;
import unnamed.EditableImage;
import unnamed.ActivityBase;
import unnamed.MediaSource3;
import unnamed.AutoSaveState;
import unnamed.LayoutResIds;
import unnamed.NullableOptional;
import unnamed.ArgsDecoder;
import unnamed.SerializableRecord3;
import unnamed.ViewLifecycle2;
import unnamed.ProgressDialogFragment;
import unnamed.Media;
import unnamed.CameraArgs;
import unnamed.TwitterUser;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The SavedState class in this package reads and writes imageUrl and editableMedia, which needs
 * their package access.
 */
@AutoSaveState
public class SelectAvatarSubtaskViewProvider extends OcfSubtaskController implements DialogLayoutListener {
   private final ActivityBase activity;
   /**
    * Holds every subscription passed to addSubscription. The whole container is disposed when
    * completableAction completes (see the constructor).
    */
   private final CompositeDisposable disposables = new CompositeDisposable();
   private final FragmentManager fragmentManager;
   private final CacheEntryObject contentArgs;
   private final SubtaskFooterView subtaskView;
   private final UserImageView avatarView;
   private final OcfEventReporter eventReporter;
   private final LinearLayout placeholderView;
   private final UserIdentifier userIdentifier;
   private final AsyncResultHandler<EditImageArgs, EditImageActivityResult> editImageLauncher;
   private final AsyncResultHandler<CameraArgs, NullableOptional<Media>> cameraLauncher;
   private final AsyncResultHandler<PermissionPromptArgs, PermissionContentViewResult> permissionLauncher;
   /**
    * Image sent with the primary action. launchCrop sets it to the unedited image, and
    * onCropResult replaces it with the processed file. It is null until a photo is chosen.
    */
   EditableImage editableMedia;
   /**
    * Both permissions must be held at once before the camera launcher is used; see
    * onPermissionResult.
    */
   public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
   /**
    * Non-null only while a progress dialog is showing, which stops showProgressDialog from
    * stacking dialogs.
    */
   private ProgressDialogFragment progressDialog;
   /**
    * URL shown in avatarView. Null means the placeholder is shown and the primary button is
    * disabled.
    */
   String imageUrl;

   public SelectAvatarSubtaskViewProvider(
      ViewLifecycle2 viewLifecycle,
      Activity activityIn,
      ResultSink controllerResultSink,
      SerializableRecord3 content,
      NavigationHandler navigationHandler,
      BackNavigationHandler backNavigationHandler,
      TextViewBinder textViewBinder,
      OcfEventReporter eventReporter,
      StateNotifier stateNotifier,
      TwitterUser userConfig,
      CompletableAction completableAction,
      ViewTreeBinder viewBinder,
      KeyboardController keyboardController,
      BackButtonController backButtonController,
      Navigator<?> navigationController
   ) {
      super(
         controllerResultSink, content, textViewBinder, eventReporter, navigationHandler, backNavigationHandler, keyboardController, backButtonController
      );
      View controllerView = this.getContentViewProvider().getView();
      viewBinder.bindView(controllerView);
      this.activity = (ActivityBase)ObjectUtils.cast(activityIn);
      this.fragmentManager = this.activity.getFragmentManagerCompat();
      this.contentArgs = (CacheEntryObject)ObjectUtils.cast(content);
      stateNotifier.emitValue(this);
      this.subtaskView = new SubtaskFooterView(controllerView);
      // A button is wired only when the content supplies its action. The primary label is required
      // to be non-null through Preconditions2, while the secondary label is passed as is.
      if (this.contentArgs.getPrimaryAction() != null) {
         this.subtaskView.setPrimaryButtonText(Preconditions2.nonNull(this.contentArgs.getPrimaryAction().label));
         this.subtaskView.setPrimaryButtonListener(view -> this.onEditClick(navigationHandler, view));
      }

      if (this.contentArgs.getSecondaryAction() != null) {
         this.subtaskView.setSecondaryButtonText(this.contentArgs.getSecondaryAction().label);
         this.subtaskView.setSecondaryButtonListener(view -> this.onDeleteClick(navigationHandler, view));
      }

      controllerView.findViewById(ViewIds4.avatarContainer).setOnClickListener(view -> this.onAvatarClick(view));
      this.avatarView = (UserImageView)controllerView.findViewById(ViewIds4.avatarImage);
      this.placeholderView = (LinearLayout)controllerView.findViewById(ViewIds4.avatarPlaceholder);
      // userConfig may be null; then userIdentifier is null and the placeholder path below is
      // taken.
      this.userIdentifier = userConfig != null ? userConfig.userIdentifier : null;
      // An existing non-default profile image becomes the initial imageUrl, unless imageUrl was
      // already set by the time stateNotifier.emitValue(this) returned.
      if (userConfig != null && !userConfig.hasDefaultProfileImage() && this.imageUrl == null) {
         this.setImageUrl(userConfig.profileImageUrl);
         this.subtaskView.setPrimaryButtonEnabled(true);
      } else {
         this.subtaskView.setPrimaryButtonEnabled(false);
      }

      // Recomputes visibility and button state from imageUrl, so the enabled state chosen above
      // always ends up equal to imageUrl != null.
      this.updateAvatarVisibility();
      // logEvent reads this field. None of the setup steps above log, so assigning it here is
      // enough for them.
      this.eventReporter = eventReporter;
      this.addSubscription(viewLifecycle.observeEvents().subscribe(event -> this.onDismissEvent(event)));
      Objects.requireNonNull(this.disposables);
      // Ties the lifetime of every addSubscription subscription, including image processing, to
      // completableAction.
      completableAction.onCompleteRun(this.disposables::dispose);
      // Each launcher is registered with a parser that turns the returned Intent into its result
      // type. The paired subscription routes that result on, forming the chain permission, camera,
      // edit, upload.
      this.editImageLauncher = navigationController.registerResultLauncher(EditImageActivityResult.class, ResultParsers.forClass(EditImageActivityResult.class));
      RxExtensionsKt.subscribeWithCompletion(this.editImageLauncher.observeResult(), result -> this.onEditImageResult(result));
      // parseEditableMedia turns a missing intent into an empty optional, which handleCameraResult
      // rejects.
      this.cameraLauncher = navigationController.registerResultLauncher((Class)ObjectUtils.cast(NullableOptional.class), intent -> parseEditableMedia(intent));
      RxExtensionsKt.subscribeWithCompletion(this.cameraLauncher.observeResult(), result -> this.handleCameraResult(result));
      this.permissionLauncher = navigationController.registerResultLauncher(PermissionContentViewResult.class, intent -> getPermissionResult(intent));
      RxExtensionsKt.subscribeWithCompletion(this.permissionLauncher.observeResult(), result -> this.onPermissionResult(result));
   }

   /**
    * An empty camera result throws IllegalStateException. Otherwise the media's file goes to
    * launchCrop, which opens the editor.
    */
   private void handleCameraResult(NullableOptional<Media> editableMedia) {
      if (editableMedia.isEmpty()) {
         throw new IllegalStateException("Expected extra ${CameraActivityArgs.EXTRA_EDITABLE_MEDIA} not found");
      } else {
         this.launchCrop(editableMedia.get().file);
      }
   }

   /**
    * Decodes the result from the intent's extras bundle.
    */
   private static PermissionContentViewResult getPermissionResult(Intent intent) {
      Bundle bundle = intent.getExtras();
      return ArgsDecoder.decode(bundle, PermissionContentViewResult.class);
   }

   /**
    * The prompt's own result is not inspected. The current grant of both REQUIRED_PERMISSIONS
    * decides whether the camera is requested, and if either permission is missing nothing happens.
    */
   private void onPermissionResult(PermissionContentViewResult result) {
      if (PermissionUtil.getInstance().hasPermissions(this.activity, REQUIRED_PERMISSIONS)) {
         this.cameraLauncher
            .cancel(IntentLauncher.buildRequest(true, new ScribeAssociation2().setPage("onboarding")));
      }
   }

   /**
    * Receives the processed image from uploadImage. An empty optional changes nothing and leaves
    * any progress dialog up until a viewLifecycle event reaches onDismissEvent.
    */
   private void onCropResult(NullableOptional<MediaFile> optional) throws Exception {
      if (optional.isPresent()) {
         MediaFile mediaFile = optional.get();
         this.logEvent("crop", "success");
         // Replaces the pre-edit image stored by launchCrop with the processed file, copying its
         // alt text onto the new file reference.
         this.editableMedia = (EditableImage)Media.fromFile(mediaFile, MediaSource3.LOCAL);
         ((MediaFileRef)this.editableMedia.file).setAltText(mediaFile.getAltText());
         this.setImageUrl(mediaFile.getUri().toString());
         this.dismissProgressDialog();
      }
   }

   /**
    * Events go to the onboarding/select_avatar namespace with the given element and action. The
    * avatar click passes a null element.
    */
   private void logEvent(String element, String action) {
      this.eventReporter
         .reportEvent(
            new ClientEventLog().setEventNamespace("onboarding", "select_avatar", null, element, action)
         );
   }

   /**
    * setVisibility 0 and 8 are Android's VISIBLE and GONE, so exactly one of avatar and
    * placeholder is shown. The primary button is enabled only while an image URL exists.
    */
   private void updateAvatarVisibility() {
      if (this.imageUrl != null) {
         this.avatarView.setVisibility(0);
         this.avatarView.setImageUrl(this.imageUrl);
         this.placeholderView.setVisibility(8);
         this.subtaskView.setPrimaryButtonEnabled(true);
      } else {
         this.avatarView.setVisibility(8);
         this.placeholderView.setVisibility(0);
         this.subtaskView.setPrimaryButtonEnabled(false);
      }
   }

   /**
    * The null check together with setRetain(true) keeps a single dialog. dismissProgressDialog
    * clears the field so the next upload can show a new one.
    */
   private void showProgressDialog(int messageResId) {
      if (this.progressDialog == null) {
         this.progressDialog = ProgressDialogFragment.newInstance(messageResId);
         this.progressDialog.setRetain(true);
         this.progressDialog.show(this.activity.getFragmentManagerCompat(), null);
      }
   }

   private void dismissProgressDialog() {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
         this.progressDialog = null;
      }
   }

   /**
    * Sends the primary action with editableMedia wrapped in a ValueHolder2. The value is null when
    * the user kept an existing profile image. SelectBannerSubtaskViewHost.extractBannerMedia looks
    * for this holder type among earlier input actions.
    */
   private void onEditClick(NavigationHandler navigationHandler, View v) {
      navigationHandler.navigateTo(new InputAction(this.contentArgs.getPrimaryAction(), new ValueHolder2(this.editableMedia)));
   }

   /**
    * The secondary action carries no input data.
    */
   private void onDeleteClick(NavigationHandler navigationHandler, View v) {
      navigationHandler.navigateTo(new InputAction(this.contentArgs.getSecondaryAction()));
   }

   private void onAvatarClick(View v) {
      this.showPickerDialog();
   }

   /**
    * Dismisses any progress dialog on every event from viewLifecycle; the event value is ignored.
    */
   private void onDismissEvent(ConstantFunction event) throws Exception {
      this.dismissProgressDialog();
   }

   /**
    * Forwards the edited image to uploadImage, which skips null or invalid images.
    */
   private void onEditImageResult(EditImageActivityResult result) {
      this.uploadImage(result.getEditableImage());
   }

   /**
    * A null intent gives an empty optional. Otherwise the editable_media byte extra is
    * deserialized with Media.factories.
    */
   private static NullableOptional<Media> parseEditableMedia(Intent intent) {
      Media editableMedia = intent == null ? null : ByteSerializer.deserialize(intent.getByteArrayExtra("editable_media"), Media.factories);
      return NullableOptional.ofNullable(editableMedia);
   }

   /**
    * A null file leaves everything unchanged. Otherwise the unedited image becomes editableMedia,
    * is added to the media cache and is previewed at once through setImageUrl. The editor then
    * opens, forced to a 1.0 crop ratio with a circular crop region and a locked editor.
    */
   public void launchCrop(MediaFile mediaFile) {
      EditableImage editableImage = null;
      if (mediaFile != null) {
         editableImage = (EditableImage)Media.fromFile(mediaFile, MediaSource3.LOCAL);
      }

      if (editableImage != null) {
         this.editableMedia = editableImage;
         MediaGraph.get().getMediaCache().add(this.editableMedia);
         this.setImageUrl(editableImage.getImageUri().toString());
         this.logEvent("crop", "launch");
         EditImageArgs editImageArgs = EditImageArgs.newBuilder()
            .setOwner(this.userIdentifier)
            .setEditableImage(editableImage)
            .setScribeSection("setup_profile")
            .setForceCropRatio(1.0F)
            .setEditorType(2)
            .setLockEditor(true)
            .setCircleCropRegion(true)
            .build();
         this.editImageLauncher.cancel(editImageArgs);
      }
   }

   /**
    * dialogId 1 is the id given to ListDialogBuilder in showPickerDialog. Item 0 starts the
    * permission and camera chain, item 1 calls PhotoPicker.launch with 3, and any other item is
    * ignored.
    */
   @Override
   public void onDialogLayoutChanged(Dialog dialog, int dialogId, int which) {
      if (dialogId == 1) {
         if (which == 0) {
            this.logEvent("take_photo", "click");
            PermissionPromptArgs permissionRequest = PermissionPromptArgs.builder(this.activity.getResources().getString(StringIds.avatarPermissionRationale), this.activity, REQUIRED_PERMISSIONS).build();
            this.permissionLauncher.cancel(permissionRequest);
         } else if (which == 1) {
            this.logEvent("choose_photo", "click");
            PhotoPicker.launch(this.activity, 3);
         }
      }
   }

   /**
    * Null or invalid images are skipped without showing a dialog. Otherwise the progress dialog
    * appears first and the processing result goes to onCropResult. That subscription is disposed
    * together with the others.
    */
   public void uploadImage(EditableImage editableImage) {
      if (editableImage != null && editableImage.isValid()) {
         this.showProgressDialog(StringIds.uploadingPhoto);
         this.addSubscription(ImageProcessor.process(this.activity.getApplicationContext(), editableImage).subscribe(optional -> this.onCropResult(optional)));
      }
   }

   /**
    * The single entry point for imageUrl changes, so the view and primary button are refreshed on
    * every update, including null.
    */
   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      this.updateAvatarVisibility();
   }

   public void addSubscription(DisposableRef subscription) {
      this.disposables.add(subscription);
   }

   /**
    * Logs a click with no element, then opens list dialog 1. Its choices come back to
    * onDialogLayoutChanged because this object is the listener.
    */
   protected void showPickerDialog() {
      this.logEvent(null, "click");
      ListDialog dialog = (ListDialog)new DialogBuilder.ListDialogBuilder(1)
         .setItems(LayoutResIds.layoutRes)
         .create();
      dialog.setListener(this);
      dialog.show(this.fragmentManager);
   }
}
