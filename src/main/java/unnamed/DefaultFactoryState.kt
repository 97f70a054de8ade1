/*
 * Passes the factory that produces the default value straight to DefaultValueHolder, adding
 * nothing.
 */
package unnamed

class DefaultFactoryState<T>(
    defaultFactory: () -> T
) : DefaultValueHolder<T>(defaultFactory)
