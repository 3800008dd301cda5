/*
 * Lets the user take up to four optional photos with the camera, shows them in a horizontal list
 * held by the view model's adapter, and completes the installation once they are uploaded. Before
 * each capture, the path of a new temp file is handed to the view model; a successful result then
 * tells the view model to take that photo in. Pressing next asks the view model to validate. A
 * non-zero codeSendValidate starts one multipart upload per held path. A shared atomic counter
 * tracks those uploads, and when it reaches zero the step is marked finished, stored and the next
 * step opened.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.photoupload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.databinding.ActivityOptionalPhotosUploadBinding
import com.qualario.technicalpremiummobile.repository.AddPhotoRepository
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

import khronos.toString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.android.ext.android.inject

class OptionalPhotosUploadActivity : BaseNewInstallationActivity() {

    /**
     * Request code checked in onActivityResult, so only results from this screen's camera launch
     * are acted on.
     */
    private val REQUEST_TAKE_PHOTO_OPTIONAL = 3
    private val addPhotoRepository:AddPhotoRepository by inject()

    private lateinit var viewModel: OptionalPhotosUploadViewModel
    private lateinit var binding: ActivityOptionalPhotosUploadBinding
    /**
     * Holds the activity itself, set first in onCreate; upload callbacks use it for toasts and the
     * IO coroutine uses it for navigation.
     */
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        viewModel = ViewModelProvider(this).get(OptionalPhotosUploadViewModel::class.java)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_optional_photos_upload
        )

        binding.rvOptionalPhotos.layoutManager = LinearLayoutManager(mContext,
            LinearLayoutManager.HORIZONTAL, false)

        binding.rvOptionalPhotos.itemAnimator = DefaultItemAnimator()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val tvTitle: TextView = findViewById(R.id.tvTitleCategoryNewInstallation)
        val btnNext = findViewById<Button>(R.id.btnNextPhotosUpload)

        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        val progressBar2: ProgressBar = findViewById(R.id.progressBar2)

        progressBar.visibility = View.GONE
        progressBar2.visibility = View.GONE

        tvTitle.text = "Confirmación de instalación"

        initButtonsCommons()

        btnNext.setOnClickListener {
            validateInstallation()
        }

        // The status text and next button follow the view model's validation state. The icon line
        // after the when runs for every value, including those in the else branch.
        viewModel.statusValidation.observe(this, Observer {
            when (it) {
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.ERROR -> {
                    tvStatusValidation.text = " "
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.OK -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextEnable(btnNext, resources)
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = "Es necesario realizar una fotografía"
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }

            imageStatus.setImageResource(it.iconId)
        })

        // A code of zero is reported as an error; any other value starts uploading every held
        // photo.
        viewModel.codeSendValidate.observe(this, Observer {
            if(it == 0)
                Toast.makeText(this, "Se ha producido un error", Toast.LENGTH_SHORT).show()
            else
                addDataPhoto()
        })

        // The path is acted on only when getContentIfNotHandled returns a non-null value.
        viewModel.selectedPhoto.observe(this, Observer {
            it?.getContentIfNotHandled()?.let { imagePath ->
               openPhoto(imagePath)
            }
        })

        viewModel.onDeleteOptionalPhotoClicked.observe(this, Observer {
            it?.getContentIfNotHandled()?.let { imagePath ->
                viewModel.deleteOptionalPhoto(imagePath)
            }
        })

        // The next button starts disabled, and only the OK status branch above enables it.
        viewModel.btnNextDisable(btnNext, resources)
    }


    /**
     * Number of uploads still outstanding. It is set in addDataPhoto and decremented from
     * repository callbacks, so an atomic counter keeps concurrent decrements consistent.
     */
    private val pendingUploads = AtomicInteger(0)

    /**
     * decrementAndGet returns the new value, so only the callback that takes the count from 1 to 0
     * calls confirmValidate. With three photos the count goes 3→2→1→0, and confirmValidate runs on
     * the third callback.
     */
    private fun onPhotoUploaded() {
        if (pendingUploads.decrementAndGet() == 0)
            confirmValidate()
    }

    /**
     * The counter is set to the full path count before any send starts. Otherwise a fast first
     * callback could take it to zero while later photos are still unsent.
     */
    private fun addDataPhoto(){
        pendingUploads.set(viewModel.adapter.imagesPaths.size)
        viewModel.adapter.imagesPaths.forEachIndexed{idx, element ->
            val imageFile = File(element)
            val current = Calendar.getInstance().time
            // Photos sent within the same second share this timestamp, so the index appended below
            // keeps their file names distinct.
            val currentFormatted = current.toString("yyyyMMdd_HHmmss")

            // The whole file is read into memory and sent as a JPEG body under the form field
            // "file".
            val requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), imageFile.readBytes())
            val filePart = MultipartBody.Part.createFormData(
                "file",
                "$currentFormatted" + "_$idx.jpg",
                requestBody
            )

            sendPhoto(filePart)
        }
    }

    fun onAdditionalPhotosClicked(view: View) {
        // Capture is refused once four paths are held.
        if(viewModel.adapter.imagesPaths.size >= 4)
            Toast.makeText(this, "Solo se permiten 4 fotos máximo", Toast.LENGTH_SHORT).show()
        else
            sendTakePictureIntent(REQUEST_TAKE_PHOTO_OPTIONAL)
    }

    /**
     * Validation is sent only while at most four paths are held.
     */
    private fun validateInstallation(){
        if(viewModel.adapter.imagesPaths.size > 4)
            Toast.makeText(this, "Solo se permiten 4 fotos máximo", Toast.LENGTH_SHORT).show()
        else
            viewModel.sendValidate()
    }

    private fun sendPhoto(photoPart: MultipartBody.Part){

        // The upload is made only when installationId has a value, and that value is passed to the
        // repository as serial.
        viewModel.dataInstallation.installationId.value?.let{ serial ->
            addPhotoRepository.addPhoto(serial, photoPart){
                // Any non-null data in the response counts as one finished upload.
                it.data?.let {
                        onPhotoUploaded()
                    }
                // An error code of "201" is treated as a successful upload
                it.error?.let {
                    if(it == "201")
                        onPhotoUploaded()
                    else
                        runOnUiThread {
                            Toast.makeText(mContext, "Se ha producido un error", Toast.LENGTH_SHORT).show()
                        }
                }
            }
        }
    }

    /**
     * The flags are set on dataInstallation before conversion, so the entity carries FINISH and
     * installationFinish true.
     */
    private fun confirmValidate(){
        viewModel.dataInstallation.installationFinish.value= true

        viewModel.dataInstallation.stepInstallation.value = EnumStepInstallation.FINISH
        val installationStepsEnt = viewModel.dataInstallation.toInstallationInstallationStepsEnt()

        // The entity is built before the coroutine starts, so the stored row matches the flags set
        // just above. The insert runs before navigating so the next step reads the saved state.
        // This runs once, after every held photo has uploaded.
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.database.installationStepsDao().insert(installationStepsEnt)
            goToNextStepInstallation(mContext, EnumStepInstallation.CHECK_FOTO)
            finish()
        }
    }

    /**
     * Nothing happens unless some app can handle the capture intent. If the temp file can't be
     * created, an error toast is shown and the camera is not launched.
     */
    private fun sendTakePictureIntent(requestId:Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val cameraComponent = takePictureIntent.resolveActivity(packageManager)
        if (cameraComponent != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                Log.e("NewMessageActivity", "Error occurred while creating the Photo File")
                Toast.makeText(this, "Se ha producido un error", Toast.LENGTH_SHORT).show()
            }

            photoFile?.let {
                val photoURI = FileProvider.getUriForFile(
                    applicationContext,
                    "$packageName.fileprovider",
                    it
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The resolved camera package gets an explicit read and write grant, so it can
                // write the picture to the FileProvider URI passed as EXTRA_OUTPUT.
                grantUriPermission(
                    cameraComponent.packageName,
                    photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                startActivityForResult(takePictureIntent, requestId)
            }
        }
    }

    /**
     * Opens the photo in any app that handles ACTION_VIEW for images, granting it read access to
     * the FileProvider URI.
     */
    private fun openPhoto(imagePath: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The stored path is turned into a URI through the FileProvider.
        val photoURI = FileProvider.getUriForFile(
            applicationContext,
            "$packageName.fileprovider",
            File(imagePath)
        )
        intent.setDataAndType(photoURI, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    /**
     * createTempFile inserts a generated part between "image_cached" and ".jpg", so each capture
     * gets a new file in the app-specific pictures directory. Its path is stored on the view model
     * before the camera starts, so photoImageOptionalTaken can use it once the result arrives.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            "image_cached",
            ".jpg",
            storageDir
        ).apply {
            viewModel.currentCachedPhotoPath = this.absolutePath
            viewModel.storageDir = storageDir
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled captures and other request codes are ignored, so the view model only takes in
        // the cached path when the camera reports success.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_PHOTO_OPTIONAL) {
            viewModel.photoImageOptionalTaken()
        }
    }

    /**
     * Back goes to the CHECK_FOTO step through goToBackStepInstallation and closes this screen,
     * instead of the default back behaviour.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_FOTO)
        finish()
    }
}
