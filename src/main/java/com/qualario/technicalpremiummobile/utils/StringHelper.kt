package com.qualario.technicalpremiummobile.utils

import android.content.Context

/**
 * In ViewModel is possible to get the string resources easily with helper class
 */

class StringHelper(private val context: Context) {

    // Method for returns string specially by your id and return it
    fun getString(res: Int): String {
        // An id with no string resource makes Context.getString throw Resources.NotFoundException.
        return context.getString(res)
    }
}
