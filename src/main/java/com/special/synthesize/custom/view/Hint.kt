/*
 * Shows a message as a short toast on the given context.
 */
package com.special.synthesize.custom.view

import android.content.Context
import android.widget.Toast

object Hint {

    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

}
