/*
 * Maps a ProfileSource into a Profile by copying its getters field by field.
 */
package unnamed

internal fun ProfileSource.toProfile(): Profile {
    return this.mapFields()
}

/**
 * isSocialContext and translatorType are always false here, whatever the source holds.
 */
private fun ProfileSource.mapFields() = Profile(
    isSocialContext = false,
    id = this.getId(),
    name = this.getName(),
    screenName = this.getScreenName(),
    promotedContent = this.getPromotedContent(),
    actionSource = this.getActionSource(),
    infoAction = this.getInfoAction(),
    iosIdKey = this.getIosIdKey(),
    translatorType = false,
    userData = this.getProfileUserData(),
    latentProfileData = this.getLatentProfileData(),
    scribeAssociation = this.getScribeAssociation(),
)
