/*
 * Reads QR codes from camera preview frames or from a picked image and acts on the decoded text.
 * Camera buffers are queued on a private HandlerThread, cut down to cropRect and tried by
 * tryDecode, which on success stops frame delivery and hands the text to the UI thread.
 * routeScannedText then starts a profile lookup, opens an OCF link, asks before opening an
 * external link, or shows the text in a dialog. Profile lookups come back through resultSubmitter
 * to handleScanResult. Every dialog's dismissal calls configureCamera, which reattaches the frame
 * listener so scanning resumes. previewSize and cropRect are written on the UI thread and read on
 * the decode thread.
 */
package com.twitter.aeromod.qrcodes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.twitter.aeromod.qrcodes.view.QRCodeReaderOverlay;
import com.twitter.util.user.UserIdentifier;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdaptiveBinarizer;
import unnamed.Analytics;
import unnamed.Assertions;
import unnamed.BarcodeReader;
import unnamed.Broadcaster;
import unnamed.ButtonEntity;
import unnamed.ClientEventLog;
import unnamed.CollectionFactory;
import unnamed.CommonStrings;
import unnamed.DecodeHintType;
import unnamed.DialogStrings;
import unnamed.EntityList;
import unnamed.ErrorIds;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.FileType;
import unnamed.ImageDecoder;
import unnamed.LayoutRes;
import unnamed.LazyBinaryBitmap;
import unnamed.LoggingSubscriber;
import unnamed.LuminanceSource;
import unnamed.MediaFile;
import unnamed.Metrics;
import unnamed.NudgeRouter;
import unnamed.NullableOptional;
import unnamed.ObjectUtils;
import unnamed.PixelSource;
import unnamed.PlanarSource;
import unnamed.PositiveLabelRes;
import unnamed.Preconditions2;
import unnamed.RectUtils;
import unnamed.ResultSubmitter;
import unnamed.RoundedDialogBuilder;
import unnamed.RxExtensionsKt;
import unnamed.Size3;
import unnamed.StringUtilsKt;
import unnamed.UserShowRequest;
import unnamed.ViewHost;
import unnamed.ViewIds;
import unnamed.ViewUtils;

public class QRCodeReaderFragment extends BaseQRCodeFragment {

    private static final Pattern TWITTER_PROFILE_PATTERN =
            Pattern.compile("^https?://twitter\\.com/@?([a-zA-Z0-9_]+)/?$");
    private static final Pattern HTTP_URL_PATTERN = Pattern.compile("^https?://.*$");
    /**
     * Tested with startsWith, so any text beginning with this prefix goes to openOcfFlow whole.
     */
    private static final String OCF_FLOW_URL = "twitter://onboarding/task";
    private View resultView;
    private Animation fadeInAnimation;

    /**
     * Stays null until setCamera is called; while it is null, configureCamera does nothing and
     * stopDecoding only clears the queue.
     */
    @Nullable
    private Broadcaster camera;
    private QRCodeReaderOverlay overlay;
    /**
     * Set only when the overlay cutout is non-empty, and included in decode error reports.
     */
    private Size3 screenSize;
    /**
     * Written on the UI thread by configureCamera and read by decodeFrame on the decode thread;
     * frames are skipped while this or cropRect is null.
     */
    private Size3 previewSize;
    /**
     * Created with the fragment, so its decode thread starts at construction and runs until
     * onDestroy quits it.
     */
    private final PreviewFrameHandler frameCallback = new PreviewFrameHandler();
    /**
     * Region of the preview, in preview pixels, that frames are cropped to and that
     * updateFocusArea turns into a camera region.
     */
    private Rect cropRect;
    /**
     * One shared listener, attached to every dialog built by showDialog.
     */
    private final DismissListener dismissListener = new DismissListener();
    private ResultSubmitter<UserShowRequest> resultSubmitter;
    /**
     * Filled in onViewCreated and reused for every decode attempt.
     */
    private final Map<DecodeHintType, Object> decodeHints = CollectionFactory.createMap();
    private final BarcodeReader reader = new BarcodeReader();

