/*
 * Shows a bottom sheet that collects users for a named list, with a row of avatars and a subtitle
 * naming the most recently added user. addUser and removeUser keep a stack of user ids and an
 * id-to-user map in step, then refresh the layout's visibility, the avatar row and the texts, in
 * that order. The sheet is held expanded. On save, the users go into a SavedState parcel, and on
 * restore they are replayed through addUser, which rebuilds the avatars and texts.
 */
package com.twitter.channels.crud.ui

import android.content.Context
import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.twitter.media.ui.image.UserImageView
import java.util.Stack
import unnamed.ErrorReport
import unnamed.ErrorReporter
import unnamed.HtmlUtils
import unnamed.LocaleUtils
import unnamed.LongIntMap
import unnamed.ParcelSerialization
import unnamed.R
import unnamed.TwitterUser

class ListShoppingCartSheet(context: Context, attributeSet: AttributeSet?) : CoordinatorLayout(context, attributeSet) {
    private val avatarListLayout: LinearLayout
    private val bottomSheet: ConstraintLayout
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    val actionButton: Button
    private var listName = ""
    val editButton: Button
    /**
     * Starts true so that adding the first user triggers showListState.
     */
    private var showingEmptyState = true
    private val subtitleView: TextView
    private val titleView: TextView
    /**
     * User ids in the order they were added; the top is the newest user, whose avatar sits at
     * index 0 of the avatar row.
     */
    private val userStack = Stack<Long>()
    /**
     * Id-to-user lookup used for the subtitle name and for saving state.
     */
    private val usersById = LongIntMap<TwitterUser>()

    private class SavedState : CoordinatorLayout.SavedState {
        private val emptyState: Boolean
        private val listName: String
        private val users: List<TwitterUser>

        constructor(state: Parcelable, name: String, isEmpty: Boolean, users: List<TwitterUser>) : super(state) {
            this.listName = name
            this.emptyState = isEmpty
            this.users = users
        }

        // Reads the fields in the same order writeToParcel writes them: name, empty flag as a
        // byte, then the user list; a null name becomes an empty string.
        constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
            val name = parcel.readString()
            this.listName = name ?: ""
            this.emptyState = parcel.readByte().toInt() != 0
            this.users = ParcelSerialization.readObject(parcel, TwitterUser.LIST_SERIALIZER)!!
        }

