package unnamed

/**
 * Renders a type parameter with its variance as a string.
 */
class TypeParameterRenderer {
    companion object {
        fun render(typeParameter: TypeParameter) = buildString {
            // Only IN and OUT add a prefix, e.g. "in T"; any other owner gives the bare name.
            when (typeParameter.owner) {
                TimelineSection.IN -> append("in ")
                TimelineSection.OUT -> append("out ")
                else -> {}
            }
            append(typeParameter.name)
        }
    }
}
