// Stand-in: Compose UI's TextFieldValue (text and selection) under the restored name TextInputValue that Kotlin files in unnamed use (a typealias).
package unnamed

typealias TextInputValue = androidx.compose.ui.text.input.TextFieldValue
