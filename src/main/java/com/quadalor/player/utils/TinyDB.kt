package com.quadalor.player.utils

import android.content.Context
import android.preference.PreferenceManager

/**
 * The player's settings, in the app's default shared preferences.
 */
class TinyDB(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** False when the key was never set. */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)
}
