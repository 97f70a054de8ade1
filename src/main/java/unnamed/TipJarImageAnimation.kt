package unnamed

import android.graphics.Bitmap
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.concurrent.Executors

// One shared callback executor for every image request; its idle threads are reclaimed.
private val imageCallbackExecutor = Executors.newCachedThreadPool()

/**
 * Draws the image at each given position and slides the group vertically between 0 and startOffset
 * plus the content height. The images are hidden once the slide finishes.
 */
@Composable
fun TipJarImageAnimation(
    modifier: Modifier = Modifier,
    slideIn: Boolean,
    onAnimationReady: () -> Unit,
    resId: Int,
    size: Dp = 100.dp,
    count: Int,
    startOffset: Float,
    initialImagePositions: List<IntOffset>,
    durationMillis: Int = 1500,
    delayMillis: Int = 200,
    easing: Easing = MotionEasings.getLinearEasing(),
    onFloatChanged: (Float) -> Unit = { }
) {

    // --- State Variables ---
    val imageSizePx = with(LocalDensity.current) { size.toPx().toInt() } // Image size in pixels
    // One image height more than count images. For example, 100 px and count 3 give 400 px.
    val totalContentHeight = imageSizePx * count + imageSizePx
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) } // Bitmap State

    // --- Animation States ---
    // isVisible: Initially true, set to false once the animation has finished
    val isVisible = remember { mutableStateOf(true) }
    // isAnimating: Initially true, set to false to move the animation target to its end position
    val isAnimating = remember { mutableStateOf(true) }

    // --- Animation Definition ---
    // Start and end offsets depend on the slideIn flag
    val targetOffsets = if (slideIn) {
        Pair(0f, startOffset + totalContentHeight) // First = Start, Second = End
    } else {
        Pair(startOffset + totalContentHeight, 0f)
    }

    // --- Bitmap Loading ---
    // DisposableEffect handles requesting and canceling the bitmap request
    DisposableEffect(resId, bitmapState) {
        val imageRequest = ImageRequestBuilder.newBuilderWithResourceId(resId).build()
        val requestBuilder = ImageRequestFactory.create()
            .getBuilder(imageRequest.s().toString(), Size3.fromSize(0, 0))

        val dataSource = FrescoInitializer.getInstance()
            .getImagePipeline2()
            .fetchImage(imageRequest, ImageRequestCacheKey(requestBuilder.build()))

        // Subscribe to receive the bitmap
        dataSource.subscribe(object : BitmapResultSubscriber() {
            // On failure the bitmap stays null and nothing is drawn, but the slide still runs and
            // finishes.
            override fun onFailure(source: DataSource4<CloseableReference<DecodedImage>>) {
            }

            // This runs on the executor thread, not the main thread. Writing the state triggers
            // recomposition.
            override fun onBitmapLoaded(bitmap: Bitmap) {
                // Store the loaded bitmap
                bitmapState.value = bitmap
            }
        }, imageCallbackExecutor) // Executor for callback

        // Cleanup: Called when composable leaves composition
        onDispose {
            // Close the data source to release resources
            dataSource.close()
        }
    }

    // --- Animation Logic ---
    val animatedOffset =
        animateFloatAsState(
            targetValue = if (isAnimationRunning(isAnimating)) targetOffsets.first else targetOffsets.second,
            animationSpec = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
                easing = easing
            ),
            finishedListener = { finalValue ->
                // Callback when animation completes
                onFloatChanged(finalValue) // Pass final value
                // Hide the images after the animation finishes
                setEntryVisible(isVisible, false)
            }
        )

    // --- Drawing ---
    val bitmap = bitmapState.value // Read state value
    // If the bitmap arrives after the slide has finished, nothing is ever drawn.
    if (bitmap != null && isEntryVisible(isVisible)) {
        Canvas(modifier = modifier) {
            val currentAnimatedOffset = getFloatValue(animatedOffset)
            // Apply the animated vertical translation to the drawing scope
            drawContext.transform.translate(left = 0f, top = currentAnimatedOffset)

            // Draw one image at each of the provided positions
            initialImagePositions.forEach { imagePos ->
                drawImage(
                    image = bitmap.asImageBitmap(),
                    dstOffset = imagePos,
                    dstSize = IntSize(imageSizePx, imageSizePx)
                )
            }

            // Undo the translation
            drawContext.transform.translate(left = -0f, top = -currentAnimatedOffset)
        }
    }

    // --- Initial Animation Trigger ---
    // Runs once when the composable enters composition and switches the animation target.
    LaunchedEffect(Unit) {
        // Flipping the target only after the first composition gives the animation a start value
        // to move away from.
        setAnimationRunning(isAnimating, false)
        onAnimationReady()
    }
}

// --- Helper Functions for State Access ---

private fun getFloatValue(state: State<Float>): Float {
    return state.value
}

private fun isEntryVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setEntryVisible(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun isAnimationRunning(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setAnimationRunning(state: MutableState<Boolean>, isAnimating: Boolean) {
    state.value = isAnimating
}
