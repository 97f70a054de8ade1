package unnamed;

/**
 * The kind of a user's label; stored by its name.
 */
public enum LabelType {
    AUTOMATED_LABEL,
    GENERIC_BADGE_LABEL,
    GENERIC_INFO_LABEL,
    ELECTIONS_LABEL
}
