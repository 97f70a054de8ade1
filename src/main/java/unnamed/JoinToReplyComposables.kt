/*
 * Compose UI for the join-to-reply sheet, stacked in a column: a title and a description read from
 * string resources, then a full-width rounded button. JoinToReplySheet wraps them in a Surface and
 * passes a click handler that calls the view model's onDismiss, so pressing the button only
 * dismisses the sheet.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.twitter.communities.bottomsheet.reply.JoinToReplyBottomSheetViewModel

@Composable
fun ReplyButton(
    onButtonClick: () -> Unit
) {
    Column {
        // A 50 dp corner radius on a full-width button rounds both ends into a pill at any usual
        // button height.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(50.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.h(),
                contentColor = MaterialTheme.colors.d()
            )
        ) {
            Text(text = "Reply")
        }
        BottomSpacer()
    }
}

@Composable
fun JoinToReplySheet(
    viewModel: JoinToReplyBottomSheetViewModel,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(SheetPaddings.contentPadding),
            horizontalAlignment = Alignment.g()
        ) {
            SheetTitle()
            SheetDescription()
            // The button label is the literal "Reply", while the title and description come from
            // string resources.
            ReplyButton { viewModel.onDismiss() }
        }
    }
}

@Composable
fun SheetTitle() {
    // The 32 dp top and 16 dp bottom padding, together with the description's own 32 dp bottom
    // padding, space out the three items.
    Text(
        text = stringResource(R.string.join_to_reply_title),
        modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
        fontWeight = FontWeight.a(),
        style = MaterialTheme.typography.c()
    )
}

@Composable
fun SheetDescription() {
    Text(
        text = stringResource(R.string.join_to_reply_description),
        modifier = Modifier.padding(bottom = 32.dp),
        color = MaterialTheme.colors.a(),
        style = MaterialTheme.typography.e()
    )
}
