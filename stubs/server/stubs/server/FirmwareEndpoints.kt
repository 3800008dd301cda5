// Part of the back end's stand-in (StandInServer): the firmware files the updates download
// (LicenseApi.baseUrlUpdate). Each file of stubs/server/firmwares is named "<name>_<version>.bin"
// and is served under the id the app asks by, the md5 of "<name>_<version>".
package stubs.server

import java.io.File
import java.security.MessageDigest

internal fun StandInServer.firmwareEndpoints(folder: File = File("stubs/server/firmwares")) {
    val md5 = { text: String -> MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) } }
    listOf("/api/firmwares/", "/api/firmwaresags/").forEach { path ->
        backEnd.createContext(path) { exchange ->
            val id = exchange.requestURI.path.removePrefix(path).lowercase()
            val file = folder.listFiles().orEmpty().firstOrNull { md5(it.name.removeSuffix(".bin")) == id }
            synchronized(firmwareDownloads) { firmwareDownloads.add(file?.name ?: id) }
            if (file == null) exchange.answer(404, "Firmware no encontrado")
            else {
                val bytes = file.readBytes()
                exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
    }
}
