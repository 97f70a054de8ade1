/*
 * Stores newsletter names trimmed, ignores blank ones, and trims lookups so surrounding whitespace
 * never affects matching.
 */
package unnamed

class NewsletterSet {
    private val newsletters = mutableSetOf<String>()

    fun containsNewsletter(newsletter: String): Boolean {
        return newsletters.contains(newsletter.trim())
    }

    fun addNewsletter(newsletter: String) {
        if(newsletter.isBlank()) return
        newsletters.add(newsletter.trim())
    }
}
