/*
 * Runs the profile-photo variant of the image editor. Once editing ends, the image is cropped by a
 * CropTaskFragment when its crop rectangle differs from the full image; otherwise its alt text is
 * loaded. In both cases it is then uploaded through ProfileUpdater. A successful upload passes a
 * tweet prompt to promptController, whose result ends the activity with
 * ProfilePhotoEditImageSuccess. A failed upload, or a null photo from setProfilePhoto, shows an
 * in-app message with a retry action. One progress dialog field is shared across these steps, and
 * retries read mediaInfo and profilePhoto again.
 */
package com.twitter.aeromod.media.imageeditor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.twitter.navigation.media.ProfilePhotoEditImageSuccess;
import com.twitter.navigation.profile.ProfilePhotoPromptSuccess;
import com.twitter.navigation.profile.TweetPromptContentViewArgs;

import java.lang.ref.WeakReference;

import unnamed.AppState;
import unnamed.AsyncResultHandler;
import unnamed.CommonStrings;
import unnamed.CropTaskFragment;
import unnamed.CurrentComponentProvider;
import unnamed.DataSource3;
import unnamed.EditableImage;
import unnamed.Graph;
import unnamed.MediaFile;
import unnamed.MessagePresenter;
import unnamed.NullableOptional;
import unnamed.ProfileStrings;
import unnamed.ProfileUpdater;
import unnamed.ProgressDialogFragment;
import unnamed.ProvidersKt;
import unnamed.RequestConfig;
import unnamed.Result3;
import unnamed.RxExtensionsKt;
import unnamed.Session;
import unnamed.SystemInAppMessageData;
import unnamed.UserCache3;
import io.reactivex.disposables.CompositeDisposable;

