/*
 * Builds a fresh guide request on each get(), always asking for page configuration.
 */
package unnamed

import javax.inject.Provider

class GuideRequestProvider(private val fragmentArgs: GuideFragmentArgs) : Provider<ServiceHandle> {

  override fun get(): ServiceHandle {
    val request = RequestBuilder()
        .path("/2/guide.json")
        .bool("include_page_configuration", true)
    // initial_tab_id is sent only when normalizing the tab id gives a non-null value.
    TabIds.normalize(fragmentArgs.initialTabId)?.let {
      request.string("initial_tab_id", it)
    }

    return request.build()
  }

  companion object
}
