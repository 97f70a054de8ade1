/*
 * Drives the banner (profile header) onboarding subtask: it shows a profile preview with the
 * current header, lets the user take or choose a photo, crops it to a fixed 3.0 ratio and
 * processes it into the new banner. A tap or long press opens the picker dialog. Take-photo runs
 * through the permission prompt, the camera and setEditableBanner, while onImagePicked feeds
 * gallery images into setEditableBanner. A successful edit reaches uploadBanner, which updates
 * bannerUrl, editableBanner and the banner view. A null image sets pendingBannerError for
 * handleError.
 */
package com.twitter.onboarding.ocf.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.twitter.navigation.media.EditImageActivityResult;
import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.permissions.PermissionContentViewResult;

import java.util.Iterator;

import unnamed.FileType;
import unnamed.ObjectUtils;
import unnamed.Navigator;
import unnamed.InputAction;
import unnamed.ViewDelegateBase;
import unnamed.IntentLauncher;
import unnamed.ByteSerializer;
import unnamed.Preconditions2;
import unnamed.BannerInputData;
import unnamed.RxExtensionsKt;
import unnamed.Result3;
import unnamed.TypeRegistry;
import unnamed.Metrics;
import unnamed.SelectBannerContent;
import unnamed.ResultParsers;
import unnamed.PermissionUtil;
import unnamed.ImageProcessor;
import unnamed.BackButtonController;
import unnamed.ClientEventLog;
import unnamed.ValueHolder2;
import unnamed.AsyncResultHandler;
import unnamed.EditImageArgs;
import unnamed.PhotoPicker;
import unnamed.DisposableRef;
import unnamed.MediaFile;
import unnamed.StateNotifier;
import unnamed.ListDialog;
import unnamed.DialogLayoutListener;
import unnamed.DialogBuilder;
import unnamed.TextViewBinder;
import unnamed.StringIds;
import unnamed.PermissionPromptArgs;
import unnamed.ScribeAssociation2;
import unnamed.ResultObserver;
import unnamed.EditableImage;
import unnamed.ActivityBase;
import unnamed.MediaSource3;
import unnamed.AutoSaveState;
import unnamed.LayoutResIds;
import unnamed.NullableOptional;
import unnamed.ArgsDecoder;
import unnamed.SerializableRecord3;
import unnamed.ViewLifecycle2;
import unnamed.TaskContext;
import unnamed.Media;
import unnamed.CameraArgs;
import unnamed.TwitterUser;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The SavedState class in this package reads and writes bannerUrl and editableBanner, which needs
 * their package access.
 */
@AutoSaveState
public class SelectBannerSubtaskViewHost extends ViewDelegateBase implements DialogLayoutListener {
   private final ActivityBase activity;
   private final CompositeDisposable disposables = new CompositeDisposable();
   private final FragmentManager fragmentManager;
   private final SelectBannerContent bannerArgs;
   /**
    * Account data. The constructor dereferences it, so it must be non-null, and clearBanner falls
    * back to its header URL.
    */
   private final TwitterUser bannerConfig;
   /**
    * The delegate that owns the held view and the header, detail, banner and button widgets; every
    * view change here goes through it.
    */
   private final LiveEventScribeClient bannerView;
   private final OcfEventReporter eventReporter;
   private final AsyncResultHandler<EditImageArgs, EditImageActivityResult> editImageLauncher;
   private final AsyncResultHandler<CameraArgs, NullableOptional<Media>> cameraLauncher;
   private final AsyncResultHandler<PermissionPromptArgs, PermissionContentViewResult> permissionLauncher;
   /**
    * Both permissions must be held at once before the camera launcher is used; see
    * onPermissionResult.
    */
   public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
   /**
    * Set when setEditableBanner or uploadBanner receives null. handleError clears it, and the
    * constructor calls handleError if the flag is already set there.
    */
   private boolean pendingBannerError;
   /**
    * Header URL shown in the banner. Null means the banner is hidden and the primary button
    * disabled.
    */
   String bannerUrl;
   /**
    * Processed banner sent with the primary action. It is set only on a successful upload and
    * cleared by clearBanner.
    */
   EditableImage editableBanner;

