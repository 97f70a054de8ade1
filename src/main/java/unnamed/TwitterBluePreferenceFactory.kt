package unnamed

import android.content.SharedPreferences
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

/**
 * Makes the subscribers' stored settings (UndoTweetSettingsProvider's): each is kept under its option's key in the
 * current user's own preferences, so one account's settings never show in another's.
 */
class TwitterBluePreferenceFactory {

    fun <T : Any> create(option: PreferenceOption<T>): Setting<T> =
        StoredSetting(UserPreferences.forUser(UserIdentifier.getCurrent()), option)

    private class StoredSetting<T : Any>(
        private val preferences: UserPreferences,
        private val option: PreferenceOption<T>
    ) : Setting<T> {

        override val value: T
            get() = option.read(preferences)

        // Each value written under the key, here or through another setting of the same user's key.
        override val observable: Observable<T> = Observable.create { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == option.key) {
                    emitter.onNext(value)
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }

        override fun setValue(value: T) {
            option.write(preferences.edit(), value).apply()
        }
    }
}
