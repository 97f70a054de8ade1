/*
 * A configuration with no items whose minimum and maximum are both zero.
 */
package unnamed

object EmptyConfig : Config {
    override fun getItems(): List<ConfigItem> = emptyList()

    override fun getMinimum(): Int = 0

    override fun getMaximum(): Int = 0
}