    /**
     * Receives each lookup result emitted by resultSubmitter until the destroy completable fires.
     */
    private void onRequestReady(@NonNull UserShowRequest response) {
        handleScanResult(response);
    }

    /**
     * Runs on the UI thread; restarts the 0.2-to-1 fade on the result view before routing the
     * text.
     */
    private void showDecodedText(String text) {
        resultView.setAlpha(1.0f);
        resultView.startAnimation(fadeInAnimation);
        routeScannedText(text);
    }

    /**
     * Wraps the URL in a ButtonEntity and hands it to NudgeRouter's openTweetDetail with the host
     * activity.
     */
    private void openExternalLink(String url, DialogInterface dialogInterface, int clickedButton) {
        ButtonEntity entity = new ButtonEntity.Builder().url(url).build();
        NudgeRouter.getInstance().openTweetDetail(getActivity(), null,
                entity, getViewComponent(), null, null, null, null);
    }

    // Tries the inverted source first, then the original one
    private boolean tryDecode(LuminanceSource source) {
        LuminanceSource[] sources = new LuminanceSource[]{ source.invert(), source };
        int failureCount = 0;
        for (LuminanceSource currentSource : sources) {
            LazyBinaryBitmap binary = new LazyBinaryBitmap(new AdaptiveBinarizer(currentSource));
            try {
                // Only FormatException, ChecksumException and NotFoundException count as a miss;
                // any other exception leaves the method.
                String text = reader.decode(binary, decodeHints).getText();
                // Drops queued frames and detaches the listener before the result is posted, so no
                // further frames are decoded until configureCamera reattaches it.
                stopDecoding();
                Activity activity = getActivity();
                // If the fragment is detached the text is dropped, but true is still returned.
                if (activity != null) {
                    activity.runOnUiThread(() -> showDecodedText(text));
                }
                return true;
            } catch (FormatException | ChecksumException | NotFoundException e) {
                failureCount++;
            }
        }
        // Reached only after both attempts threw, so failureCount is 2 and the result is false;
        // decodeFrame ignores that, while decodeImage shows the invalid-code message.
        return failureCount < 2;
    }

