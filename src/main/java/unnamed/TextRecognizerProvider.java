/*
 * Static factory that returns a TextRecognitionClient for the given options, reached through wgo
 * with an ML Kit internal class.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public class TextRecognizerProvider {

    public static TextRecognitionClient createTextRecognizer(@RecentlyNonNull TextRecognitionOptions options) {
        return wgo.c().a(com.google.mlkit.vision.text.internal.j.class).a(options);
    }

}