   public SelectBannerSubtaskViewHost(
      ViewLifecycle2 viewLifecycle,
      Activity activityIn,
      SerializableRecord3 content,
      NavigationHandler navigationHandler,
      LiveEventScribeClient bannerHost,
      TextViewBinder textViewBinder,
      StateNotifier stateNotifier,
      OcfEventReporter eventReporter,
      BackButtonController backButtonController,
      TaskContext taskContext,
      TwitterUser bannerConfig,
      Navigator<?> navigationController
   ) {
      super(viewLifecycle);
      // The view comes from bannerHost, so this delegate and bannerHost share one view tree.
      this.setHeldView(bannerHost.getHeldView());
      this.activity = (ActivityBase)ObjectUtils.cast(activityIn);
      this.fragmentManager = this.activity.getFragmentManagerCompat();
      this.bannerArgs = (SelectBannerContent)ObjectUtils.cast(content);
      this.bannerConfig = bannerConfig;
      this.bannerView = bannerHost;
      stateNotifier.emitValue(this);
      bannerHost.bindHeader(textViewBinder, this.bannerArgs.getHeader());
      bannerHost.bindDetail(textViewBinder, this.bannerArgs.getDetail());
      bannerHost.setBannerClickListener(view -> this.onBannerClick(view));
      bannerHost.setBannerLongClickListener(view -> this.onBannerLongClick(view));
      bannerHost.setHeaderEditable(true);
      // A button is set only if its action exists. The primary label is required to be non-null
      // through Preconditions2, while the secondary label is passed as is.
      if (this.bannerArgs.getPrimaryAction() != null) {
         bannerHost.setPrimaryButton(Preconditions2.nonNull(this.bannerArgs.getPrimaryAction().label), view -> this.onEditClick(navigationHandler, view));
      }

      if (this.bannerArgs.getSecondaryAction() != null) {
         bannerHost.setSecondaryButton(this.bannerArgs.getSecondaryAction().label, view -> this.onDeleteClick(navigationHandler, view));
      }

      // Keeps a bannerUrl already set after stateNotifier.emitValue(this). Otherwise it starts
      // from the account's header URL, which may itself be null.
      if (this.bannerUrl == null) {
         this.bannerUrl = bannerConfig.profileHeaderImageUrl;
      }

      // The preview user takes its profile image from an earlier subtask's file when one is found,
      // and from the account's profile image URL otherwise. The header uses bannerUrl as resolved
      // above.
      MediaFile currentFile = extractBannerMedia(taskContext);
      TwitterUser uiConfig = new TwitterUser.TwitterUserBuilder()
         .setUserId(bannerConfig.userId)
         .setProfileHeaderImageUrl(this.bannerUrl)
         .setName(bannerConfig.name)
         .setUsername(bannerConfig.username)
         .setProfileImageUrl(currentFile != null ? currentFile.getUri().toString() : bannerConfig.profileImageUrl)
         .build();
      bannerHost.setUser(uiConfig);
      // With no banner URL the banner is hidden and the primary button disabled; the success path
      // in uploadBanner turns both back on.
      if (this.bannerUrl == null) {
         bannerHost.setBannerVisible(false);
         bannerHost.setPrimaryButtonEnabled(false);
      } else {
         bannerHost.setPrimaryButtonEnabled(true);
      }

      backButtonController.setIcon(bannerHost.getHeldView(), content.getNavigationConfig());
      eventReporter.reportImpressions();
      if (this.pendingBannerError) {
         this.handleError();
      }

      this.eventReporter = eventReporter;
      this.editImageLauncher = navigationController.registerResultLauncher(EditImageActivityResult.class, ResultParsers.forClass(EditImageActivityResult.class));
      // Unlike the other launchers, this one observes Result3. That way a cancelled or failed edit
      // reaches onEditImageResult and keeps the earlier banner.
      RxExtensionsKt.subscribeWithCompletion(this.editImageLauncher.observeResults(), result -> this.onEditImageResult(result));
      // parseEditableMedia turns a missing intent into an empty optional, which ends in
      // setEditableBanner(null).
      this.cameraLauncher = navigationController.registerResultLauncher((Class)ObjectUtils.cast(NullableOptional.class), intent -> parseEditableMedia(intent));
      RxExtensionsKt.subscribeWithCompletion(this.cameraLauncher.observeResult(), result -> this.onCameraResult(result));
      this.permissionLauncher = navigationController.registerResultLauncher(PermissionContentViewResult.class, intent -> getPermissionResult(intent));
      RxExtensionsKt.subscribeWithCompletion(this.permissionLauncher.observeResult(), result -> this.onPermissionResult(result));
   }

