/*
 * Holds only an empty private object, which nothing outside its file can see.
 */
package unnamed

private object Placeholder25
