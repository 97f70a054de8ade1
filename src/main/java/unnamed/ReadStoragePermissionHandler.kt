/*
 * Lets the user pick a JSON file from device storage, requesting read-storage permission first
 * when it is missing, and reports the outcome as intents. A PickFile effect starts the flow. If
 * the permission is absent, a request goes out through permissionResults, and a result with no
 * denied permissions opens the document picker. The picker's answer comes back through
 * resultObservable, matched by requestCode, and becomes AssetSelected or Resume on the intents
 * subject. Both subscriptions are set up once in init.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.twitter.permissions.PermissionContentViewResult
import io.reactivex.disposables.CompositeDisposable
import unnamed.PublishSubject

class ReadStoragePermissionHandler(
    private val activity: Activity,
    navigator: ContentViewNavigator<*>,
    resultObservable: EventSource<ActivityResultEvent>,
    releaseCompletable: CompletableAction
) : MviView<MediaViewState, BrandedLikePreviewIntent, BrandedLikeEffect> {
    private val permissionResults = navigator.registerForResult(
        PermissionContentViewResult::class.java,
        ResultParser.of(PermissionContentViewResult::class.java)
    )
    private val intents: PublishSubject<BrandedLikePreviewIntent> = PublishSubject.create()
    /**
     * Only activity results that carry this code are treated as picker answers; all others are
     * filtered out.
     */
    private val requestCode: Int = 12

    init {
        // The composite's dispose is handed to releaseCompletable, so both subscriptions end
        // together when it is invoked.
        releaseCompletable.subscribe(CompositeDisposable().apply {
            add(
                permissionResults
                    .observeResult()
                    .filter { it.hasNoDeniedPermissions() }
                    .subscribe { launchFilePicker() }
            )
            add(
                resultObservable.observe()
                    .filter { it.requestCode == requestCode }
                    .subscribe {
                        if (it.resultCode == Activity.RESULT_OK) {
                            // The selected document's Uri is null when the result Intent carries
                            // none, and it is passed along as is.
                            intents.onNext(BrandedLikePreviewIntent.AssetSelected(it.data?.data))
                        } else {
                            intents.onNext(BrandedLikePreviewIntent.Resume)
                        }
                    }
            )
        }::dispose)
    }

    private fun checkPermissionAndPickFile() {
        val readStoragePermission = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionResults.cancel(
                PermissionRequestArgs.forPermissions(
                    activity.getString(ResourceIds25.LOADING_TEXT),
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).build()
            )
        } else launchFilePicker()
    }

    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/json"
        }
        val chooser = Intent.createChooser(intent, "Choose a lottie json file")
        activity.startActivityForResult(chooser, requestCode)
    }

    override fun handleEffect(effect: BrandedLikeEffect) {
        when (effect) {
            is BrandedLikeEffect.PickFile -> checkPermissionAndPickFile()
        }
    }

    override fun renderState(state: MediaViewState) {

    }

    override fun getIntents(): PublishSubject<BrandedLikePreviewIntent> = intents
}
