/*
 * Builds Ion request 57 (decimal) whose payload names a temperature log file. getFileData produces
 * a hex string: the operation code, followed for known operations by a length-prefixed UTF-8 path.
 * That hex string is decoded to bytes and composed.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.ActionDownloadFileTemperatureRequestION
import com.qualario.itslib.toHexString
import io.ktor.utils.io.charsets.encodeToByteArray

class DownloadFileTemperatureRequestION(operationToDo: String, cableada: Boolean?, alias: Int?, yymmdd: Int?): IonRequest() {

    companion object {
        const val CMD: Byte = 57
    }

    init {
        setCmd(CMD)
        // The alias is lowered by one before it becomes a folder name, so alias 3 selects folder
        // 02.
        setData(getFileData(operationToDo, cableada, if (alias == null) null else alias-1,
            yymmdd
        ).hexToByteArray())
        compose()
    }

    fun getFileData(operationToDo : String?, deviceType: Boolean?, alias: Int?, yymmdd: Int?): String {
        // The device type comes from cableada, and !! throws when it is null. For example, true,
        // alias 2 and yymmdd 7 give /REG/WRD/02/000007.AGS.
        val path : String = "/REG/"+ getType(deviceType!!) +"/"+alias.toString().padStart(2,'0')+"/"+yymmdd.toString().padStart(6,'0')+".AGS"

        var bytesPath : ByteArray = Charsets.UTF_8.newEncoder().encodeToByteArray(path, 0, path.length)
        // The operation string is parsed as a decimal Int, and non-numeric text throws. Both
        // listed operations emit one length byte plus the path bytes, while any other emits
        // nothing.
        var data = when (operationToDo?.toInt()) {
            ActionDownloadFileTemperatureRequestION.GET_SIZE_FILE.valueHex.toInt() -> {
                var buffer = mutableListOf<Byte>()
                buffer.add(bytesPath.size.toByte())
                buffer.addAll(bytesPath.toTypedArray())
                toHexString(buffer.toByteArray())
            }
            ActionDownloadFileTemperatureRequestION.DOWNLOAD_FILE.valueHex.toInt() -> {
                var buffer = mutableListOf<Byte>()
                buffer.add(bytesPath.size.toByte())
                buffer.addAll(bytesPath.toTypedArray())
                toHexString(buffer.toByteArray())
            }
            else -> ""
        }
        // The operation code stays first in the payload, so it must itself be hex digits for
        // hexToByteArray.
        return operationToDo + data
    }

    private fun getType(deviceType: Boolean) : String {
        return if(deviceType) "WRD" else "BAT"
    }
}
