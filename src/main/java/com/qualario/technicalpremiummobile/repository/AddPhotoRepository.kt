package com.qualario.technicalpremiummobile.repository

import okhttp3.MultipartBody
import org.koin.core.KoinComponent

interface AddPhotoRepository : KoinComponent {
    /**
     * Success carries no data. Callers should check that error is null.
     */
    fun addPhoto(idInstalacion: Int, filePart: MultipartBody.Part, onResponse: (RepositoryResponse<Void>) -> Unit)
}
