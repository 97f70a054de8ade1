/*
 * Enumerates five content kinds, each paired with a private lowercase name.
 */
package unnamed

enum class ContentType(private val typeName: String) {
    TEXT("text"),

    IMAGE("image"),

    CAMERA("camera"),

    GALLERY("gallery"),

    TWEET("tweet")
}
