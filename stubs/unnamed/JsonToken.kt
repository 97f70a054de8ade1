// Stands in for Jackson's com.fasterxml.jackson.core.JsonToken under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias JsonToken = com.fasterxml.jackson.core.JsonToken
