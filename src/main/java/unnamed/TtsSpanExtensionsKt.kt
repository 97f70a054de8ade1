/*
 * Converts TTS annotations into Android TtsSpan objects, turning verbatim annotations into
 * verbatim spans of their text.
 */
package unnamed

import android.text.style.TtsSpan

fun TtsAnnotation.toTtsSpan(): TtsSpan =
    when (this) {
        is VerbatimTtsAnnotation -> toVerbatimTtsSpan()
    }

fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan =
    TtsSpan
        .VerbatimBuilder(text)
        .build()
