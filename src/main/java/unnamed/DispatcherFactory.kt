package unnamed

import java.lang.reflect.InvocationTargetException

/**
 * Factory for a [Dispatcher].
 */
interface DispatcherFactory {
    /**
     * Builds a new [Dispatcher]; [allFactories] holds all available factories.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createDispatcher(allFactories: List<DispatcherFactory?>): Dispatcher

    /**
     * Priority with which this factory is loaded.
     */
    fun getLoadPriority(): Int

    /**
     * Provides a hint to use if an error occurs.
     */
    fun hintOnError(): String
}
