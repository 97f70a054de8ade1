/*
 * Models a color toggle as a closed set of states, each carrying whether the dominant color can be
 * selected, and persists them with a versioned serializer. Writing stores the runtime class's
 * qualified name followed by the flag. Reading takes both back in the same order and maps the name
 * to a matching state. The two singleton states always carry true.
 */
package unnamed

import java.io.IOException

sealed class ColorToggleState(val isDominantColorSelectable: Boolean) {
    class EnabledState(isDominantColorSelectable: Boolean) : ColorToggleState(isDominantColorSelectable)
    class DisabledState(isDominantColorSelectable: Boolean) : ColorToggleState(isDominantColorSelectable)
    class PendingState(isDominantColorSelectable: Boolean) : ColorToggleState(isDominantColorSelectable)
    class ActiveState(isDominantColorSelectable: Boolean) : ColorToggleState(isDominantColorSelectable)
    class InactiveState(isDominantColorSelectable: Boolean) : ColorToggleState(isDominantColorSelectable)
    object SelectedState : ColorToggleState(isDominantColorSelectable = true)
    object UnselectedState : ColorToggleState(isDominantColorSelectable = true)

    companion object {
        object StateSerializer : VersionedSerializer<ColorToggleState>() {
            @Throws(IOException::class)
            override fun write(
                output: Output<*>,
                obj: ColorToggleState
            ) {
                // The qualified name identifies the subtype, so renaming or moving a subtype makes
                // earlier written data stop matching in read.
                output.writeString(obj::class.qualifiedName)
                output.writeBoolean(obj.isDominantColorSelectable)
            }

            @Throws(IOException::class)
            override fun read(
                input: Input,
                versionNumber: Int
            ): ColorToggleState? {
                // Must read in write order, string first and then boolean, or the stream is
                // misaligned.
                val name = input.readString()
                val isDominantColorSelectable = input.readBoolean()
                // An unknown name yields null rather than an exception, and versionNumber is not
                // consulted.
                return when (name) {
                    EnabledState::class.qualifiedName -> EnabledState(isDominantColorSelectable)
                    DisabledState::class.qualifiedName -> DisabledState(isDominantColorSelectable)
                    PendingState::class.qualifiedName -> PendingState(isDominantColorSelectable)
                    ActiveState::class.qualifiedName -> ActiveState(isDominantColorSelectable)
                    InactiveState::class.qualifiedName -> InactiveState(isDominantColorSelectable)
                    // Singletons are returned as they are, and the flag read above is discarded.
                    SelectedState::class.qualifiedName -> SelectedState
                    UnselectedState::class.qualifiedName -> UnselectedState
                    else -> null
                }
            }
        }
    }
}
