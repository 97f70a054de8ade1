/*
 * Drives a view holding up to three avatars and a description built from the stored users' display
 * names and a count. setUsers must come before setIntersectionsCount, because the description
 * reads names by position from the stored list. clear returns the view to a hidden placeholder
 * state. setLargeFollowerCount hides or shows the whole view.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tv.periscope.android.api.PsUser
import tv.periscope.android.view.avatars.AvatarsView

class IntersectionsView(private val view: View) {

    private val avatarsView: AvatarsView
    private val descriptionView: TextView
    private var hasLargeFollowerCount: Boolean = false
    private var intersectionsCount: Int = 0
    /**
     * Last list given to setUsers. buildDescription indexes it directly, so it needs at least as
     * many entries as the count asks for, capped at three.
     */
    private var users: List<PsUser> = ArrayList(3)

    init {
        this.avatarsView = view.findViewById(PeriscopeIds.intersections_avatars)

        this.descriptionView = view.findViewById(PeriscopeIds.intersections_description)
    }

    fun clear() {
        // Restores the placeholder background that setUsers and setIntersectionsCount later
        // remove.
        view.visibility = View.GONE
        descriptionView.text = ""
        view.setBackgroundResource(DrawableIds.placeholder_background)
    }

    fun hide() {
        view.visibility = View.GONE
    }

    fun setLargeFollowerCount(hasLargeFollowerCount: Boolean) {
        this.hasLargeFollowerCount = hasLargeFollowerCount
        // A large follower count hides the whole view; otherwise the view is made visible again.
        view.visibility = if (hasLargeFollowerCount) View.GONE else View.VISIBLE
    }

    fun setImageLoader(imageUrlLoader: ImageUrlLoader) {
        avatarsView.setImageLoader(imageUrlLoader)
    }

    fun setUsers(userList: List<PsUser>) {
        this.users = userList
        // Only the first three users can become avatars; for example, five users give avatars for
        // indices 0 to 2, while the full list is kept for names.
        val avatarUsers = if (userList.size > 3) userList.subList(0, 3) else userList
        val avatars = ArrayList<AvatarImageViewModel>()
        for (user in avatarUsers) {
            val image: String?
            var avatar: AvatarImageViewModel? = null
            image = user.profileUrlSmall
            // Users without a small profile URL are skipped, so fewer than three avatars may
            // appear.
            if (image != null) {
                val badge = user.friendType
                avatar = AvatarImageViewModel(image, badge)
            }
            if (avatar == null) {
                continue
            }
            avatars.add(avatar)
        }

        avatarsView.setAvatars(avatars)
        avatarsView.visibility = View.VISIBLE

        view.background = null
    }

    fun setIntersectionsCount(count: Int) {
        intersectionsCount = count
        descriptionView.text = buildDescription(count)
        view.background = null
        val resources = view.resources
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // The description gets a start margin only when the count is non-zero; a count of 0 sits
        // flush.
        layoutParams.setMargins(if (count == 0) 0 else resources.getDimensionPixelSize(DimenIds.intersections_description_margin), 0, 0, 0)
        this.descriptionView.layoutParams = layoutParams
    }

    private fun buildDescription(intersectionsCount: Int): String {
        val resources = view.resources
        val facepileUserNames = this.users.map { it.displayName }
        // Counts 1 to 3 pass that many names, and 4 passes three names with no number. Any other
        // value takes the last branch with the count minus three, so 7 shows three names and 4.
        return when (intersectionsCount) {
            0 -> resources.getString(StringIds.intersections_none)
            1 -> resources.getString(StringIds.intersections_one,
                    facepileUserNames[0])
            2 -> resources.getString(StringIds.intersections_two,
                    facepileUserNames[0],
                    facepileUserNames[1])
            3 -> resources.getString(StringIds.intersections_three,
                    facepileUserNames[0],
                    facepileUserNames[1],
                    facepileUserNames[2])
            4 -> resources.getString(StringIds.intersections_four,
                    facepileUserNames[0],
                    facepileUserNames[1],
                    facepileUserNames[2])
            else -> // this string shows the three names plus the number of remaining people
                resources.getString(StringIds.intersections_many,
                    facepileUserNames[0],
                    facepileUserNames[1],
                    facepileUserNames[2],
                    intersectionsCount - 3)
        }
    }

    companion object
}
