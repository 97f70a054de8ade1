/*
 * Top bar for a survey dialog, laid out as three equal columns: an optional overflow button with
 * its menu, a centred bold title, and a close button that calls onDismiss. The menu's open state
 * lives here and is set by the button and by the menu's dismiss callback.
 */
package unnamed

@Composable
fun SurveyDialog(
  state: TipJarNotificationSheetViewState,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // rememberSaveable keeps the menu's open state across configuration changes and recreation.
  var isMenuShown by rememberSaveable { mutableStateOf(false) }

  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = SpacingTokens.m()),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Equal weights give each column a third of the width, which keeps the title centred whether
    // or not the overflow button shows.
    Box(modifier = Modifier.weight(1f)) {
      // A null flag hides the button and menu.
      if (state.showTopBarMoreButton == true) {
        Image(
          colorFilter = ColorFilter.tint(ComposeStyles.colors.secondary),
          painter = painterResource(Icons.overflow.drawableRes),
          contentDescription = null,
          modifier = Modifier
            .rotate(90f)
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = rememberRipple(bounded = false),
              onClick = { isMenuShown = true }
            )
            .align(Alignment.TopStart)
        )
        TipJarNotificationMenu(
          isMenuShown = isMenuShown,
          isBlocked = state.isUserBlocked,
          userName = state.userName,
          onDismissRequest = { isMenuShown = it }
        )
      }
    }
    Box(modifier = Modifier.weight(1f)) {
      Text(
        text = stringResource(DialogText.title),
        modifier = Modifier.align(Alignment.Center),
        style = ComposeStyles.typography.titleAlpha,
        fontWeight = FontWeight.Bold
      )
    }
    Box(modifier = Modifier.weight(1f)) {
      Image(
        painter = painterResource(Icons.close.drawableRes),
        colorFilter = ColorFilter.tint(ComposeStyles.colors.secondary),
        contentDescription = null,
        modifier = Modifier
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(bounded = false),
            onClick = { onDismiss() }
          )
          .align(Alignment.CenterEnd)
      )
    }
  }
}
