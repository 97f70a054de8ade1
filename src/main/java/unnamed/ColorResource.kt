package unnamed

/**
 * Value class, so it is a plain Int at runtime and boxed when used as CountProvider.
 */
@JvmInline
value class ColorResource(override val id: Int) : CountProvider
