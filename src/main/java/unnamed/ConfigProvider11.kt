/*
 * Declares a dependency interface extending ComposeDependencyB that supplies a ConversationPinner.
 */
package unnamed

interface ConfigProvider11 : ComposeDependencyB {
    fun config(): ConversationPinner
}