    private void decodeImage(MediaFile newImage) {

        ImageDecoder decoder = ImageDecoder.from(newImage);

        // Once the camera has reported a preview size, the picked image is resized to it before
        // decoding.
        if (previewSize != null) {
            decoder.resize(previewSize);
        }

        Bitmap bitmap = decoder.getBitmap();
        boolean success = false;

        if (bitmap != null) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            // Copies the pixels as packed ints with a row stride equal to the width, so the bitmap
            // can be recycled straight after.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
            LuminanceSource source = new PixelSource(width, height, pixels);
            success = tryDecode(source);
        }
        // Covers both a null bitmap and a failed decode.
        if (!success) {
            showInvalidQrCode();
        }
        // Released after the decode attempt, whether or not it succeeded.
        newImage.release();
    }

    private void loadImageFromUri(Uri uri) {
        // The image loads asynchronously; ImagePickerCallback later calls decodeImage if the
        // fragment still exists.
        MediaFile.fromUri(getContext(), uri, FileType.IMAGE).subscribe(new ImagePickerCallback(this));
    }

    // Maps the crop rect from preview coordinates to the camera's -1000..1000 range
    private void updateFocusArea() {
        // Needs cropRect and previewSize set, which configureCamera does just before calling this;
        // e.g. a crop from 480 to 1440 across a 1920-wide preview maps to -500..500.
        final Rect focusArea = new Rect(
                toFocusCoordinate(Preconditions2.checkNotNull(cropRect).left,
                        Preconditions2.checkNotNull(previewSize).getWidthDimension()),
                toFocusCoordinate(cropRect.top, previewSize.getHeightDimension()),
                toFocusCoordinate(cropRect.right, previewSize.getWidthDimension()),
                toFocusCoordinate(cropRect.bottom, previewSize.getHeightDimension()));
        if (camera != null) {
            camera.setCropRegions(Collections.singletonList(focusArea));
        }
    }

    /**
     * Logs the event and shows the URL with OK and Cancel buttons; only OK carries the listener
     * that opens the link.
     */
    private void showExternalLinkDialog(String url) {
        Analytics.log(
                new ClientEventLog(getViewComponent()).setEventName("qr:qr_scan:::external_link")
        );

        DialogInterface.OnClickListener onClick =
                (dialogInterface, clickedButton) -> openExternalLink(url, dialogInterface,
                        clickedButton);

        showDialog(getString(DialogStrings.external_link_title), url, onClick, true);
    }

    private void showInvalidQrCode() {
        Analytics.log(
                new ClientEventLog(getViewComponent()).setEventName("qr:qr_scan:::invalid_qr_code")
        );
        showErrorMessage(DialogStrings.invalid_qr_code);
    }

    /**
     * Linear map from 0..dim to -1000..1000: 0 gives -1000, dim/2 gives 0 and dim gives 1000; e.g.
     * 300 of 1200 gives round(0.25 * 2000 - 1000) = -500.
     */
    private static int toFocusCoordinate(int value, int dim) {
        return Math.round(value / (float) dim * 2000.0f - 1000.0f);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK loads an image, taken from the data URI of the
        // returned intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadImageFromUri(data.getData());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // Inflated without a parent, so no root layout params are applied.
        return inflater.inflate(LayoutRes.qr_code_reader_fragment, null);
    }

    /**
     * Profile URLs are tested before the generic http pattern, so they never reach the
     * external-link dialog; text that matches nothing is shown in a plain dialog without Cancel.
     */
    public void routeScannedText(String text) {
        if (StringUtilsKt.isEmpty(text)) {
            showInvalidQrCode();
            return;
        }

        Matcher profileMatcher = TWITTER_PROFILE_PATTERN.matcher(text);
        Matcher otherMatcher = HTTP_URL_PATTERN.matcher(text);

        if (profileMatcher.matches()) {
            openUserProfile(profileMatcher.group(1));

        } else if (text.startsWith(OCF_FLOW_URL)) {
            openOcfFlow(text);

        } else if (otherMatcher.matches()) {
            showExternalLinkDialog(text);

        } else {
            showDialog(getString(DialogStrings.scanned_text_title), text, null, false);
        }
    }

    /**
     * A found user goes to the host activity cast as ScanResultListener, when that cast is
     * non-null; otherwise the first returned error code picks the message.
     */
    protected void handleScanResult(@NonNull UserShowRequest response) {
        if (response.resultUser != null) {
            // user is found
            ScanResultListener listener = (ScanResultListener) ObjectUtils.cast(getActivity());
            if (listener != null) {
                listener.onUserScanned(response.resultUser);
            }
        } else {
            EntityList userResponse = response.userResponse;
            if (userResponse != null) {
                int[] errorCodes = EntityList.getErrorCodes(userResponse);
                // Stays 0 when no codes came back, which falls through to the generic
                // lookup-failed message.
                int errorCode = 0;
                if (errorCodes.length != 0) {
                    errorCode = errorCodes[0];
                }
                if (errorCode == 50) {
                    showErrorMessage(DialogStrings.user_not_found);
                } else if (errorCode == 63) {
                    showErrorMessage(DialogStrings.user_suspended);
                } else {
                    showErrorMessage(DialogStrings.user_lookup_failed);
                }
            } else {
                showErrorMessage(DialogStrings.user_lookup_failed);
            }

        }
    }

    /**
     * Logs the event and passes the whole scanned text to NudgeRouter's openTopic.
     */
    public void openOcfFlow(String onboardingUrl) {
        Analytics.log(
                new ClientEventLog(getViewComponent()).setEventName("qr:qr_scan:::ocf_flow")
        );
        NudgeRouter.getInstance().openTopic(getActivity(), onboardingUrl, null,
                getViewComponent(), null);
    }

    /**
     * Looks the user up by screen name with an undefined user id; the answer arrives later through
     * onRequestReady, and resultSubmitter is set only in onViewCreated.
     */
    public void openUserProfile(String screenName) {
        Analytics.log(
                new ClientEventLog(getViewComponent()).setEventName("qr:qr_scan:::user")
        );
        resultSubmitter.submit(new UserShowRequest.Builder()
                .activity(getActivity())
                .viewComponent(getViewComponent())
                .userIdentifier(UserIdentifier.UNDEFINED)
                .screenName(screenName)
                .build());
    }

    /**
     * Without a camera, configureCamera is a no-op, so scanning starts on the first
     * configureCamera call after this.
     */
    public void setCamera(@NonNull final Broadcaster camera) {
        this.camera = camera;
    }

    public void showErrorMessage(final int message) {
        showDialog(null, getString(message), null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops frame delivery when the view goes; the decode thread itself lives on until
        // onDestroy.
        stopDecoding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        frameCallback.decodeThread.quit();
    }

    /**
     * Every dialog built here gets dismissListener, so closing it any way re-runs configureCamera.
     */
    public void showDialog(String title, String message,
                           DialogInterface.OnClickListener buttonClickHandler, boolean showCancel) {
        RoundedDialogBuilder builder = new RoundedDialogBuilder(getActivity())
                .setTitle(title)
                .setMessageText(message)
                .setPositiveButton(CommonStrings.ok, buttonClickHandler);

        if (showCancel) {
            builder.setNegativeButton(CommonStrings.cancel, null);
        }

        Dialog dialog = builder.create();

        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation; the repeated puts overwrite the same two keys.
        decodeHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        resultView = view.findViewById(ViewIds.result_view);

        // Fades from 0.2 to 1 alpha over 200 ms and keeps the end value because of fillAfter.
        fadeInAnimation = new AlphaAnimation(0.2f, 1f);
        fadeInAnimation.setDuration(200);
        fadeInAnimation.setFillAfter(true);

        overlay = view.findViewById(ViewIds.qr_code_overlay);
        // Waits for the first global layout so that configureCamera reads the laid-out overlay,
        // then unregisters itself so it runs once per view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                configureCamera();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Creates a submitter for UserShowRequest from the view host's coordinator and observes it
        // until destroy, feeding onRequestReady.
        resultSubmitter = ((ViewHost) getObjectGraph(ViewHost.class))
                .getCoordinator()
                .create(UserShowRequest.class);

        RxExtensionsKt.subscribeUntilCompletable(
                resultSubmitter.observe(),
                this::onRequestReady,
                getDestroyCompletable()
        );
    }

    public void configureCamera() {
        // Both callers in this class run it on the UI thread: the layout listener directly and
        // DismissListener through runOnUiThread.
        Assertions.checkMainThread();

        // A missing or not-ready camera makes this a no-op, so no frames are delivered.
        if (camera != null && camera.isReady()) {
            previewSize = camera.getMediaConfig().getPreviewSize();
            // The crop covers the full preview when the overlay has no cutout.
            cropRect = new Rect(0, 0, previewSize.getWidthDimension(), previewSize.getHeightDimension());

            Rect cutoutRect = overlay.getCutoutRect();
            if (!cutoutRect.isEmpty()) {
                screenSize = ViewUtils.getScreenSize(getContext());

                float previewShortSide = previewSize.getShortestSide();
                float screenShortSide = screenSize.getShortestSide();

                // Converts screen pixels to preview pixels using the short sides; e.g. a 1920x1080
                // preview on a 1080x2340 screen gives 1080 / 1080 = 1.
                float scale = previewShortSide / screenShortSide;
                // Swap the axes when preview and screen orientations differ
                if(previewSize.isLandscape() != screenSize.isLandscape()) {
                    // Swapping left with top and right with bottom transposes the cutout; e.g.
                    // (140, 600, 940, 1400) becomes (600, 140, 1400, 940) before scaling.
                    cropRect = RectUtils.scaleRect(new Rect(cutoutRect.top, cutoutRect.left,
                        cutoutRect.bottom, cutoutRect.right), scale);
                } else {
                    cropRect = RectUtils.scaleRect(cutoutRect, scale);
                }
            }
            updateFocusArea();
            // Attached last, after previewSize, cropRect and the focus area are in place.
            camera.setBufferListener(frameCallback);
        }
    }

    public void stopDecoding() {
        // Clears queued messages with what 0 from the decode handler, then detaches the listener;
        // it is called from both the UI thread and the decode thread.
        frameCallback.decodeHandler.removeMessages(0, null);
        if (camera != null) {
            camera.setBufferListener(null);
        }
    }

    /**
     * Hands raw preview buffers to its own HandlerThread, whose looper decodes them one at a time
     * in arrival order.
     */
    private class PreviewFrameHandler implements Broadcaster.BufferListener {
        private final HandlerThread decodeThread;
        private final Handler decodeHandler;
        private int frameCount = 0;

        PreviewFrameHandler() {
            decodeThread = new HandlerThread("QR_CODE_READER_THREAD");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }

        @Override
        public void onBuffer(final byte[] buffer) {
            decodeHandler.post(() -> dispatchFrame(buffer));
        }

        private void dispatchFrame(byte[] buffer) {
            decodeFrame(buffer);
        }

        private void decodeFrame(byte[] buffer) {
            // Frames that arrive before configureCamera has set previewSize and cropRect are
            // dropped.
            if (previewSize != null && cropRect != null) {
                try {
                    LuminanceSource luminanceSource = new PlanarSource(buffer,
                            previewSize.getWidthDimension(),
                            previewSize.getHeightDimension(),
                            cropRect.left, cropRect.top,
                            cropRect.width(), cropRect.height(), false);
                    tryDecode(luminanceSource);
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from building or decoding the source records a
                    // camera-error metric, stops delivery until configureCamera runs again, and
                    // sends an error report with the sizes and the crop.
                    Metrics.get().report(PositiveLabelRes.camera_error, 0);
                    stopDecoding();
                    ErrorReporter.report(new ErrorReport(e)
                                    .put("preview_size", previewSize)
                                    .put("screen_size", screenSize)
                                    .put("crop", cropRect)
                    );
                }
            }
        }
    }

    /**
     * The weak reference means a pending load does not keep the fragment reachable.
     */
    public static class ImagePickerCallback extends LoggingSubscriber<NullableOptional<MediaFile>> {
        private final WeakReference<QRCodeReaderFragment> fragmentRef;

        ImagePickerCallback(QRCodeReaderFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onSuccess(NullableOptional<MediaFile> result) {
            QRCodeReaderFragment fragment = fragmentRef.get();
            if (result.isPresent() && fragment != null) {
                Analytics.log(
                        new ClientEventLog(fragment.getViewComponent())
                                .setEventName("qr:qr_scan::image_picker:success")
                );
                fragment.decodeImage(result.get());
            } else {
                // The media file is released even when the fragment is gone; the load-error metric
                // is counted only while the fragment still exists.
                if (result.isPresent()) {
                    result.get().release();
                }
                if (fragment != null) {
                    Metrics.get().report(ErrorIds.image_load_error, 1);
                }
            }
        }
    }

    /**
     * Dismissing any dialog re-runs configureCamera on the UI thread, which reattaches the frame
     * listener that a successful decode detached.
     */
    private class DismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            getActivity().runOnUiThread(QRCodeReaderFragment.this::configureCamera);
        }
    }
}