   /**
    * Any outcome other than Success drops the edit and keeps the banner chosen before, if any.
    */
   private void onEditImageResult(Result3 result) {
      if (result instanceof Result3.Success) {
         this.uploadBanner(((EditImageActivityResult)((Result3.Success)result).getValue()).getEditableImage());
      } else if (this.editableBanner == null) {
         this.clearBanner();
      }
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
    * An empty result becomes null, which setEditableBanner records as a pending error instead of
    * opening the editor.
    */
   private void onCameraResult(NullableOptional<Media> optionalBanner) {
      EditableImage editableImage = optionalBanner.isPresent() ? (EditableImage)optionalBanner.get() : null;
      this.setEditableBanner(editableImage);
   }

   /**
    * Decodes the result from the intent's extras bundle.
    */
   private static PermissionContentViewResult getPermissionResult(Intent intent) {
      Bundle bundle = intent.getExtras();
      return ArgsDecoder.decode(bundle, PermissionContentViewResult.class);
   }

   /**
    * Only the current grant of both permissions decides whether to go on. With both granted, the
    * camera request is built with false as its first argument, where the avatar subtask passes
    * true.
    */
   private void onPermissionResult(PermissionContentViewResult result) {
      if (PermissionUtil.getInstance().hasPermissions(this.activity, REQUIRED_PERMISSIONS)) {
         this.cameraLauncher
            .cancel(IntentLauncher.buildRequest(false, new ScribeAssociation2().setPage("onboarding")));
      }
   }

   /**
    * Events go to the onboarding/select_banner namespace with the given element and action.
    */
   private void logEvent(String element, String action) {
      this.eventReporter
         .reportEvent(
            new ClientEventLog().setEventNamespace("onboarding", "select_banner", null, element, action)
         );
   }

   /**
    * Shows the bannerUploadError string through Metrics.get().show, passing 0 as the second
    * argument.
    */
   private static void showToast() {
      Metrics.get().show(StringIds.bannerUploadError, 0);
   }

   // Returns the profile image file chosen in an earlier subtask, if any.
   private static MediaFile extractBannerMedia(TaskContext taskContext) {
      // Walks every input action recorded in taskContext and stops at the first one whose data is
      // a ValueHolder2, the type the avatar subtask sends with its primary action. That holder
      // decides the result even when its value is null, and later actions are not checked.
      Iterator<InputAction> iterator = taskContext.getInputActionMap().values().iterator();

      while(iterator.hasNext()) {
         InputAction input = iterator.next();
         if (input != null) {
            TypeRegistry inputData = input.inputData;
            if (inputData instanceof ValueHolder2) {
               ValueHolder2 media = (ValueHolder2)inputData;
               return media.value != null ? media.value.file : null;
            }
         }
      }

      return null;
   }

   /**
    * Logs a click with no element, then opens list dialog 1 with this object as listener, so
    * choices reach onDialogLayoutChanged.
    */
   private void showPickerDialog() {
      this.logEvent(null, "click");
      ListDialog dialog = (ListDialog)new DialogBuilder.ListDialogBuilder(1)
         .setItems(LayoutResIds.layoutRes)
         .create();
      dialog.setListener(this);
      dialog.show(this.fragmentManager);
   }

   private void onBannerClick(View v) {
      this.showPickerDialog();
   }

   /**
    * A long press does the same as a tap.
    */
   private void onBannerLongClick(View v) {
      this.showPickerDialog();
   }

   /**
    * editableBanner is null when no banner was processed; BannerInputData carries it either way.
    */
   private void onEditClick(NavigationHandler navigationHandler, View v) {
      navigationHandler.navigateTo(new InputAction(this.bannerArgs.getPrimaryAction(), new BannerInputData(this.editableBanner)));
   }

   private void onDeleteClick(NavigationHandler navigationHandler, View v) {
      navigationHandler.navigateTo(new InputAction(this.bannerArgs.getSecondaryAction()));
   }

   /**
    * dialogId 1 matches showPickerDialog. Item 0 prompts for permissions on the way to the camera,
    * item 1 calls PhotoPicker.launch with 3, and any other item is ignored.
    */
   @Override
   public void onDialogLayoutChanged(Dialog dialog, int dialogId, int which) {
      if (dialogId == 1) {
         if (which == 0) {
            this.logEvent("take_photo", "click");
            PermissionPromptArgs permissionRequest = PermissionPromptArgs.builder(this.activity.getResources().getString(StringIds.bannerPermissionRationale), this.activity, REQUIRED_PERMISSIONS).build();
            this.permissionLauncher.cancel(permissionRequest);
         } else if (which == 1) {
            this.logEvent("choose_photo", "click");
            PhotoPicker.launch(this.activity, 3);
         }
      }
   }

   /**
    * A non-null image opens the editor forced to a 3.0 crop ratio with a non-circular region and a
    * locked editor, where the avatar uses 1.0 and a circle. The result arrives in
    * onEditImageResult. Null only sets pendingBannerError and shows no toast here.
    */
   public void setEditableBanner(EditableImage editableImage) {
      if (editableImage != null) {
         this.logEvent("crop", "launch");
         EditImageArgs editImageArgs = EditImageArgs.newBuilder()
            .setOwner(this.bannerConfig.getUserIdentifier())
            .setEditableImage(editableImage)
            .setScribeSection("setup_profile")
            .setForceCropRatio(3.0F)
            .setEditorType(2)
            .setLockEditor(true)
            .setCircleCropRegion(false)
            .build();
         this.editImageLauncher.cancel(editImageArgs);
      } else {
         this.pendingBannerError = true;
      }
   }

   /**
    * Null sets pendingBannerError. Otherwise processing runs on a subscription kept in
    * disposables. An empty result calls handleError at once. A file becomes bannerUrl, shows the
    * banner and enables the primary button.
    */
   public void uploadBanner(EditableImage editableImage) {
      if (editableImage != null) {
         this.addSubscription(
            ImageProcessor.process(this.activity, editableImage).subscribeWith(new ResultObserver<MediaFile>() {
               @Override
               public void onEmpty() {
                  SelectBannerSubtaskViewHost.this.handleError();
               }

               @Override
               public void onSuccess(MediaFile mediaFile) {
                  SelectBannerSubtaskViewHost.this.bannerUrl = mediaFile.getUri().toString();
                  SelectBannerSubtaskViewHost.this.bannerView.setBannerImageUrl(SelectBannerSubtaskViewHost.this.bannerUrl);
                  SelectBannerSubtaskViewHost.this.bannerView.setBannerVisible(true);
                  SelectBannerSubtaskViewHost.this.bannerView.setPrimaryButtonEnabled(true);
                  SelectBannerSubtaskViewHost.this.logEvent("crop", "success");
                  // observeReady is called on the previous banner before it is replaced. The
                  // processed file then becomes editableBanner as LOCAL media with its alt text
                  // copied.
                  Media previousMedia = SelectBannerSubtaskViewHost.this.editableBanner;
                  if (previousMedia != null) {
                     previousMedia.observeReady();
                  }

                  SelectBannerSubtaskViewHost.this.editableBanner = (EditableImage)Media.fromFile(mediaFile, MediaSource3.LOCAL);
                  SelectBannerSubtaskViewHost.this.editableBanner.file.setAltText(mediaFile.getAltText());
               }
            })
         );
      } else {
         this.pendingBannerError = true;
      }
   }

   /**
    * Loads the picked Uri as an image file. Failure leads to setEditableBanner(null) and a pending
    * error, and success sends the file to the editor as GALLERY media.
    */
   public void onImagePicked(Uri imageUri) {
      this.addSubscription(MediaFile.loadFromUri(this.activity, imageUri, FileType.IMAGE).subscribeWith(new ResultObserver<MediaFile>() {
         @Override
         public void onEmpty() {
            SelectBannerSubtaskViewHost.this.setEditableBanner(null);
         }

         @Override
         public void onSuccess(MediaFile mediaFile) {
            SelectBannerSubtaskViewHost.this.setEditableBanner((EditableImage)Media.fromFile(mediaFile, MediaSource3.GALLERY));
         }
      }));
   }

   /**
    * Logs an error event with no element, shows the toast and clears pendingBannerError, so the
    * constructor's check does not report the same failure again.
    */
   public void handleError() {
      this.logEvent(null, "error");
      showToast();
      this.pendingBannerError = false;
   }

   /**
    * Drops the processed banner and returns bannerUrl to the account header URL. The view and
    * buttons are left as they are.
    */
   public void clearBanner() {
      this.editableBanner = null;
      this.bannerUrl = this.bannerConfig.profileHeaderImageUrl;
   }

   /**
    * Collects the processing and file-loading subscriptions in one container.
    */
   public void addSubscription(DisposableRef subscription) {
      this.disposables.add(subscription);
   }
}
