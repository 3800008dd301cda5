/*
 * Substring helpers that clamp the end index to the length; hsubstring appends "..." only when
 * text was actually cut off.
 */
package com.qualario.technicalpremiummobile.utils.extension

fun String.ssubstring(startIndex: Int, endIndex: Int): String {
    return if(this.length > endIndex){
        this.substring(startIndex, endIndex)
    }else{
        this.substring(startIndex, length)
    }
}

fun String.hsubstring(startIndex: Int, endIndex: Int): String {
    return if(this.length > endIndex){
        this.substring(startIndex, endIndex) + "..."
    }else{
        this.substring(startIndex, length)
    }
}
