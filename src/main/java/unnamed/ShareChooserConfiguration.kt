/*
 * Holds two share-chooser flags, showing the DM intent by default and not marked as from a
 * service. A builder with the same defaults offers setters that return the builder for chaining.
 */
package unnamed

public data class ShareChooserConfiguration(
  val showDmIntent: Boolean = true,
  val fromService: Boolean = false
) {
  class ShareChooserConfigurationBuilder : Builder<ShareChooserConfiguration>() {
    private var showDmIntent = true
    private var fromService = false

    fun setShowDmIntent(showDmMessageIntent: Boolean): ShareChooserConfigurationBuilder {
      showDmIntent = showDmMessageIntent
      return this
    }

    fun setFromService(fromService: Boolean): ShareChooserConfigurationBuilder {
      this.fromService = fromService
      return this
    }

    /**
     * Copies the builder's current flag values into a new configuration.
     */
    override fun createInstance(): ShareChooserConfiguration {
      return ShareChooserConfiguration(showDmIntent, fromService)
    }
  }
}
