package unnamed

import android.content.Context
import javax.inject.Provider

interface OcrComponentFactory {
    fun createOcrExtractor(
        playServicesUtil: PlayServicesChecker,
        mlKitExtractor: Provider<ImageTextRecognizer>,
        emitsNoTextExtractor: Provider<NoTextRecognizer>
    ): OcrTextExtractor = when {
        // ML Kit is used only with the switch on and Play Services available; otherwise text
        // extraction yields none.
        FeatureSwitches.getInstance().isEnabled("mlkit_ocr_enabled") &&
        playServicesUtil.isAvailable -> mlKitExtractor.get()
        else -> emitsNoTextExtractor.get()
    }

    /**
     * ML Kit needs to be manually initialized. If that succeeds, it was not initialized yet and we report it.
     * An IllegalStateException other than the already initialized one is reported as well.
     */
    private fun makeInitializeMlKit(applicationContext: Context, crashLogger: ErrorReporter) {
        try {
            ContextHelper.initialize(applicationContext)
            // Reaching this line means initialize did not throw, so ML Kit had not been
            // initialized yet.
            crashLogger.report(IllegalStateException("MlKitContext has not been initialized; had to manually init."))
        } catch (ise: IllegalStateException) {
            if (!isUnexpectedInitError(ise)) {
                return
            }

            crashLogger.report(ise)
        }
    }

    private fun isUnexpectedInitError(ise: IllegalStateException): Boolean {
        // An exception without a message is treated as expected and is not reported.
        val ref: String = ise.message ?: return false

        return !ref.contains("MlKitContext is already initialized")
    }

    fun createTextRecognizer(context: Context, errorReporter: ErrorReporter): TextRecognizer {
        // Must run before getClient so that ML Kit is initialized.
        makeInitializeMlKit(context, errorReporter)

        return TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }
}
