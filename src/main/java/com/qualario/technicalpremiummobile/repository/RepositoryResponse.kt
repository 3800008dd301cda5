package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.utils.StringHelper
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The constructors set exactly one side: an error sets Error and leaves Data null, and success
 * leaves Error null.
 */
class RepositoryResponse<T> : KoinComponent {
    private val stringHelper: StringHelper by inject()

    val Data: T?
    val Error: String?

    constructor(error: String) {
        // checkError returns its input unchanged, so Error holds exactly the text passed in.
        val checkedError = checkError(error)
        this.Error = checkedError
        this.Data = null
    }

    constructor(success: T) {
        Data = success
        Error = null
    }

    private fun checkError(error: String): String {
        return error
    }
}
