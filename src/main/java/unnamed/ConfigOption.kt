package unnamed

/** A screen option that a graph's options name (`Graph.Builder.setOption`). */
enum class ConfigOption {
    WEB_VIEW
}
