/*
 * Builds OCR components by creating a fresh OcrComponentFactory proxy on each call and delegating
 * to its default implementations: one returns a text recognition controller for a context and
 * error reporter, the other an ImageRenderer.
 */
package unnamed;

import android.content.Context;
import dagger.Lazy;

public final class ComponentProviders {

    public static TextRecognitionController createController(Context context, ErrorReporter errorReporter) {
        OcrComponentFactory factory = ProxyFactory.createProxy(OcrComponentFactory.class);
        return OcrComponentFactory.DefaultImpls.createTextRecognizer(factory, context, errorReporter);
    }

    /**
     * Both recognizers arrive as Lazy, so neither is created here, and any choice between them is
     * left to createOcrExtractor.
     */
    public static ImageRenderer createRepository(PlayServicesChecker playServicesChecker,
                                                        Lazy<ImageTextRecognizer> imageRecognizerProvider,
                                                        Lazy<NoTextRecognizer> noRecognizerProvider) {
        OcrComponentFactory factory = ProxyFactory.createProxy(OcrComponentFactory.class);
        return OcrComponentFactory.DefaultImpls.createOcrExtractor(factory, playServicesChecker, imageRecognizerProvider, noRecognizerProvider);
    }

}
