package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.utils.StringHelper
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The constructors set exactly one side: an error sets error and leaves data null, and success
 * leaves error null.
 */
class RepositoryResponse<T> : KoinComponent {
    private val stringHelper: StringHelper by inject()

    val data: T?
    val error: String?

    constructor(error: String) {
        // checkError returns its input unchanged, so error holds exactly the text passed in.
        val checkedError = checkError(error)
        this.error = checkedError
        this.data = null
    }

    constructor(success: T) {
        data = success
        error = null
    }

    private fun checkError(error: String): String {
        return error
    }
}
