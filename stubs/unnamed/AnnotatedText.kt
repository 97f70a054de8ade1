// Stand-in: Compose UI's AnnotatedString under the restored name AnnotatedText that Kotlin files in unnamed use (a typealias).
package unnamed

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
