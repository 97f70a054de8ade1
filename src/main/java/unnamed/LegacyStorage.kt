/*
 * Parses DMSearchMessageInfo from the JSON value under the "legacy" path.
 */
package unnamed

object LegacyStorage : JsonPathParser<DMSearchMessageInfo>(DMSearchMessageInfo::class.java, arrayOf("legacy"))
