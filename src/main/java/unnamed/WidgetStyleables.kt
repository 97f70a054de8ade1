/*
 * Exposes R's DownscaleAutoFittingTextView styleable array and its fittingStrategy index as static
 * fields for Java callers.
 */
package unnamed

/** The widgets' styleable attributes (R.styleable; res/values/pairs-t.xml). */
object WidgetStyleables {
    @JvmField val DownscaleAutoFittingTextView: IntArray = R.styleable.DownscaleAutoFittingTextView
    @JvmField val DownscaleAutoFittingTextView_fittingStrategy = R.styleable.DownscaleAutoFittingTextView_fittingStrategy
}
