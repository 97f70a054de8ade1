package unnamed

/**
 * The option presets that a screen's graph options (Graph) start from; the settings screens' graphs
 * name SETTINGS (Graph.Builder.setPreset).
 */
enum class BuilderPresets {
    SETTINGS
}
