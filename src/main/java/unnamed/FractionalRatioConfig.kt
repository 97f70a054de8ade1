package unnamed

/**
 * Scale config with a fixed ratio and a configured count.
 */
class FractionalRatioConfig : ScaleConfigBase() {
    /**
     * Fixed at 0.25 no matter what count is configured.
     */
    override val ratio: Double
        get() = 1.0 / 4.0

    /**
     * Read once, when the instance is constructed. Later changes to the config are not seen.
     */
    override val count: Int = ConfigSubgraph.get().countConfig().count()

    companion object
}
