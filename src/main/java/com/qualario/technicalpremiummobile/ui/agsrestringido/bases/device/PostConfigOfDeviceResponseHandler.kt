package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import com.qualario.technicalpremiummobile.repository.RepositoryResponse

internal class PostConfigOfDeviceResponseHandler(
    private  val model : BasesRestrictedViewModel
) : (RepositoryResponse<Void>) -> Unit {
    override fun invoke(it: RepositoryResponse<Void>) {
        // The error field carries the status code; 201 means the configuration was accepted
        it.error?.run {
            // A null error leaves confirmData unchanged; a non-numeric error sets it to false.
            model.confirmData.value = runCatching {
                this.toInt() == 201
            }.getOrElse { false }
        }
    }
}
