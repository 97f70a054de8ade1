package unnamed

/**
 * The reference to a Kotlin property which can be called to get the property's value.
 */
public abstract class ReflectiveProperty(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.d(
    receiver, owner, name, signature, flags
), DelegatedValue {

    /**
     * Resolved through ReflectionHelper, so the factory it chose decides the result.
     */
    override fun computeReflected(): ReflectiveCallable = ReflectionHelper.propertyReferenceType(this)

    /**
     * Invoking the reference reads the property's value.
     */
    override fun invoke(): Any? = get()
}
