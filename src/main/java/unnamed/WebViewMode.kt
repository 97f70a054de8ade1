package unnamed

/** How a web view screen shows its page. */
enum class WebViewMode {
    DEFAULT
}
