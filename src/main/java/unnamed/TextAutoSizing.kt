package unnamed

import android.widget.TextView

/** Lets a text view shrink its text, from its size down to a smallest size in steps, to fit its bounds. */
object TextAutoSizing {

    fun setUniformWithConfiguration(textView: TextView, minTextSize: Int, maxTextSize: Int, stepGranularity: Int, unit: Int) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, unit)
    }
}
