package unnamed

/**
 * One benefit of an audience-rewards offer: its kind (a [BadgeKind] type name for the known ones)
 * and the server's title and subtitle, shown when the kind has no localized text.
 */
data class BenefitInfo(
    val type: String,
    val title: String,
    val subtitle: String,
)
