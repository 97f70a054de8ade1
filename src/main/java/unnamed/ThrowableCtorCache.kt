package unnamed

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

/**
 * A [ClassValue]-based cache of Throwable mapping functions, keyed by exception class.
 */
@IgnoreJRERequirement
private object ThrowableCtorCache: ExceptionMapper() {

    /**
     * ClassValue keeps one value per Class and lets a class be unloaded together with its cached
     * entry.
     */
    private val constructorCache = object : ClassValue<(Throwable) -> Throwable?>() {
        override fun computeValue(type: Class<*>): (Throwable) -> Throwable? {
            throw AbstractMethodError()
        }
    }

    override fun getMapper(type: Class<out Throwable>): (Throwable) -> Throwable? {
        return constructorCache[type]
    }
}