        fun getListName() = listName
        fun isEmpty() = emptyState
        fun getUsers() = users

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(listName)
            out.writeByte((if (emptyState) 1 else 0).toByte())
            ParcelSerialization.writeObject(out, users, TwitterUser.LIST_SERIALIZER)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, classLoader: ClassLoader): SavedState = SavedState(source, classLoader)
                // Without a supplied loader, it uses the loader that loaded SavedState itself.
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source, SavedState::class.javaObjectType.classLoader)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.list_shopping_cart_sheet, this, true)
        val constraintLayout = findViewById<ConstraintLayout>(R.id.sheet)
        this.bottomSheet = constraintLayout
        this.avatarListLayout = findViewById(R.id.avatar_list_layout)
        val constraintLayoutBehaviorCastBehavior = BottomSheetBehavior.from(this.bottomSheet)
        this.bottomSheetBehavior = constraintLayoutBehaviorCastBehavior
        // State 3 is expanded, so the sheet opens fully and the callback below keeps it there.
        constraintLayoutBehaviorCastBehavior.setState(3)
        setupBottomSheetCallback()
        this.titleView = findViewById(R.id.title)
        this.subtitleView = findViewById(R.id.subtitle)
        this.actionButton = findViewById(R.id.action_button)
        this.editButton = findViewById(R.id.edit_button)
    }

    private fun addAvatar(twitterUser: TwitterUser) {
        // This runs after addUser has pushed the new id, so the size includes the new user. For
        // example, at the seventh user the size is 7, the view at index 5 (the oldest of six) is
        // dropped and the new one goes in at 0, so with one view per user the row stops at six.
        if (this.userStack.size > 6) {
            this.avatarListLayout.removeViewAt(5)
        }
        val userImageView = UserImageView(getContext())
        userImageView.setUser(twitterUser)
        userImageView.setPadding(0, 0, LocaleUtils.dpToPx(5.0f), 0)
        userImageView.setSize(-1)
        this.avatarListLayout.addView(userImageView, 0)
    }

    private fun setupBottomSheetCallback() {
        this.bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag attempt puts the sheet straight back into the expanded state
                if (newState == 1) {
                    bottomSheetBehavior.setState(3)
                }
            }
        })
    }

    private fun showEmptyState() {
        this.avatarListLayout.setVisibility(8)
        this.editButton.setVisibility(8)
        this.titleView.setVisibility(0)
        this.showingEmptyState = true
    }

    private fun showListState() {
        this.avatarListLayout.setVisibility(0)
        this.editButton.setVisibility(0)
        this.titleView.setVisibility(8)
        this.showingEmptyState = false
    }

    private fun removeAvatarAt(index: Int) {
        this.avatarListLayout.removeViewAt(index)
    }

    /**
     * This is called before the avatar row changes. An empty stack always gets the empty layout,
     * and the list layout is applied only when coming from the empty one.
     */
    private fun updateVisibility() {
        if (this.userStack.size == 0) {
            showEmptyState()
        } else if (this.showingEmptyState) {
            showListState()
        }
    }

    private fun updateTexts() {
        // Holds the newest user; it is null when the stack is empty or the id has no map entry.
        val lastUser = if (this.userStack.isEmpty()) null else this.usersById.getOrDefault(this.userStack.peek(), null)
        if (this.userStack.size == 1) {
            this.subtitleView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.shopping_cart_subtitle_one_user, if (lastUser != null) lastUser.name else null, this.listName), 63))
        } else if (this.userStack.size > 1) {
            // lastIndex is the count of other users: with three users the plural string gets 2,
            // and with two users the singular string gets 1.
            this.subtitleView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.shopping_cart_subtitle_multiple_users, if (lastUser != null) lastUser.name else null, if (this.userStack.size > 2) getContext().getString(R.string.shopping_cart_other_users, this.userStack.lastIndex) else getContext().getString(R.string.shopping_cart_one_other_user, this.userStack.lastIndex), this.listName), 63))
        } else {
            this.titleView.setText(getContext().getString(R.string.shopping_cart_title, this.listName))
            this.subtitleView.setText(getContext().getString(R.string.shopping_cart_empty_subtitle))
        }
    }

    fun addUser(user: TwitterUser) {
        this.userStack.add(user.userId.toLong())
        this.usersById.put(user.userId.toLong(), user)
        updateVisibility()
        addAvatar(user)
        updateTexts()
    }

    fun removeUser(user: TwitterUser) {
        // Stack.search counts from the top starting at 1, so subtracting one gives the avatar
        // index: the newest user maps to 0.
        val index = userStack.search(user.userId) - 1
        this.userStack.remove(user.userId)
        updateVisibility()
        // With more than six users, addAvatar has already dropped the older avatars, so their
        // index reaches childCount and no view is removed.
        if (index < this.avatarListLayout.childCount) {
            removeAvatarAt(index)
        }
        updateTexts()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            // A BadParcelableException from the parent state is reported with the saved sheet
            // details and then ignored, so the list is still restored.
            try {
                super.onRestoreInstanceState(state.getSuperState())
            } catch (e: BadParcelableException) {
                val errorReport = ErrorReport().putExtra("state.listOfUsers.size", state.getUsers().size).putExtra(
                    "state.listName", state.getListName()).putExtra("state.isEmpty", state.isEmpty())
                errorReport.setThrowable(e)
                ErrorReporter.report(errorReport)
            }
            val sheetSavedState = state
            setListName(sheetSavedState.getListName())
            // Users are replayed oldest first, so the stack, avatars and texts are rebuilt as
            // addUser first built them, and visibility follows from the replay rather than from
            // the saved flag.
            val it = sheetSavedState.getUsers().iterator()
            while (it.hasNext()) {
                addUser(it.next())
            }
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val twitterUserList = ArrayList<TwitterUser>()
        // Stack iterates from bottom to top, so the list is saved oldest first, the order the
        // restore replay needs; ids without a map entry are skipped.
        for (userId in this.userStack) {
            val twitterUser = this.usersById.get(userId)
            if (twitterUser != null) {
                twitterUserList.add(twitterUser)
            }
        }
        return SavedState(super.onSaveInstanceState()!!, this.listName, this.showingEmptyState, twitterUserList)
    }

    /**
     * Only the title changes here; the subtitle keeps the old name until the next updateTexts.
     */
    fun setListName(name: String) {
        this.listName = name
        this.titleView.setText(getContext().getString(R.string.shopping_cart_title, name))
    }

    companion object
}
