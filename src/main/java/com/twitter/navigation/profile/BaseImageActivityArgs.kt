package com.twitter.navigation.profile

import android.net.Uri
import kotlinx.serialization.Serializable
import unnamed.DmInboxContract
import unnamed.UriSerializer

/**
 * The full-screen image's arguments ([com.twitter.profiles.ImageActivity] reads them under this type):
 * the image's address, the address that Open and Share use where it differs, the user that owns the
 * download, the saved file's description, the text that Share sends, whether the image is cropped to
 * a circle, a background colour (0 keeps the theme's) and the action button's label (-1 for none).
 */
@Serializable
open class BaseImageActivityArgs(
    @Serializable(with = UriSerializer::class)
    val mediaUri: Uri,
    @Serializable(with = UriSerializer::class)
    val externalUri: Uri? = null,
    val ownerId: Long = 0,
    val description: String? = null,
    val imageUrl: String? = null,
    val useCircularImage: Boolean = false,
    val backgroundColor: Int = 0,
    val actionLabelResId: Int = -1
) : DmInboxContract
