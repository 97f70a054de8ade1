/*
 * Models a timeline button that opens a URL, either as text or as an icon with an accessibility
 * label, and serializes both kinds. Each subclass's companion object is its serializer: write
 * emits the fields in a fixed order and read consumes them in that same order to rebuild the
 * button. The outer Serializer registers both companions, so a button of either kind can be
 * written and read back as its own subclass. Equality and hashing compare field values.
 */
package unnamed

import java.io.IOException

sealed class TimelineButton private constructor(open val url: TimelineUrl) {
    class TextButton(val buttonText: String, override val url: TimelineUrl) : TimelineButton(url) {

        companion object : ObjectSerializer<TextButton>() {

            @Throws(IOException::class)
            override fun write(output: SerializerOutput<*>, button: TextButton) {
                // Field order must match read below: text first, then the URL.
                output.writeString(button.buttonText)
                output.writeObject(button.url, TimelineUrl.SERIALIZER)
            }

            @Throws(IOException::class, ClassNotFoundException::class)
            override fun read(input: SerializerInput, versionNumber: Int): TextButton {
                return TextButton(
                    input.readNotNullString(),
                    input.readNotNullObject(TimelineUrl.SERIALIZER),
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextButton) return false

            if (buttonText != other.buttonText) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonText.hashCode()
            // The hash uses the same fields that equals compares, so equal buttons always hash
            // equally.
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Text(buttonText=$buttonText, url=$url)"
        }
    }

    class IconButton(val buttonIcon: IconType, val accessibilityLabel: String, override val url: TimelineUrl) : TimelineButton(url) {

        companion object : ObjectSerializer<IconButton>() {

            @Throws(IOException::class)
            override fun write(
                output: SerializerOutput<*>,
                button: IconButton,
            ) {
                // The icon is stored by its name and restored through IconType.parse, so stored
                // data depends on the icon names.
                output.writeString(button.buttonIcon.name)
                output.writeString(button.accessibilityLabel)
                output.writeObject(button.url, TimelineUrl.SERIALIZER)
            }

            @Throws(IOException::class, ClassNotFoundException::class)
            override fun read(input: SerializerInput, versionNumber: Int): IconButton {
                // Arguments are read in write order: icon name, accessibility label, then URL.
                return IconButton(
                    IconType.parse(input.readNotNullString()), input.readNotNullString(),
                    input.readNotNullObject(TimelineUrl.SERIALIZER)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IconButton) return false

            if (buttonIcon != other.buttonIcon) return false
            if (accessibilityLabel != other.accessibilityLabel) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonIcon.hashCode()
            result = 31 * result + accessibilityLabel.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon(buttonIcon=$buttonIcon, accessibilityLabel=$accessibilityLabel, url=$url)"
        }
    }

    companion object {
        // Serializer for any button type, picked by the button's class.
        @JvmStatic
        val Serializer: ValueSerializer<TimelineButton> by lazy {
            DisplayTypeSerializer.of(
                RegistryEntryFactory.entry(TextButton::class.java, TextButton),
                RegistryEntryFactory.entry(IconButton::class.java, IconButton),
            )
        }
    }
}
