/*
 * Produces copies of a throwable, either through its own createCopy or through a copier picked per
 * class by reflection. findCopier accepts a class only when its instance field count equals
 * Throwable's. It then builds a copier from the first supported public constructor. Copiers return
 * null instead of throwing.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

/**
 * Counted once at load. A failure gives -1, which can never equal a successful count, so it
 * rejects every class.
 */
private val throwableFieldCount: Int = safeInstanceFieldCount(Throwable::class.java, -1)

/**
 * Fixed at load; a throwable raised while choosing falls back to PlainExceptionMapper.
 */
private val recoveryFactory = try {
    if (IS_ANDROID) {
        PlainExceptionMapper
    } else {
        ThrowableCtorCache
    }
} catch (e: Throwable) {
    PlainExceptionMapper
}

fun exceptionCopier(cls: Class<*>): (Throwable) -> Throwable? = findCopier(cls)

private fun findCopier(cls: Class<*>): (Throwable) -> Throwable? {
    val nullCopier: (Throwable) -> Throwable? = NullExceptionCopier

    // A subclass that adds one instance field counts one more than Throwable. It gets the null
    // copier, since a copy built from message and cause would lose that field.
    if (throwableFieldCount != safeInstanceFieldCount(cls, 0)) {
        return nullCopier
    } else {
        // Constructors with the most parameters are tried first
        for (constructor in cls.constructors.sortedWith { first, second ->
            compareValues(second.parameterTypes.size, first.parameterTypes.size)
        }) {
            // For a class with both (String) and (String, Throwable) constructors, the
            // two-argument one wins. A null result means the shape is unsupported, and the next
            // constructor is tried.
            createCopierFromConstructor(constructor)?.let { return it }
        }

        return nullCopier
    }
}

private fun createCopierFromConstructor(constructor: Constructor<*>): ((Throwable) -> Throwable?)? {
    var copier: ((Throwable) -> Throwable?)? = null

    when (constructor.parameterTypes.size) {
        // The copy has no message and takes the original as its cause. If initCause throws, this
        // copier yields null.
        0 -> {
            copier = object : (Throwable) -> Throwable? {
                override fun invoke(e: Throwable): Throwable? {
                    return try {
                        (constructor.newInstance() as Throwable).apply { initCause(e) }
                    } catch (e2: Throwable) {
                        null
                    }
                }
            }
        }

        1 -> {
            val paramType = constructor.parameterTypes[0]
            when {
                paramType == Throwable::class.java -> {
                    copier = object : (Throwable) -> Throwable? {
                        override fun invoke(e: Throwable): Throwable? {
                            return try {
                                constructor.newInstance(e) as Throwable
                            } catch (e2: Throwable) {
                                null
                            }
                        }
                    }
                }
                paramType == String::class.java -> {
                    copier = object : (Throwable) -> Throwable? {
                        override fun invoke(e: Throwable): Throwable? {
                            return try {
                                return (constructor.newInstance(e.message) as Throwable).apply { initCause(e) }
                            } catch (e2: Throwable) {
                                return null
                            }
                        }
                    }
                }
            }
        }

        2 -> {
            // Only the (String, Throwable) order is accepted. Other two-parameter shapes, and
            // constructors with three or more parameters, leave the copier null.
            if (constructor.parameterTypes[0] == String::class.java && constructor.parameterTypes[1] == Throwable::class.java) {
                copier = object : (Throwable) -> Throwable? {
                    override fun invoke(e: Throwable): Throwable? {
                        return try {
                            return constructor.newInstance(e.message, e) as Throwable
                        } catch (e2: Throwable) {
                            null
                        }
                    }
                }
            }
        }
    }
    return copier
}

/**
 * Walks up the superclass chain until null, so inherited non-static fields count too.
 */
private fun countInstanceFields(cls: Class<*>, accumulator: Int): Int {
    var acc = accumulator
    var current: Class<*>? = cls
    do {
        current!!.declaredFields.count { field ->
            !Modifier.isStatic(field.modifiers)
        }.let { acc += it }
        current = current!!.superclass
    } while (current != null)
    return acc
}

/**
 * The check runs outside the try, so only failures during counting become defaultValue.
 */
private fun safeInstanceFieldCount(cls: Class<*>, defaultValue: Int): Int {
    ClassChecks.check(cls)
    return try {
        countInstanceFields(cls, 0)
    } catch (e: Throwable) {
        defaultValue
    }
}

/**
 * Creates a copy of [exception], or null if the exception cannot be copied.
 */
fun <E : Throwable> copyException(exception: E): E? {
    // If the throwable's own copy fails, the result is null and recoveryFactory is not consulted.
    if (exception is SelfThrowable) {
        try {
            @Suppress("UNCHECKED_CAST")
            return exception.createCopy() as E
        } catch (e: Throwable) {
            return null
        }
    }
    @Suppress("UNCHECKED_CAST")
    return recoveryFactory.getMapper(exception.javaClass).invoke(exception) as E?
}
