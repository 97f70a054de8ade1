// Stands in for Jackson's com.fasterxml.jackson.core.JsonParser under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias JsonParser = com.fasterxml.jackson.core.JsonParser
