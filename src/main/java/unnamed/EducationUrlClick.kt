package unnamed

/** A link in the trusted friends education sheet was tapped. */
data class EducationUrlClick(val url: String)
