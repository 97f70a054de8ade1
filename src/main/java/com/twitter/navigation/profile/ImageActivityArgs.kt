package com.twitter.navigation.profile

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The full-screen image of an address, as its callers open it: the image and the text that Share sends,
 * cropped to a circle where they ask for it (an avatar). It travels as its base's fields, which the
 * screen reads.
 */
@Serializable(with = ImageActivityArgs.Serializer::class)
class ImageActivityArgs @JvmOverloads constructor(
    mediaUri: Uri,
    imageUrl: String,
    useCircularImage: Boolean = false
) : BaseImageActivityArgs(mediaUri, imageUrl = imageUrl, useCircularImage = useCircularImage) {

    object Serializer : KSerializer<ImageActivityArgs> {
        private val base = BaseImageActivityArgs.serializer()

        override val descriptor = base.descriptor

        override fun serialize(encoder: Encoder, value: ImageActivityArgs) =
            encoder.encodeSerializableValue(base, value)

        override fun deserialize(decoder: Decoder): ImageActivityArgs =
            decoder.decodeSerializableValue(base).let {
                ImageActivityArgs(it.mediaUri, it.imageUrl ?: it.mediaUri.toString(), it.useCircularImage)
            }
    }
}