public class ProfilePhotoEditImageActivity extends EditImageActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private EditableImage mediaInfo;
    private MediaFile profilePhoto;
    private ProgressDialogFragment progressDialog;
    private AsyncResultHandler<TweetPromptContentViewArgs, ProfilePhotoPromptSuccess> promptController;

    /**
     * Holds the activity weakly so a pending profile update does not keep it alive; if the
     * activity has been collected, the callback result is dropped.
     */
    private static class ActivityCallback implements ProfileUpdater.Callback {
        private final WeakReference<ProfilePhotoEditImageActivity> activityRef;

        ActivityCallback(ProfilePhotoEditImageActivity activity) {
            this.activityRef = new WeakReference<ProfilePhotoEditImageActivity>(activity);
        }

        @Override
        public void onSuccess() {
            ProfilePhotoEditImageActivity activity = this.activityRef.get();
            if (activity != null) {
                ProfilePhotoEditImageActivity.notifyPreview(activity);
            }
        }

        @Override
        public void onFailure() {
            ProfilePhotoEditImageActivity activity = this.activityRef.get();
            if (activity != null) {
                ProfilePhotoEditImageActivity.notifyNoNetwork(activity);
            }
        }
    }

    static void notifyPreview(ProfilePhotoEditImageActivity activity) {
        activity.showPreview();
    }

    static void notifyNoNetwork(ProfilePhotoEditImageActivity activity) {
        activity.dismissAndShowNoNetwork();
    }

    private void dismissAndShowNoNetwork() {
        this.dismissProgress();
        this.showNoNetworkError();
    }

    /**
     * Prefers the file from setProfilePhoto, else the edited image's file; with neither, only the
     * progress dialog is dismissed.
     */
    private void showPreview() {
        this.dismissProgress();
        if (this.profilePhoto == null) {
            if (this.mediaInfo != null) {
                this.showPromptForPhoto(this.mediaInfo.file);
            }
        } else {
            this.showPromptForPhoto(this.profilePhoto);
        }
    }

    private void showPromptForPhoto(MediaFile file) {
        TweetPromptContentViewArgs promptViewArgs = new TweetPromptContentViewArgs(
                new TweetPromptContentViewArgs.TweetPromptMedia.ProfilePhoto(file), ProfileStrings.profile_tweet_prompt_title, "profile_tweet_preview");
        // Passes the prompt arguments to promptController.cancel; results from this controller go
        // to finishWithSuccess, which is subscribed in initActivityState.
        this.promptController.cancel(promptViewArgs);
    }

    private void cropOrUpload() {
        // A crop rectangle that already covers the whole image needs no cropping.
        if (this.mediaInfo != null && this.mediaInfo.cropRect != null && !this.mediaInfo.cropRect.isUncropped(0.001f)) {
            this.showProgress(ProfileStrings.updating_profile_photo);
            FragmentManager fm = this.getActivityFragmentManager();
            // An existing crop fragment under this tag is restarted rather than added again, so a
            // retry reuses it.
            CropTaskFragment fragment = (CropTaskFragment)fm.findFragmentByTag("crop_task_fragment");
            if (fragment == null) {
                fm.beginTransaction().add(CropTaskFragment.newInstance(this.mediaInfo), "crop_task_fragment").commit();
            } else {
                fragment.restart();
            }
        } else if (this.mediaInfo != null) {
            // The file is captured before the asynchronous load, so the callback uploads this same
            // file even if mediaInfo is replaced in the meantime.
            MediaFile file = this.mediaInfo.file;
            this.showProgress(ProfileStrings.updating_profile_photo);
            DataSource3 cropDataSource = CurrentComponentProvider.get().getAltTextDataSource();
            // The subscription is kept in disposables so that onCleanup can dispose it.
            this.disposables.add(cropDataSource.load(this.mediaInfo).subscribe(result -> this.applyCropResult(file, result)));
        }
    }

    private void applyCropResult(MediaFile profilePhoto, NullableOptional altText) throws Exception {
        // Alt text is attached only when the loaded optional holds a value; the photo is uploaded
        // either way.
        if (altText.isPresent()) {
            profilePhoto.setAltText((String) altText.get());
        }
        this.uploadProfilePhoto(profilePhoto);
    }

    private void uploadProfilePhoto(MediaFile photo) {
        this.showProgress(ProfileStrings.updating_profile_photo);
        Session session = AppState.getCurrent();
        // The photo is stored in UserCache3 under the current user's id before the update request
        // starts.
        UserCache3.get().put(session.getUserIdentifier().getId(), photo);
        RequestConfig config = new RequestConfig.RequestConfigBuilder().setOwner(photo).build();
        // Each attempt makes a new weakly referencing callback; success leads to showPreview and
        // failure to the no-network message.
        ProfileUpdater.updateProfilePhoto(this.getApplicationContext(), session, config, new ActivityCallback(this), "edit_profile");
    }

    private void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    private void showProgress(int titleId) {
        // Only one dialog exists at a time, so the nested showProgress calls from cropOrUpload and
        // uploadProfilePhoto show it once; dismissProgress clears the field so the next call
        // creates a new dialog.
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogFragment.newInstance(titleId);
            this.progressDialog.setRetainInstance(true);
            this.progressDialog.show(this.getActivityFragmentManager(), null);
        }
    }

    private void showNoNetworkError() {
        ProfilePhotoEditImageActivity.showErrorDialog(ProfileStrings.no_network_error, 33, CommonStrings.retry, this::retryUpload, "no_network");
    }

    private void showCropError() {
        ProfilePhotoEditImageActivity.showErrorDialog(ProfileStrings.photo_crop_error, 31, ProfileStrings.crop_retry, this::retryCrop, "photo_crop_error");
    }

    @Override
    public void onImageEdited(EditableImage mediaInfo, String prompt) {
        // Unlike the parent, which delivers the result directly, this keeps the edit and starts
        // the crop-or-upload path; the success result is delivered only once the prompt controller
        // reports back.
        this.mediaInfo = mediaInfo;
        this.cropOrUpload();
    }

    @Override
    public void onEditCancelled(boolean fromCloseButton) {
        // Ends with result code 0, which is RESULT_CANCELED, and skips the parent's discard
        // confirmation.
        this.setResult(0);
        this.finish();
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph graph) {
        // The parent sets up the editor fragment first; then the prompt launcher is registered and
        // its results are routed to finishWithSuccess.
        super.initActivityState(savedInstanceState, graph);
        this.promptController = this.getActivityController().getLauncherFactory().register(ProfilePhotoPromptSuccess.class);
        RxExtensionsKt.subscribeWithCompletion(this.promptController.observeResults(), this::finishWithSuccess);
    }

    private void finishWithSuccess(Result3 result) {
        this.getActivityController().getResultHandler().deliver(ProfilePhotoEditImageSuccess.INSTANCE);
    }

    public void setProfilePhoto(MediaFile profilePhoto) {
        this.profilePhoto = profilePhoto;
        // A null photo is treated as a failed crop: progress is dismissed and a crop error with a
        // retry action is shown.
        if (profilePhoto != null) {
            this.uploadProfilePhoto(profilePhoto);
        } else {
            this.dismissProgress();
            this.showCropError();
        }
    }

    @Override
    public void onCleanup() {
        // Pending alt-text loads are disposed before the parent cleans up.
        this.disposables.dispose();
        super.onCleanup();
    }

    private void retryUpload(View btn) {
        // Prefers the photo stored by setProfilePhoto, else falls back to the edited image's file.
        if (this.profilePhoto != null) {
            this.uploadProfilePhoto(this.profilePhoto);
        } else if (this.mediaInfo != null) {
            this.uploadProfilePhoto(this.mediaInfo.file);
        }
    }

    private void retryCrop(View btn) {
        this.cropOrUpload();
    }

    private static void showErrorDialog(int textRes, int icon, int btnTextRes, View.OnClickListener listener, String tag) {
        SystemInAppMessageData data = (SystemInAppMessageData) new SystemInAppMessageData.Builder()
                .setTextRes(textRes)
                .setIconIdentifier(icon)
                .setButtonTextRes(btnTextRes, listener)
                .setDuration(MessagePresenter.Timeout.Medium.INSTANCE)
                .setScribeElement(tag)
                .build();
        ProvidersKt.createFor(data);
    }
}
