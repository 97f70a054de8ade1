package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.twitter.app.TwitterApplication
import com.twitter.util.user.UserIdentifier

/**
 * A user's own preferences: a preferences file per user (and per name, for a feature's own file),
 * so that one account's settings never show in another's. Objects are kept through their
 * serializers.
 */
class UserPreferences private constructor(
    val userIdentifier: UserIdentifier,
    val name: String,
    private val preferences: SharedPreferences
) : SharedPreferences by preferences {

    constructor(context: Context, userIdentifier: UserIdentifier, name: String) : this(
        userIdentifier, name, context.getSharedPreferences(fileName(userIdentifier, name), Context.MODE_PRIVATE)
    )

    override fun edit(): Editor = Editor(preferences.edit())

    /** The object stored under the key, or null when there is none or it can't be read. */
    fun <T> getObject(key: String, serializer: Serializer2<T>): T? =
        preferences.getString(key, null)?.let { ByteSerializer.fromBytes(Base64.decode(it, Base64.NO_WRAP), serializer) }

    /** Changes to a user's preferences, written when applied or committed. */
    class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        fun <T> putObject(key: String, value: T?, serializer: Serializer2<in T>): Editor {
            if (value == null) {
                editor.remove(key)
            } else {
                editor.putString(key, Base64.encodeToString(ByteSerializer.serialize(value, serializer), Base64.NO_WRAP))
            }
            return this
        }

        override fun putString(key: String?, value: String?): Editor {
            editor.putString(key, value)
            return this
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): Editor {
            editor.putStringSet(key, values)
            return this
        }

        override fun putInt(key: String?, value: Int): Editor {
            editor.putInt(key, value)
            return this
        }

        override fun putLong(key: String?, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }

        override fun putFloat(key: String?, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }

        override fun putBoolean(key: String?, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        override fun remove(key: String?): Editor {
            editor.remove(key)
            return this
        }

        override fun clear(): Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }

    companion object {
        private fun fileName(userIdentifier: UserIdentifier, name: String): String =
            if (name.isEmpty()) "user_${userIdentifier.stringId}" else "user_${userIdentifier.stringId}_$name"

        /** The user's general preferences. */
        @JvmStatic
        fun forUser(userIdentifier: UserIdentifier): UserPreferences = forUser(userIdentifier, "")

        /** The user's preferences file of the given name. */
        @JvmStatic
        fun forUser(userIdentifier: UserIdentifier, name: String): UserPreferences =
            UserPreferences(TwitterApplication.getAppContext(), userIdentifier, name)

        @JvmStatic
        fun get(userIdentifier: UserIdentifier, name: String): UserPreferences = forUser(userIdentifier, name)
    }
}
