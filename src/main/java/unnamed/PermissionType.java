/*
 * Lists permission kinds, each with a fixed camelCase string in value, such as geoLocation for
 * GEO_LOCATION.
 */
package unnamed;

public enum PermissionType {
    ADDRESSBOOK("addressBook"),
    GEO_LOCATION("geoLocation"),
    PUSH_NOTIFICATION("pushNotification"),
    CAMERA("camera"),
    MICROPHONE("microphone"),
    MEDIA_GALLERY("mediaGallery"),
    ALLOW_AD_TRACKING("allowAdTracking");

    public final String value;

    PermissionType(String value) {
        this.value = value;
    }
}
