package unnamed;

/**
 * The kind of advertiser that a user's account is; stored by its name, and NONE for an account that is none.
 */
public enum AdvertiserType {
    NONE
}
