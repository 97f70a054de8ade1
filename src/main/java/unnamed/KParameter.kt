package unnamed

/**
 * Describes a parameter of a callable.
 */
interface KParameter : Annotated2 {
    /**
     * Specifies how this parameter is passed.
     */
    val kind: ParameterKind

    /**
     * Nullable, so callers must handle a parameter without a name.
     */
    val name: String?

    val type: EntryListModel

    val isVararg: Boolean

    val isOptional: Boolean

    /**
     * Specifies whether this parameter is a value parameter, an instance parameter, or an extension receiver parameter.
     */
    enum class ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE
    }
}
