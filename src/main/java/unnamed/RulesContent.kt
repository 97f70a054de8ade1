/*
 * Shows a community's rules screen, or a loading spinner while the community is null. The loaded
 * layout puts a scrollable column above a filled button. The column holds a text with an annotated
 * link, followed by the rule list.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle

@Composable
fun RulesContent(
    community: Community2?,
    onLinkClicked: () -> Unit,
    onButtonClicked: () -> Unit,
    onUrlClicked: (String) -> Unit
) {
    // Null means the data has not arrived yet, so only the progress indicator is shown until a
    // community is supplied.
    if (community != null) {
        ButtonContent(community, onLinkClicked, onButtonClicked, onUrlClicked)
    } else {
        LoadingIndicator()
    }
}

@Composable
private fun ColumnContent(rules: List<CommunityRule>, onLinkClicked: () -> Unit,
                          onUrlClicked: (String) -> Unit,
                          columnModifier: Modifier = Modifier) {
    // The scroll state is remembered, so the scroll position survives recomposition. The modifier
    // passed in from ButtonContent sets the height this column takes.
    Column(modifier = columnModifier
        .verticalScroll(rememberScrollState())) {
        LinkTextContent(onLinkClicked)

        RuleList(rules, true, onUrlClicked = onUrlClicked)
    }
}

@Composable
private fun ButtonContent(community: Community2,
                          onLinkClicked: () -> Unit,
                          onButtonClicked: () -> Unit,
                          onUrlClicked: (String) -> Unit)  {
    Column(modifier = Modifier){
        // A weight of 1f with fill makes the scrolling rules take all the height the button leaves
        // free, so the button stays visible below however long the list grows.
        ColumnContent(community.rules, onLinkClicked, onUrlClicked, Modifier.weight(1f, fill = true))
        ButtonView(onButtonClicked)
    }
}

@Composable
private fun LinkTextContent(onLinkClicked: () -> Unit) {
    // The link span is built from the string resource using the given placeholder and tag, and it
    // is coloured differently from the surrounding text.
    AnnotatedText(
        text = buildLinkAnnotatedString(
            stringResource(R.string.rules_link_text),
            SpanStyle(color = MaterialTheme.colors.b()),
            "{{}}",
            "TWITTER_RULES_ANNOTATION_TAG",
            LinkAnnotationType.URL_ANNOTATION
        ),
        color = MaterialTheme.colors.a(),
        modifier = Modifier
            .padding(
                start = Dimensions.horizontalPadding,
                top = Dimensions.verticalPadding,
                end = Dimensions.horizontalPadding,
                bottom = Dimensions.verticalPadding
            )
            .testTag("LINK_TEXT_TAG"),
        onClick = remember(onLinkClicked) { { _: Int -> onLinkClicked() } },
    )
}

@Composable
private fun ButtonView(onButtonClicked: () -> Unit) {
    // The icon and the button have no layout of their own, so they are placed straight into the
    // calling Column, one below the other.
    InfoIcon()
    AppButton(text = stringResource(R.string.rules_button_text),
        theme = ButtonTheme(
            HighlightStyle.Filled,
            ColorScheme.INSTANCE.highContrast
        ),
        style = ButtonStyle.Large(true),
        onClick = onButtonClicked,
        modifier = Modifier
            .padding(horizontal = Dimensions.horizontalPadding, vertical = Dimensions.verticalPadding)
    )
}

@Composable
private fun LoadingIndicator() {
    // Only horizontal centring is applied. The spinner sits at the top of the available space.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(
            modifier = Modifier
                .testTag("LOADING_INDICATOR_TAG")
        )
    }
}
