package unnamed

/** What the trusted friends education sheet asks its host to do. */
sealed class EducationIntent {
    /** Open the tapped link. */
    data class Url(val url: String) : EducationIntent()
}
