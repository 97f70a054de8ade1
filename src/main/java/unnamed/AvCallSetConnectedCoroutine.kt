/*
 * Shows the connected-call notification, with the other user's name and profile image when the
 * lookup finds them, then marks the view model connected.
 */
package unnamed

import com.twitter.calling.callscreen.AvCallViewModel
import kotlinx.coroutines.rx2.awaitFirstOrNull

internal class AvCallSetConnectedCoroutine(
    private val viewModel: AvCallViewModel
) {
    suspend fun run() {
        val optionalUser = viewModel.userRepo.getUser(viewModel.args.otherUserId).awaitFirstOrNull()
        // A missing user passes null name and image.
        val user = optionalUser?.orNull()
        viewModel.callNotifier.showConnected(
            viewModel.userIdentifier,
            viewModel.args,
            user?.name,
            user?.getProfileImageUrl()
        )
        viewModel.onConnected()
    }
}
