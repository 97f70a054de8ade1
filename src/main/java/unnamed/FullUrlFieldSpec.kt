/*
 * Reads the "full_url" path from JSON as a String.
 */
package unnamed

class FullUrlFieldSpec : JsonPathParser<String>(String::class.java, *arrayOf("full_url"))
