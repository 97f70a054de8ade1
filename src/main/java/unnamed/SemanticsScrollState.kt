package unnamed

class SemanticsScrollState(
    val semanticsNodeId: Int,
    private val allScopes: List<SemanticsScrollState>,

    var oldXValue: Float?,
    var oldYValue: Float?,

    var horizontalScrollAxisRange: aky?,
    var verticalScrollAxisRange: aky?
) : Validatable {

    /**
     * Valid only while allScopes holds this instance. Equality is not overridden here, so the
     * check is by identity.
     */
    override val isValid: Boolean
        get() = allScopes.contains(this)
}
