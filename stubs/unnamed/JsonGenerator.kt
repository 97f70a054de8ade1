// Stands in for Jackson's com.fasterxml.jackson.core.JsonGenerator under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias JsonGenerator = com.fasterxml.jackson.core.JsonGenerator
