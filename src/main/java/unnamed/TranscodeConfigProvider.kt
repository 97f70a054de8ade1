/*
 * Default method that builds a new enabled DispatcherHolder on each call.
 */
package unnamed

interface TranscodeConfigProvider {

    fun createDefault(): DispatcherHolder {
        return DispatcherHolder.Builder()
            .setEnabled(true)
            .build()
    }
}
