/*
 * Every read and write goes to one private preferences file named synthesize.
 */
package com.special.synthesize.common

import android.content.Context
import android.content.SharedPreferences

/**
 * String values kept in the app's SharedPreferences.
 */
object ReadAndWrite {

    private const val NAME = "synthesize"

    fun read(context: Context, key: String): String? {
        // A key never written, or written as null, reads back as null.
        return preferences(context).getString(key, null)
    }

    fun write(context: Context, key: String, value: String?) {
        // apply returns before the disk write; reads already see the new value.
        preferences(context).edit().putString(key, value).apply()
    }

    private fun preferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

}
