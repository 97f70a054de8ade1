/*
 * Shows the owner's user as a QR code and offers save and share actions from a long-press action
 * sheet; a plain tap regenerates the code. onCreate reads the user and builds the action sheet,
 * and onViewCreated binds the view to that user. Saving writes a 1080x1080 PNG into a new media
 * file; sharing renders an image file through BackgroundExecutor and opens the composer with it.
 * Both subscriptions go into one CompositeDisposable, disposed in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.twitter.aeromod.qrcodes.BaseQRCodeFragment;
import com.twitter.aeromod.qrcodes.view.QRCodeView;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment containing the user's QR code and providing context actions
 */
public class QrProfileFragment extends BaseQRCodeFragment {

    /**
     * Holds the save and share subscriptions. onDestroy disposes them before calling super.
     */
    private final CompositeDisposable disposables;
    private QRCodeView qrCodeView;
    private TwitterUser user;
    private ActionSheetPresenter actionSheet;

    public QrProfileFragment() {
        disposables = new CompositeDisposable();
    }


    /**
     * Logs the event and opens the action sheet; returning true marks the long click as consumed.
     */
    private boolean onLongPress(View view) {
        Analytics.log(new ClientEventLog(getOwner()).setEventName("qr:qr_profile:::long_press"));
        showQrActions();
        return true;
    }

    private void refreshQrCode(View view) {
        qrCodeView.regenerate();
        qrCodeView.invalidate();
    }

    /**
     * Renders the view to a 1080x1080 bitmap and compresses it as PNG at quality 100; a null
     * bitmap or failed compression gives false.
     */
    private static Boolean saveQrAsPng(View renderedView, OutputStream outputStream) {
        Bitmap qrBitmap = QrCodeImages.createBitmap(renderedView, 1080, 1080);
        return qrBitmap != null && BitmapUtils.compressToStream(qrBitmap, outputStream, Bitmap.CompressFormat.PNG, 100);
    }

    private static void onSaveSuccess(MediaFile mediaFile) throws Exception {
        Metrics.get().record(QrStringIds.save_success, 1);
    }

    private static void onSaveError(Throwable error) throws Exception {
        Metrics.get().record(QrStringIds.save_failure, 1);
    }

    /**
     * A missing view or context, or a null file, gives an empty optional instead of an exception.
     */
    private static NullableOptional<File> renderQrBitmap(View qrView, Context context) throws Exception {
        if (qrView == null || context == null) {
            return NullableOptional.empty();
        } else {
            return NullableOptional.ofNullable(QrCodeImages.createImageFile(context, qrView, 1080, 1080));
        }
    }

    private void onSaveClick() {
        Analytics.log(new ClientEventLog(getOwner()).setEventName("qr:qr_profile:::save"));
        saveQrToGallery(qrCodeView);
    }

    private void onTweetPhotoClick(Context context) {
        Analytics.log(new ClientEventLog(getOwner()).setEventName("qr:qr_profile:::tweet_photo"));
        shareQrPhoto(context, qrCodeView);
    }

    /**
     * Does nothing before the view is bound; the write callback renders the PNG into the new
     * file's stream, and success or failure is counted in metrics.
     */
    private void saveQrToGallery(final View qrView) {
        if (qrView == null) {
            return;
        }
        MediaFileManager mediaFileManager = MediaGraph.get().getMediaFileManager();
        disposables.add(mediaFileManager.createFile(new MediaInfo(FileType.IMAGE)).write(stream -> saveQrAsPng(qrView, stream)).Y(QrProfileFragment::onSaveSuccess, QrProfileFragment::onSaveError));
    }

    /**
     * The subscriber opens the composer only when a file was produced and the context is non-null.
     */
    private void shareQrPhoto(final Context context, final View qrView) {
        Callable<NullableOptional<File>> renderOp = () -> renderQrBitmap(qrView, context);
        LoggingSubscriber<NullableOptional<File>> subscriber = new LoggingSubscriber<NullableOptional<File>>() {
            @Override
            public void onSuccess(NullableOptional<File> output) {
                if (output.isPresent() && context != null) {
                    QrCodeImages.openComposer(context, output.get());
                }
            }
        };
        disposables.add(BackgroundExecutor.execute(renderOp, subscriber));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getContext();
        AppState appState = AppState.get(getOwner());
        user = appState.getUser();
        actionSheet = new ActionSheetPresenter(context);
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops pending save or share work from delivering results to a
        // destroyed fragment.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(QrLayoutIds.fragment_qr_profile, null);
    }

    /**
     * Builds a two-item sheet, save then tweet photo; the context is read now and reused when the
     * share item is picked.
     */
    public void showQrActions() {
        final Context context = getContext();
        actionSheet.show(ActionList
                .of(new ActionItem(U1(PositiveLabelRes.save),
                        () -> onSaveClick()), new ActionItem[]{new ActionItem(U1(ComposeStringIds.tweet_photo), () -> onTweetPhotoClick(context))}));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // qrCodeView is first assigned here, and the click and long-press handlers below rely on
        // it.
        qrCodeView = view.findViewById(QrViewIds.qr_code);
        qrCodeView.setUser(user);
        ViewUtils.setOnLongClickListener(qrCodeView, v -> onLongPress(v));
        qrCodeView.setOnClickListener((v -> refreshQrCode(v)));
    }
}
