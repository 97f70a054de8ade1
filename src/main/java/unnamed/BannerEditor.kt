/*
 * Turns results from an image-editing flow into banner edit events, and starts that flow for an
 * avatar or a banner. The init block subscribes to cropAttachmentStarter's results, maps each one
 * to an EditBannerEvent and hands it to the dispatcher. The subscription is kept in bag and
 * released when the results stream completes or when releaseCompletable completes. editAvatar and
 * editBanner differ only in crop ratio and subheader text, and both go through EditImageLauncher.
 */
package unnamed

import android.app.Activity
import androidx.annotation.StringRes

import com.twitter.navigation.media.EditImageActivityResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * Allows the user to crop/edit their community's banner photo.
 */
class BannerEditor(
    cropAttachmentStarter: AsyncResultHandler<EditImageArgs, EditImageActivityResult>,
    editBannerDispatcher: EditBannerEventRelay,
    private val errorReporter: ErrorReporter,
    private val releaseCompletable: CompletableAction,
    private val editImageLauncher: EditImageLauncher
) {

    private val dispatcher = editBannerDispatcher
    private val disposables = CompositeDisposable()

    // Holds the results subscription so that it can be released when the result stream
    // completes or when the release action completes.
    private val bag = DisposableHolder()

    init {
        // When the release action completes, everything in disposables is disposed and the
        // results subscription is released.
        releaseCompletable.onCompleteRun(this::disposeOnRelease)

        cropAttachmentStarter.observeResults()
            .doOnComplete(DisposeRunnable(bag))
            .subscribe {
                // Each result produces one accept call: Idle becomes Dismissed, and a Success that
                // carries no editable image is reported to errorReporter and also becomes
                // Dismissed.
                dispatcher.accept(
                    when (it) {
                        is Result3.Idle -> EditBannerEvent.Dismissed

                        is Result3.Success -> {
                            val editableImage = it.value.getEditableImage()
                            if (editableImage != null) {
                                EditBannerEvent.OnAttachmentCropped(editableImage)
                            } else {
                                errorReporter.report(RuntimeException("communities cropping banner failed"))
                                EditBannerEvent.Dismissed
                            }
                        }
                    }
                )
            }
            .apply(bag::set)
    }

    /**
     * This is the completion hook for the results stream, so bag drops the subscription once no
     * more results can arrive.
     */
    private class DisposeRunnable(private val bag: DisposableHolder) : Action {
        override fun run() {
            bag.release()
        }
    }

    /**
     * This runs when releaseCompletable completes. bag may already have been released by
     * DisposeRunnable if the results stream completed first.
     */
    private fun disposeOnRelease() {
        disposables.dispose()
        bag.release()
    }

    private fun launchEditor(
        image: EditableImage,
        cropRatio: Float,
        @StringRes headerRes: Int,
        @StringRes subheaderRes: Int
    ) = editImageLauncher.launch(image, cropRatio, headerRes, subheaderRes)

    /**
     * Forces a crop ratio of 2.5 with the image crop subheader, while editBanner forces 1 with the
     * banner crop subheader.
     */
    fun editAvatar(image: EditableImage) =
        launchEditor(image, 2.5f, ButtonStyles.cropHeaderText, ButtonStyles.imageCropSubheaderText)

    fun editBanner(bannerImage: EditableImage) = launchEditor(
        bannerImage,
        1f,
        ButtonStyles.cropHeaderText,
        ButtonStyles.bannerCropSubheaderText
    )

    class EditImageLauncher(
        private val activity: Activity,
        private val cropAttachmentStarter: AsyncResultHandler<EditImageArgs, EditImageActivityResult>
    ) {
        // Builds EditImageArgs with the forced ratio, zoom left enabled and the grid shown, with
        // the header texts resolved from string resources through the activity. It then passes
        // these arguments to cropAttachmentStarter.cancel.
        fun launch(
            editableImage: EditableImage,
            forceCropRatio: Float,
            @StringRes headerTextRes: Int,
            @StringRes subheaderTextRes: Int
        ) = cropAttachmentStarter.cancel(
            EditImageArgs.newBuilder()
                .setEditableImage(editableImage)
                .setForceCropRatio(forceCropRatio)
                .setEditorType(2)
                .setDisableZoom(false)
                .setHeaderText(activity.getString(headerTextRes))
                .setSubheaderText(activity.getString(subheaderTextRes))
                .setShowGrid(true)
                .build()
        )
    }

    companion object
}
