/*
 * Supplies a default title view configuration with empty text, which implementers may override.
 */
package unnamed

interface EmptyStateProvider3 {

    fun createDefault(): TitleViewConfiguration =
        TitleViewConfiguration(TextSource.fromString(""))

}
