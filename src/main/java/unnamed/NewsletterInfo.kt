/*
 * Holds a newsletter's title and description, and an author that may be null.
 */
package unnamed

data class NewsletterInfo(val title: String, val description: String, val author: String?)
