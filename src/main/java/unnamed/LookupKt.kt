/*
 * Extension lookups that fetch StoredPage and SocialContext from a ComponentGraph through
 * findComponent.
 */
package unnamed

fun ComponentGraph.resolveStoredPage(): StoredPage = findComponent(this, StoredPage::class.java, null)

fun ComponentGraph.resolveSocialContext(): SocialContext = findComponent(this, SocialContext::class.java, null)
