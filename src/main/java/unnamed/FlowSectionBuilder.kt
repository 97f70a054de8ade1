/*
 * Builds the fixed list of screen items for one of two flows, picked by the current state of the
 * injected controller. Each branch returns an ItemsWithColor whose color matches its Header item,
 * followed by title and body text, an image, an icon section and a footer drawable. The only
 * per-user value is the user ID captured at construction, which feeds the progress item in the
 * SUPER_FOLLOWS branch.
 */
package unnamed

/**
 * Keeps the controller to read on every build; the session is used only once, to read the user ID.
 */
class FlowSectionBuilder (
    private val flowTypeRepository: StateController,
    userInfo: Session
) {
    /**
     * Read once in the constructor, so a later change to the session's user does not reach items
     * built afterwards.
     */
    private val userId = userInfo.user.userId
    /**
     * Returns a new list on each call with nothing cached; the state is re-read each time, so a
     * state change between calls switches the whole content.
     */
    fun buildSections (): ItemsWithColor {
        // This when is used as an expression, so it must be exhaustive over the state's values; a
        // new flow type needs its own branch here.
        return when (flowTypeRepository.state) {
            // Ticketing layout in list order: header, an intro text entry that also carries a
            // button resource, an image, three icon-label rows, then a title and body, a
            // three-entry section, two more title-body pairs and a footer drawable with text.
            // TopMarginValue items take the title strings and TopMarginPadding items the body
            // strings. The second section entry takes its icon from ResourceIds27, while the
            // others use ActionStringIds.
            FlowType.TICKETING -> ItemsWithColor(
                color = ColorIds2.ticketing,
                items = listOf(
                    ListItem.Header(
                        color = ColorIds2.ticketing,
                        textId = StringResources2.ticketingHeader
                    ),
                    ListItem.TopMarginValue(StringResources2.ticketingIntro, ButtonResources.ticketingIntro),
                    ListItem.ImageResource(ResourceIds27.ticketingImage),
                    ListItem.IconLabel(
                        iconId = ActionStringIds.ticketingIconOne,
                        labelTextId = StringResources2.ticketingIconLabelOne,
                        descriptionTextId = StringResources2.ticketingIconDescriptionOne
                    ),
                    ListItem.IconLabel(
                        iconId = ActionStringIds.ticketingIconTwo,
                        labelTextId = StringResources2.ticketingIconLabelTwo,
                        descriptionTextId = StringResources2.ticketingIconDescriptionTwo
                    ),
                    ListItem.IconLabel(
                        iconId = ActionStringIds.ticketingIconThree,
                        labelTextId = StringResources2.ticketingIconLabelThree,
                        descriptionTextId = StringResources2.ticketingIconDescriptionThree
                    ),
                    ListItem.TopMarginValue(StringResources2.ticketingTitleOne),
                    ListItem.TopMarginPadding(StringResources2.ticketingBodyOne),
                    ListItem.Section(
                        sections = listOf(
                            ListItem.Section.SectionEntry(
                                iconId = ActionStringIds.ticketingSectionIconOne,
                                labelTextId = StringResources2.ticketingSectionLabelOne,
                                descriptionTextId = StringResources2.ticketingSectionDescriptionOne
                            ),
                            ListItem.Section.SectionEntry(
                                iconId = ResourceIds27.ticketingSectionIconTwo,
                                labelTextId = StringResources2.ticketingSectionLabelTwo,
                                descriptionTextId = StringResources2.ticketingSectionDescriptionTwo
                            ),
                            ListItem.Section.SectionEntry(
                                iconId = ActionStringIds.ticketingSectionIconThree,
                                labelTextId = StringResources2.ticketingSectionLabelThree,
                                descriptionTextId = StringResources2.ticketingSectionDescriptionThree
                            )
                        )
                    ),
                    ListItem.TopMarginValue(StringResources2.ticketingTitleTwo),
                    ListItem.TopMarginPadding(StringResources2.ticketingBodyTwo),
                    ListItem.TopMarginValue(StringResources2.ticketingTitleThree),
                    ListItem.TopMarginPadding(StringResources2.ticketingBodyThree),
                    ListItem.DrawableValue(
                        drawableId = ResourceIds27.ticketingFooterDrawable,
                        textId = StringResources2.ticketingFooter
                    )
                )
            )
            // Super Follows layout: a header with an extra span-sentence string, a title-body
            // pair, an image, a titled three-entry section, a titled progress item and a final
            // title-body pair before the footer drawable. The progress item gets the user ID as
            // its target. Its multiplier 1, goal 10 and step 2 are fixed, so they are the same for
            // every user. Unlike ticketing, this branch has no icon-label rows.
            FlowType.SUPER_FOLLOWS -> ItemsWithColor(
                color = ColorIds2.superFollows,
                items = listOf(
                    ListItem.Header(
                        color = ColorIds2.superFollows,
                        textId = StringResources2.superFollowsHeader,
                        spanSentenceTextId = StringResources2.superFollowsHeaderSpan
                    ),
                    ListItem.TopMarginValue(StringResources2.superFollowsTitleOne),
                    ListItem.TopMarginPadding(StringResources2.superFollowsBodyOne),
                    ListItem.ImageResource(ResourceIds27.superFollowsImage),
                    ListItem.TopMarginValue(StringResources2.superFollowsTitleTwo),
                    ListItem.Section(
                        sections = listOf(
                            ListItem.Section.SectionEntry(
                                iconId = ActionStringIds.superFollowsSectionIconOne,
                                labelTextId = StringResources2.superFollowsSectionLabelOne,
                                descriptionTextId = StringResources2.superFollowsSectionDescriptionOne
                            ),
                            ListItem.Section.SectionEntry(
                                iconId = ActionStringIds.superFollowsSectionIconTwo,
                                labelTextId = StringResources2.superFollowsSectionLabelTwo,
                                descriptionTextId = StringResources2.superFollowsSectionDescriptionTwo
                            ),
                            ListItem.Section.SectionEntry(
                                iconId = ActionStringIds.superFollowsSectionIconThree,
                                labelTextId = StringResources2.superFollowsSectionLabelThree,
                                descriptionTextId = StringResources2.superFollowsSectionDescriptionThree
                            )
                        )
                    ),
                    ListItem.TopMarginValue(StringResources2.superFollowsTitleThree),
                    ListItem.Progress(
                        target = userId,
                        multiplier = 1,
                        goal = 10,
                        step = 2
                    ),
                    ListItem.TopMarginValue(StringResources2.superFollowsTitleFour),
                    ListItem.TopMarginPadding(StringResources2.superFollowsBodyFour),
                    ListItem.DrawableValue(
                        drawableId = ResourceIds27.superFollowsFooterDrawable,
                        textId = StringResources2.superFollowsFooter
                    )
                )
            )
        }
    }
}
