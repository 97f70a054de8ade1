/*
 * Pairs a preference key with a typed default; each subclass reads that key from SharedPreferences
 * or stages a value on an editor, one subclass for ints and one for booleans.
 */
package unnamed

import android.content.SharedPreferences

/**
 * A stored setting that TwitterBluePreferenceFactory makes: its key, and the value that it reads as until one is set.
 */
sealed class PreferenceOption<T>(val key: String, val defaultValue: T) {

    abstract fun read(preferences: SharedPreferences): T

    /**
     * Returns the editor so calls can be chained; nothing is stored until the caller commits or
     * applies it.
     */
    abstract fun write(editor: SharedPreferences.Editor, value: T): SharedPreferences.Editor
}

class IntOption(key: String, defaultValue: Int) : PreferenceOption<Int>(key, defaultValue) {

    /**
     * An absent key yields defaultValue.
     */
    override fun read(preferences: SharedPreferences): Int = preferences.getInt(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, value: Int): SharedPreferences.Editor = editor.putInt(key, value)
}

class BooleanOption(key: String, defaultValue: Boolean) : PreferenceOption<Boolean>(key, defaultValue) {

    override fun read(preferences: SharedPreferences): Boolean = preferences.getBoolean(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, value: Boolean): SharedPreferences.Editor =
        editor.putBoolean(key, value)
}
