/*
 * Creates the default state, always building DefaultState with the value 6.
 */
package unnamed

/**
 * Provides the [DefaultState].
 */
interface ConfigProvider9
{
    object Defaults
    {
        fun create(configProvider: ConfigProvider9): DefaultState
        {
            return DefaultState(6);
        }
    }
}
