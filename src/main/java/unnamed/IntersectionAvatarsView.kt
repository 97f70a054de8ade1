/*
 * Shows up to four avatars from a user list, plus a sentence naming those users. bindUsers stores
 * the list, builds avatar models from the first four users and hands them to the avatars view. It
 * then asks buildDescription for the text, which also switches between the empty and intersections
 * text views.
 */
package unnamed

import android.view.View
import android.widget.TextView
import tv.periscope.android.api.PsUser
import tv.periscope.android.view.avatars.AvatarsView

class IntersectionAvatarsView(private val view: View) {
    private val avatarsView: AvatarsView = view.findViewById(R.id.intersections_avatars)
    private val intersectionsDescription: TextView = view.findViewById(R.id.intersections_description)
    private val emptyDescription: TextView = view.findViewById(R.id.empty_description)
    private var users: List<PsUser> = ArrayList(4)

    /**
     * Names come from the stored users field, which bindUsers has already set to the same list
     * passed in. With six users the else branch formats the first name and 5, the count of the
     * others.
     */
    private fun buildDescription(users: List<PsUser>): String {
        val names = ArrayList<String>(this.users.size)
        for (user in this.users) {
            names.add(user.displayName)
        }
        if (users.isEmpty()) {
            emptyDescription.visibility = View.VISIBLE
            intersectionsDescription.visibility = View.INVISIBLE
        } else {
            emptyDescription.visibility = View.INVISIBLE
            intersectionsDescription.visibility = View.VISIBLE
        }
        val res = view.resources
        return when (users.size) {
            0 -> res.getString(R.string.intersections_none)
            1 -> res.getString(R.string.intersections_one, names[0])
            2 -> res.getString(R.string.intersections_two, names[0], names[1])
            3 -> res.getString(R.string.intersections_three, names[0], names[1], names[2])
            4 -> res.getString(R.string.intersections_four, names[0], names[1], names[2])
            else -> res.getString(R.string.intersections_many, names[0], users.size - 1)
        }
    }

    fun setImageLoader(imageUrlLoader: ImageUrlLoader) {
        avatarsView.setImageLoader(imageUrlLoader)
    }

    fun bindUsers(users: List<PsUser>) {
        this.users = users
        var displayedUsers: List<PsUser> = users
        // subList returns a view of the first four entries, not a copy; lists of three or fewer
        // users are used whole.
        if (users.size >= 4) {
            displayedUsers = users.subList(0, 4)
        }
        val models = ArrayList<AvatarImageViewModel>(displayedUsers.size)
        for (user in displayedUsers) {
            models.add(AvatarImageViewModel(user.getProfileUrlSmall(), user.getFriendType(), false, user.username, user.participantIndex))
        }
        avatarsView.setAvatars(models)
        intersectionsDescription.text = buildDescription(users)
    }

    companion object {
    }
}
