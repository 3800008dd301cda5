package com.qualario.itslib

/**
 * Where the library writes its log; the app's logger implements it.
 */
interface Logger {
    fun i(text: String)

    fun w(text: String)

    fun d(text: String)

    fun e(text: String)

    fun e(throwable: Throwable)

    fun e(text: String, throwable: Throwable)
}
