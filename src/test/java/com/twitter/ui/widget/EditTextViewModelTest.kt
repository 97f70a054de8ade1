/*
 * Checks that EditTextViewModel publishes text on textStream() and effects(), and that both
 * streams complete once the CompletableSubject wrapped in ReleaseCompletable completes.
 */
package com.twitter.ui.widget

import io.reactivex.subjects.CompletableSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ComposerAction
import unnamed.ReleaseCompletable
import unnamed.TextInputEvent

class EditTextViewModelTest {

    @Test
    fun textChangedIntentUpdatesTheStateUntilReleased() {
        val release = CompletableSubject.create()
        val viewModel = EditTextViewModel(ReleaseCompletable(release))
        val texts = viewModel.textStream().test()
        val effects = viewModel.effects().test()

        viewModel.processIntent(TextInputEvent.TextChanged("hello"))
        viewModel.onTextChanged("hello")
        viewModel.onTextChanged(null)

        // The null passed to onTextChanged comes out as an empty string, and the only effect
        // recorded is UpdateText with empty text.
        assertEquals(listOf("", "hello", ""), texts.values())
        assertEquals(listOf(ComposerAction.UpdateText("")), effects.values())

        release.onComplete()
        // Completing the release subject terminates both streams.
        assertTrue(texts.isTerminated)
        assertTrue(effects.isTerminated)
    }
}
