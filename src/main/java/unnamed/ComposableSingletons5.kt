/*
 * Holds ten composable lambdas that each take a FleetUploadResult, ignore it, and render
 * SharedContent, so each slot is one shared instance instead of a new lambda per composition.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons5 {
    /**
     * All ten bodies are identical and never read their argument, so the output does not depend on
     * the result passed in.
     */
    val lambda1: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda2: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda3: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda4: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda5: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda6: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda7: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda8: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda9: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
    val lambda10: @Composable (FleetUploadResult) -> Unit = { SharedContent() }
}
