/*
 * Forwards every back press to the dispatcher's onBack and always reports it as consumed.
 */
package unnamed

class BusinessHoursBackHandler(
    private val businessHoursActionDispatcher: BusinessHoursActionDispatcher
) : BackPressListener<Any> {
    override fun onBackPressed(): Boolean {
        businessHoursActionDispatcher.onBack()
        return true
    }
}
