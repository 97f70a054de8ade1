/*
 * A result fetcher whose parser reads the string at result, legacy, profile_image_url_https.
 */
package unnamed

class ProfileImageUrlParser : ResultFetcherBase<String?>(
    JsonPathParser(
        String::class.java,
        "result",
        "legacy",
        "profile_image_url_https"
    )
)
