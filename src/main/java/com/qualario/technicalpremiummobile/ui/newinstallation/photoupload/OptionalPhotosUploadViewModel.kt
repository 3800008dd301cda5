/*
 * Handles the optional-photo step of a new installation. A camera capture is downscaled and
 * recompressed off the main thread, then added to a photo list capped at three entries, and photos
 * can be deleted again. LiveData flags tell the screen whether to show loading, the send button
 * and the take-photo button. On creation it marks validation as needing a check and, when a BLE
 * connection exists, subscribes to its frame stream before sending a device-specific request. A
 * successfully added photo moves validation to OK, and sendValidate publishes the code the
 * repository returns.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.photoupload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.repository.ValidateFirstIntallationRepository
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter.PhotoAdapter
import com.qualario.technicalpremiummobile.utils.Event
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.resizeMaintainAspectRatio
import com.qualario.technicalpremiummobile.utils.toInstallationStepsInfoModel
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import khronos.toString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.inject

class OptionalPhotosUploadViewModel : BaseNewInstallationViewModel() {
    /**
     * Compressed files are created here; when null, File.createTempFile falls back to the system
     * temporary directory.
     */
    var storageDir: File? = null
    /**
     * Path of the raw camera capture; compressPhoto does nothing while it is empty.
     */
    var currentCachedPhotoPath = ""
    /**
     * Collects every compressed file added to the adapter; deleting a photo does not remove its
     * entry here.
     */
    var fileFirst = mutableListOf<File>()
    val showLoading = MutableLiveData<Boolean>(false)
    val showSendPhotosButton = MutableLiveData<Boolean>()
    val showTakePhotosButton = MutableLiveData<Boolean>()
    val codeSendValidate = MutableLiveData<Int>()

    val validateInstallationRes by inject<ValidateFirstIntallationRepository>()
    val adapter = PhotoAdapter()
    /**
     * Both streams are the adapter's own LiveData, so observers of the view model receive the
     * adapter's click events.
     */
    val selectedPhoto: MutableLiveData<Event<String>> = adapter.selectedDocument
    val onDeleteOptionalPhotoClicked: MutableLiveData<Event<String>> = adapter.onDeleteImageClicked

    init {
        statusValidation.postValue(StatusValidation.NEED_CHECK)
        app.bleConnectionBases?.let {
            val responseSucriber = it.responseSucriber
            val deviceType = it.deviceType
            // Subscribing first matters because a PublishSubject only delivers frames emitted
            // after subscription, so a reply to the request could otherwise be lost.
            responseSubscribe(responseSucriber)
            sendRequest(it, deviceType)
        }
    }


    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        // Only MTIS and ION devices get a request; other types are ignored.
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> {
            }
        }
    }

    private fun sendRequestMTi(bleConnection: IBleConnection) {
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe({
            it?.let {
                logger.d("frame40Response = $it")
            }
        }, {
            logger.d("frameSubject error $it")
        })
        // Kept in the inherited disposables so the subscription can be released with the view
        // model.
        disposables.add(disposable)
    }

    fun deleteOptionalPhoto(imagePath: String) {
        if (deleteImageFile(imagePath)) {
            adapter.deletePhoto(imagePath)
            // The list holds at most three photos: the take-photo button stays visible only below
            // three, and sending is offered while at least one remains.
            showSendPhotosButton.postValue(adapter.itemCount > 0)
            showTakePhotosButton.postValue(adapter.itemCount < 3)
        }
    }

    /**
     * Returns false when the file is missing or cannot be removed, and logs and returns false on
     * an exception, so the adapter entry is kept in either case.
     */
    private fun deleteImageFile(imagePath: String): Boolean {
        try {
            return File(imagePath).delete()
        } catch (e: Exception) {
            logger.e(e)
            return false
        }
    }

    private fun compressPhoto() {
        if (currentCachedPhotoPath.isEmpty()) return
        showLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            logger.d(
                "Photo taked  " + currentCachedPhotoPath + " size " + File(currentCachedPhotoPath).length() + " date " + Date()
            )

            val date = Date()
            val fileName = date.toString("ddMMyyyy_HHmmss")
            val decodedByte =
                BitmapFactory.decodeFile(currentCachedPhotoPath)
            // An undecodable file clears the loading flag and stops without adding anything.
            if (decodedByte == null) {
                showLoading(false)
                return@launch
            }
            // Downscaled with 960 as the size limit, then encoded in memory as JPEG at quality 50.
            val resizeImage = decodedByte.resizeMaintainAspectRatio(960)

            val stream = ByteArrayOutputStream()
            resizeImage.compress(
                Bitmap.CompressFormat.JPEG,
                50,
                stream
            )
            // The prefix is the timestamp plus the current photo count, for example ending in "_2"
            // when two photos are listed; createTempFile adds a unique suffix, so equal timestamps
            // do not collide.
            val resizeFile: File = File.createTempFile(
                fileName + "_" + adapter.imagesPaths.size,
                ".jpeg",
                storageDir
            )
            resizeFile.createNewFile()
            val bytearray = stream.toByteArray()
            resizeFile.writeBytes(bytearray)
            stream.flush()
            stream.close()
            logger.d("Photo compressed " + resizeFile + " size " + resizeFile.length() + " date " + Date())
            showLoading(false)
            // The adapter is changed on the main dispatcher, while the flags are posted and so
            // work from either thread.
            GlobalScope.launch(Dispatchers.Main) {
                adapter.addPhoto(resizeFile.absolutePath)
                showSendPhotosButton.postValue(true)
                // After adding, the take-photo button hides once the third photo is in the list.
                showTakePhotosButton.postValue(adapter.itemCount < 3)
                statusValidation.postValue(StatusValidation.OK)
                fileFirst.add(resizeFile)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        showLoading.postValue(show)
    }

    private fun showPhotoBlockingDialog(show: Boolean) {
    }

    fun sendToServer() {
        val totalPhotos = adapter.imagesPaths.size
        adapter.imagesPaths.forEachIndexed { index, item ->
            val photo = File(item)
            showLoading(true)
            showPhotoBlockingDialog(true)
        }
    }

    fun photoImageOptionalTaken() {
        compressPhoto()
    }

    fun sendValidate() {
        val dataInstallation = toInstallationStepsInfoModel(this.dataInstallation)
        validateInstallationRes.sendConfigurationChecked(
            dataInstallation, onResponse =
            {
                it.data?.let {
                    // Assigned with value rather than postValue, so this callback must run on the
                    // main thread.
                    codeSendValidate.value = it
                }
                it.error?.let {

                }
            }
        )
    }
}
