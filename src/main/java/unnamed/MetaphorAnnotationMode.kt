/*
 * Three levels of annotation detail: none, simple and verbose.
 */
package unnamed

enum class MetaphorAnnotationMode {
    TWITTER_METAPHORS_ONLY,
    TWITTER_METAPHORS_WITH_SIMPLE_ANNOTATIONS,
    TWITTER_METAPHORS_WITH_VERBOSE_ANNOTATIONS
}
