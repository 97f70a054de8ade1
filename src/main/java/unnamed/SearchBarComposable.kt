/*
 * Draws a search bar that starts as a bordered, tappable row showing a search icon and the string
 * resource passed as icon. A tap switches it to a focused single-line text field. Each edit
 * updates local text state and goes to textInputChanged. The clear icon only asks the view model
 * to clear the query; the field empties when the view model's effect stream emits ClearSearch.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.twitter.communities.invite.InviteMembersViewModel
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * model defaults to the InviteMembersViewModel looked up by class in the current view-model scope,
 * cast to that type.
 */
@Composable
fun SearchBar(
    icon: Int,
    model: InviteMembersViewModel = CastUtils.cast(
        LocalViewModelScope.current.viewModels().get(
            ViewModelRequest.Keyed(ViewModelKey(InviteMembersViewModel::class.java, ""))
        )
    ),
    textInputChanged: (String) -> Unit,
) {
    var text by remember { mutableStateOf(TextFieldValue()) }
    // Nothing here sets expanded back to false, so once tapped the bar stays a text field for as
    // long as this state is remembered.
    var expanded by remember { mutableStateOf(false) }
    // The text field's modifier and the focus effect share this requester, so the focus request
    // targets that field.
    val focusRequester = remember { FocusRequester() }

    // Clears the typed query when the view model asks for it.
    val effectHandler: suspend (DismissInvite) -> Unit = { effect ->
        if (effect is DismissInvite.ClearSearch) {
            // A fresh TextFieldValue clears both the text and its selection, and textInputChanged
            // is not called for this reset.
            text = TextFieldValue()
        }
    }
    val scope = rememberCoroutineScope()
    // Keyed on model and scope: if either changes, the old subscription is disposed and a new one
    // is made, so effects from a replaced model stop arriving.
    DisposableEffect(model, scope) {
        // Only DismissInvite effects pass through. Each one is handled in a coroutine in the
        // composition's scope, which is cancelled when the composable leaves.
        val disposable = model.effects().ofType<DismissInvite>()
            .subscribeBy(
                onError = defaultErrorHandler(),
                onNext = { effect -> scope.launch { effectHandler(effect) } }
            )
        onDispose {
            disposable.dispose()
        }
    }

    if (expanded) {
        // Any keyboard action frees focus from the field. Capitalization is off and the field is
        // single-line.
        TextField(
            value = text,
            onValueChange = { text = it; textInputChanged(it.text) },
            placeholder = {
                Text(text = stringResource(id = icon))
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_vector_search),
                    contentDescription = null
                )
            },
            keyboardActions = KeyboardActions(onAny = { focusRequester.freeFocus() }),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Default),
            singleLine = true,
            trailingIcon = {
                if (text.text.isNotEmpty()) {
                    // The clear icon shows only while the text is non-empty. A tap calls
                    // clearQuery, and the text empties only when a ClearSearch effect comes back.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_vector_circle_true),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            model.clearQuery()
                        }
                    )
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = ComposeStyles.colors.background,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester),
        )
        // Keyed on Unit, so focus is requested once each time the field enters composition, right
        // after the tap that expands it. Dispose has nothing to undo.
        DisposableEffect(Unit) {
            focusRequester.requestFocus()

            onDispose { }
        }
    } else {
        // The tap shows no ripple because indication is null. It sets expanded, which recomposes
        // into the text-field branch.
        Box(
            modifier = Modifier
                .height(56.dp)
                .clickable(interactionSource = MutableInteractionSource(), indication = null) { expanded = true }
                .defaultPadding()
                .border(BorderDefaults.width, ComposeStyles.colors.card, RoundedCornerShape(100, 100, 100, 100))
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_vector_search),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ComposeStyles.colors.background
                )
                DefaultSpacer()
                Text(
                    text = stringResource(id = icon),
                )
            }
        }
    }
}
