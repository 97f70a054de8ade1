/*
 * Holds an immutable canvas transform: translation, scale, rotation and an optional forced aspect
 * ratio. Its serializer writes these as four doubles followed by a nullable float.
 */
package unnamed

import java.io.IOException

data class ComposerTransform(
    val translationX: Double,
    val translationY: Double,
    val scale: Double,
    val rotation: Double,
    val forcedAspectRatio: Float? = null
) {

    object Serializer : ObjectSerializer<ComposerTransform>() {

        /**
         * Reads must follow the exact order of serializeObject. versionNumber is ignored, so every
         * version is read with the same layout.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeObject(input: ObjectInput2, versionNumber: Int): ComposerTransform {
            return ComposerTransform(
                translationX = input.readDouble(),
                translationY = input.readDouble(),
                scale = input.readDouble(),
                rotation = input.readDouble(),
                forcedAspectRatio = input.readNullableObject(ClassRefs.floatSerializer)
            )
        }

        @Throws(IOException::class)
        override fun serializeObject(output: ObjectOutput2<out ObjectOutput2<*>>, overlay: ComposerTransform) {
            output.writeDouble(overlay.translationX)
            output.writeDouble(overlay.translationY)
            output.writeDouble(overlay.scale)
            output.writeDouble(overlay.rotation)
            // Written with the nullable writer, so a missing aspect ratio round-trips as null.
            output.writeNullableObject(overlay.forcedAspectRatio, ClassRefs.floatSerializer)
        }
    }
}
