/*
 * Given a list of usernames, builds and shows a dismissible education dialog through a dialog
 * helper keyed by a fixed tag. The title, body and OK button text come from the activity's string
 * resources. The body joins a fixed description with a plural phrase whose form is picked by the
 * list size and which names the first username with an at sign.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager

class VisibilityEducationDialogController(
    fragmentManager: FragmentManager,
    private val activityContext: Activity
) :
    StringListCallback {

    private val dialogHelper = DialogFragmentHelper(fragmentManager, TWEET_VISIBILITY_EDUCATION_FRAGMENT_TAG)

    override fun onStrings(nonFollowerUsernames: MutableList<String>) {
        dialogHelper.show(buildDialog(nonFollowerUsernames))
    }

    private fun buildDialog(nonFollowerUsernames: List<String>): ConversationLabelDialog =
        ContentArgs.Builder(DIALOG_RESOURCE_ID)
            .setContent(
                ActivityComponent.Builder()
                    .setSizeInfo(buildDialogStyle())
                    .setVertical(2)
                    .setTitle(
                        BaseEntityMap(
                            activityContext.getString(R.string.visibility_education_dialog_title),
                            EntityList.empty(),
                            0
                        )
                    )
                    .setOwner(buildDescription(nonFollowerUsernames))
                    .setTarget(activityContext.getString(R.string.ok))
                    .setPrimaryCover(buildFooter())
                    .setIsDismissible(true)
                    .build()
            ).createDialog()

    private fun buildDialogStyle(): SizeInfo =
        SizeInfo.Builder(ActionIntIds.dialogStyle)
            .setScope(2)
            .build()

    private fun buildDescription(nonFollowerUsernames: List<String>): BaseEntityMap<TextEntity> {
        // The list must be non-empty, since first() throws NoSuchElementException. For three names
        // the quantity form for 3 is chosen, with @ plus the first name as its format argument,
        // and it follows the description after a blank line.
        val description = activityContext.getString(R.string.visibility_education_dialog_description) + " \n\n" +
            activityContext.resources.getQuantityString(
                R.plurals.visibility_education_dialog_non_followers,
                nonFollowerUsernames.size,
                "@${nonFollowerUsernames.first()}"
            )
        // No link URLs are passed in; the text and entities returned here become the body's text
        // and entities.
        val textWithLinks = MapUtils.createWithLinkUrls(
            arrayOf(),
            description,
            "{{}}"
        )
        return BaseEntityMap.Builder<TextEntity>()
            .setText(textWithLinks.text)
            .setEntities(textWithLinks.entities)
            .setFlags(0)
            .build()
    }

    private fun buildFooter(): TimelineCoverBehavior {
        // The footer carries an empty label, a dismiss behavior with an empty entity map, no items
        // and no icon.
        return TimelineCoverBehavior("", DismissBehavior(BaseEntityMap.EMPTY), listOf(), null, 6, IconType2.NONE)
    }

    companion object {
        private const val TWEET_VISIBILITY_EDUCATION_FRAGMENT_TAG = "TWEET_VISIBILITY_EDUCATION_FRAGMENT_TAG"
        private const val DIALOG_RESOURCE_ID = 1034
    }
}
