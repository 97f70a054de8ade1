package com.twitter.ui.widget

import android.view.View

/**
 * Fits the line spacing of [textView], starting from its current value, once it is about to be
 * drawn.
 */
class LineSpacingFitRunnable(
    private val view: View,
    private val textView: DownscaleAutoFittingTextView
) : Runnable {
    /**
     * The decrease floor is relative to the spacing set when this runs.
     */
    override fun run() {
        DownscaleAutoFittingTextView.applyLineSpacing(
            textView,
            textView.lineSpacingExtra
        )
    }
}
