/*
 * Wraps one named private SharedPreferences file with typed getters and putters, and put is the
 * same as putString. Every put goes through apply, so the value is readable at once and reaches
 * disk asynchronously. When a key is absent, getters return the supplied default, or false, an
 * empty string, or 0; @JvmOverloads also gives Java callers the one-argument forms.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 的简单封装
 */
class Preferences(context: Context, name: String) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = sp.contains(key)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: String) = putString(key, value)

    @JvmOverloads
    fun getLong(key: String, defValue: Long = 0L): Long = sp.getLong(key, defValue)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}
