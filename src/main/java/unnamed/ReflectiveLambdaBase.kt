/*
 * Abstract base that adds no members or state of its own; subclasses pick which of the three
 * parent signatures they construct through.
 */
package unnamed

/**
 * Forwards each of its constructors to the superclass.
 */
internal abstract class ReflectiveLambdaBase : kotlin.jvm.internal.d {
    public constructor() : super()

    public constructor(receiver: Any?) : super(receiver)

    public constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(
        receiver,
        owner,
        name,
        signature,
        flags
    )
}
