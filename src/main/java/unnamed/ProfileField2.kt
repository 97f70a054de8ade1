/*
 * Profile fields, each with a display name that toString returns.
 */
package unnamed

enum class ProfileField2 constructor(
    /**
     * Serialized name associated to each field.
     */
    private val serializedName: String
) {
    ProfilePicture("Profile picture"),
    BannerPicture("Banner picture"),
    Email("Email"),
    Bio("Bio"),
    Location("Location"),
    TwoFactor("Two-factor");

    /**
     * Returns the serialized name, so TwoFactor prints as "Two-factor".
     */
    override fun toString() = serializedName
}
