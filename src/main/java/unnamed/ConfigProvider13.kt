/*
 * getConfig returns defaultExecutorProvider() unless an implementer overrides it.
 */
package unnamed

interface ConfigProvider13 {

    fun getConfig(): ExecutorProvider = defaultExecutorProvider()
}
