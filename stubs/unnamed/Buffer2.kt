// Stands in for Okio's okio.Buffer under the name Buffer2 that the app's copies of Okio's Sink and Source (ByteSink, ReadableSource, DelegatingSource) use.
package unnamed

typealias Buffer2 = okio.Buffer
