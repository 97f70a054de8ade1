/*
 * Compose avatar helpers. UserAvatar requires the user's profile image URL and hands everything to
 * AvatarImage. AvatarImage sizes and clips the modifier to the shape, adds an indication only when
 * an interaction source is given, and builds a remembered request factory. It then passes the
 * factory and the options to ImageNode.show. A lazily built shape uses a draw callback that sets
 * path bounds to the drawn size.
 */
package unnamed

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Default shape for AvatarImage, evaluated once when the file's top-level values initialize.
 */
private val defaultBorder = CornerShapes.getDefault()

/**
 * Works only on a PlatformPath and throws for any other ShapePath. It sets the Android path's
 * bounds to a rect from the origin to the rounded width and height, and it ignores layout
 * direction.
 */
private object DrawClipPath : (ShapePath, Size, LayoutDirection) -> Unit {
    override fun invoke(p1: ShapePath, p2: Size, p3: LayoutDirection) =
        drawClipPath(p1, p2, p3)
    private fun drawClipPath(
        path: ShapePath,
        size: Size,
        @Suppress("UNUSED_PARAMETER") layoutDirection: LayoutDirection
    ) {
        if (path !is PlatformPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        path.internalPath.applyBounds(
            Rect(
                0,
                0,
                MathHelper.roundToInt(size.width),
                MathHelper.roundToInt(size.height)
            )
        )
    }
}

/**
 * No synchronization, so the first access must not race across threads; after that the same
 * instance is reused.
 */
private val placeholderPainterOrNull = lazy(LazyThreadSafetyMode.NONE) {
    BuilderShape(DrawClipPath)
}

fun getPlaceholderPainterOrNull() = placeholderPainterOrNull.value

@Composable
fun UserAvatar(
    user: TwitterUser,
    modifier: Modifier = Modifier,
    interactionSource: ItemsStreamProvider? = null,
    label: String? = UserAvatarComposables.formatLabel(user.name),
    size: AvatarSize = AvatarSize.Large,
    shape: ShapeSizeResolver = UserAvatarComposables.userAvatarShape(user),
    alpha: Float = 1.0f,
    colorFilter: ColorFilterWrapper? = null,
    transformer: ((ImageRequestBuilder) -> ImageRequestBuilder)? = null,
    border: AvatarBorder = remember { AvatarBorder() },
    topContent: (
        @Composable
        (
            FleetUploadResult
        ) -> Unit
    )? = null,
    bottomContent: (
        @Composable
        (
            FleetUploadResult
        ) -> Unit
    )? = null
) {
    // A user with no profile image URL makes this throw IllegalArgumentException instead of
    // rendering.
    AvatarImage(
        userImageUrl = user.profileImageUrl
            ?: throw IllegalArgumentException("Required value was null."),
        label = label,
        modifier = modifier,
        interactionSource = interactionSource,
        size = size,
        shape = shape,
        alpha = alpha,
        colorFilter = colorFilter,
        transformer = transformer,
        border = border,
        topContent = topContent,
        bottomContent = bottomContent
    )
}

@Composable
fun AvatarImage(
    userImageUrl: String,
    label: String?,
    modifier: Modifier = Modifier,
    interactionSource: ItemsStreamProvider? = null,
    size: AvatarSize = AvatarSize.Large,
    shape: ShapeSizeResolver = defaultBorder,
    alpha: Float = 1.0f,
    colorFilter: ColorFilterWrapper? = null,
    transformer: ((ImageRequestBuilder) -> ImageRequestBuilder)? = null,
    border: AvatarBorder = remember { AvatarBorder() },
    topContent: (@Composable (FleetUploadResult) -> Unit)? = null,
    bottomContent: (@Composable (FleetUploadResult) -> Unit)? = null
) {
    // A null source adds no indication, leaving the plain Modifier in the chain.
    val interactionModifier = when (interactionSource) {
        null -> Modifier
        else -> {
            Modifier.indicationModifier(
                props = interactionSource,
                indication = LocalIndication.current
            )
        }
    }
    // The clip is applied before the interaction modifier is chained, so the clip also covers that
    // modifier.
    val avatarModifier = modifier
        .sized(size.size)
        .clip(shape)
        .then(interactionModifier)
    // Keyed on the URL, so recompositions reuse one lambda until the URL changes. The target size
    // is supplied later, when ImageNode invokes it.
    val requestFactory: (Size3) -> ImageRequest = remember(userImageUrl) {
        {
            ImageRequests.builder(userImageUrl)
                .setTargetSize(it)
                .build()
        }
    }
    ImageNode.show(
        requestFactory,
        avatarModifier,
        label,
        alpha,
        colorFilter,
        transformer = transformer,
        border = border,
        topContent = topContent,
        bottomContent = bottomContent
    )
}
