/*
 * Draws a Column holding a single Text. The default model is looked up from LocalViewModelProvider
 * by class with a key and then cast, so a missing or mismatched registration fails when the
 * composable is called.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.twitter.communities.requesttojoin.CommunitiesMemberRequestsViewModel

@Composable
fun CommunityMemberRequestsContent(
    model: CommunitiesMemberRequestsViewModel = unwrapViewModel(
        LocalViewModelProvider.current.viewModels().get(
            ViewModelRequest.Keyed(ViewModelKey(CommunitiesMemberRequestsViewModel::class.java, ""))
        )
    ) as CommunitiesMemberRequestsViewModel,
    modifier: Modifier = Modifier
) {
    Column {
        Text(text = "Empty")
    }
}
