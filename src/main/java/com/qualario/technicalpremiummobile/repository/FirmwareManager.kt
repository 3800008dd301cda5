/*
 * Resolves firmware file locations in the app's internal folder and the downloads folder, and
 * saves downloaded firmware bytes. saveNewFirmware derives the file name from the firmware name
 * and version, writes the bytes through FilesUtils, and reports whether the save succeeded.
 */
package com.qualario.technicalpremiummobile.repository

import android.content.Context
import com.qualario.technicalpremiummobile.repository.firebase.model.FirmwareAtServer
import com.qualario.technicalpremiummobile.utils.FilesUtils
import com.qualario.technicalpremiummobile.utils.logger.Logger
import java.io.File
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

class FirmwareManager : KoinComponent {

    private val logger: Logger by inject()

    fun saveNewFirmware(
        inputStream: ByteArray,
        firmware: FirmwareAtServer,
        context: Context?
    ): Boolean {
        val fileName = createFirmwareFileName(firmware)
        val file = File(FilesUtils.getInternalFilesPath(), fileName)
        // updateFirmwarePreferences runs only after FilesUtils.saveFile reports success; otherwise
        // false is returned with no further step.
        return if (FilesUtils.saveFile(inputStream, file, context)) {
            updateFirmwarePreferences(firmware)
            true
        } else {
            false
        }
    }

    private fun getAppFolder(): File {
        val folder = File(FilesUtils.getInternalFilesPath())
        logger.d("getAppFolder ${folder.absolutePath}")
        return folder
    }

    private fun getDownloadsFolder(): File {
        val folder = File(FilesUtils.getDownloadsFilesPath())
        logger.d("getDownloadsFolder ${folder.absolutePath}")
        return folder
    }

    /**
     * Unlike the downloads helpers, this one does not create the folder.
     */
    fun getFileInAppFolder(fileName: String): File {
        val file = File(getAppFolder(), fileName)
        logger.d("getFileInAppFolder ${file.absolutePath}")
        return file
    }

    fun getFileInDownloads(fileName: String): File {
        // Files go under an "AGS_TSM/old" subfolder of downloads. The mkdirs result is not
        // checked, so the File is returned whether or not the folder exists.
        val oldPath = FilesUtils.getDownloadsFilesPath() + File.separator + "AGS_TSM" + File.separator + "old"
        val folder = File(oldPath)
        folder.mkdirs()
        return File(folder, fileName)
    }

    fun getFileInDownloadsFolder(fileName: String): File {
        val filesPath = FilesUtils.getDownloadsFilesPath()
        val downloadFolder = File(filesPath)
        downloadFolder.mkdirs()
        return File(downloadFolder, fileName)
    }

    private fun changePointForUnderscore(string: String): String {
        // The regex escapes the dot so it matches only a literal point. For example, "1.2.B"
        // becomes "1_2_b".
        return string.replace(Regex("\\."), "_").lowercase(Locale.getDefault())
    }

    private fun createFirmwareFileName(firmware: FirmwareAtServer): String {
        // Name "fw" with version "1.0" gives "fw_1_0.bin". A null version is rendered as the text
        // "null", giving "fw_null.bin".
        return "${firmware.name}_${firmware.version?.let { changePointForUnderscore(it) }}.bin"
    }

    private fun updateFirmwarePreferences(firmware: FirmwareAtServer) {
        logger.d("updateFirmwarePreferences ${firmware}")
        val fileName: String = createFirmwareFileName(firmware)
    }
}
