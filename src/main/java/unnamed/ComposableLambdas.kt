/*
 * Holds two cached composable lambdas that take a FleetUploadResult, ignore it, and draw
 * PlaceholderContent unless Compose lets them skip. They are built the same way and differ only in
 * the key passed to composableLambdaInstance.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object ComposableLambdas {

    val firstComposable: Function3<FleetUploadResult, Composer, Int, Unit> =
        composableLambdaInstance(-985539962, false) { fleetUploadResult: FleetUploadResult, composer: Composer, changed: Int ->
            // Skip when nothing the content depends on has changed
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                PlaceholderContent(composer, 0)
            }
        } as Function3<FleetUploadResult, Composer, Int, Unit>

    val secondComposable: Function3<FleetUploadResult, Composer, Int, Unit> =
        composableLambdaInstance(-985539914, false) { fleetUploadResult: FleetUploadResult, composer: Composer, changed: Int ->
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                PlaceholderContent(composer, 0)
            }
        } as Function3<FleetUploadResult, Composer, Int, Unit>

}
