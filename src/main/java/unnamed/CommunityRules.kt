/*
 * Shows community rules as a numbered Compose list and turns URL-like words in rule descriptions
 * into tappable links. RuleList picks which rules to show and numbers them from one. RuleItem
 * draws the badge, the bold title and the description, and passes descriptions that contain URLs
 * to DescriptionWithLinks. Its click handler hands the tapped URL to the urlClicked callback,
 * which is threaded down from RuleList.
 */
package unnamed

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun DescriptionWithLinks(
    description: String,
    urlList: List<String>,
    modifier: Modifier = Modifier,
    urlClicked: (String) -> Unit,
) {
    // Each URL is styled and annotated over its first occurrence in the description, so a URL
    // written twice is linked only where it first appears.
    val annotated = buildAnnotatedString {
        append(description)
        urlList.forEach { url ->
            val indexStart = description.indexOf(url)
            val indexEnd = indexStart + url.length
            addStyle(
                style = SpanStyle(color = AppTheme.colors.link),
                start = indexStart,
                end = indexEnd
            )
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = indexStart,
                end = indexEnd
            )
        }
    }

    ClickableText(
        text = annotated,
        modifier = Modifier.testTag("COMMUNITY_RULE_URL_TAG"),
        onClick = { offset ->
            // Report every URL whose range contains the clicked offset
            urlList.forEach { url ->
                val indexStart = description.indexOf(url)
                // Using the same indexOf as above keeps the clickable range equal to the styled
                // one; the end is exclusive, so a URL at index 10 with length 8 answers offsets 10
                // to 17.
                val indexEnd = indexStart + url.length
                if (offset >= indexStart && offset < indexEnd) {
                    urlClicked(url)
                }
            }
        }
    )
}

@Composable
fun RuleItem(
    rule: CommunityRule,
    index: Int,
    modifier: Modifier = Modifier,
    urlClicked: (String) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(vertical = Dimens.space_12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Box(modifier = Modifier
            .padding(start = Dimens.space_16, end = Dimens.space_16)
            .size(32.dp)
            .background(AppTheme.colors.badgeBackground, CircleShape),
            contentAlignment = Alignment.Center) {
            Text(
                text = index.toString(),
                color = ThemeColors.badgeText,
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier.padding(end = Dimens.space_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (rule.description == null) {
                PreviewOctonary()
            }

            Text(
                text = rule.title,
                fontWeight = FontWeight.Bold,
            )

            rule.description?.let {
                // Words of the description that look like web URLs
                val descriptionAndLink = remember(it) {
                    // Splitting on single spaces keeps punctuation attached to words, and find()
                    // accepts a word when any part of it matches, so the whole word becomes the
                    // link, including a trailing period.
                    it.split(" ")
                        .filter { word -> Patterns.WEB_URL.matcher(word).find() }
                }
                if (descriptionAndLink.isNotEmpty()) {
                    DescriptionWithLinks(
                        description = it,
                        urlList = descriptionAndLink,
                        urlClicked = urlClicked,
                    )
                } else {
                    Text(it)
                }
            }
        }
    }
}

@Composable
fun RuleList(
    rules: List<CommunityRule>,
    expanded: Boolean = false,
    urlClicked: (String) -> Unit,
) {
    // This is remembered without a key, so only the first value of expanded counts; once ShowMore
    // sets it, the list stays expanded.
    val expandedState = remember { mutableStateOf(expanded) }
    val showMax = 5
    // With seven rules and the list collapsed, indices 0 to 4 are drawn with badges 1 to 5,
    // followed by ShowMore; after a tap all seven appear and the button is no longer drawn.
    rules.forEachIndexed { index, rule ->
        if (expandedState.value || index < showMax) {
            RuleItem(rule, index.inc(), urlClicked = urlClicked)
        }
    }

    if (!expandedState.value && rules.size > showMax) {
        ShowMore(
            onClick = { expandedState.value = true }
        )
    }
}

@Composable
fun HeaderAndMessage(header: String, message: String) {
    Header(text = header)
    Message(text = message)
}
