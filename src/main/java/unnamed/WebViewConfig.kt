package unnamed

/** A web view screen's settings: its mode, whether it shows a toolbar and runs JavaScript. */
class WebViewConfig private constructor(builder: Builder) {
    val mode: WebViewMode = builder.mode
    val showToolbar: Boolean = builder.showToolbar
    val javaScriptEnabled: Boolean = builder.javaScriptEnabled

    class Builder {
        internal var mode = WebViewMode.DEFAULT
        internal var showToolbar = true
        internal var javaScriptEnabled = false

        fun setMode(mode: WebViewMode) = apply { this.mode = mode }
        fun setShowToolbar(showToolbar: Boolean) = apply { this.showToolbar = showToolbar }
        fun setJavaScriptEnabled(enabled: Boolean) = apply { this.javaScriptEnabled = enabled }
        fun build() = WebViewConfig(this)
    }
}
