/*
 * Parses the data of a command 0x01 response frame into optional configuration fields. Which
 * fields are present is set by a three-byte mask at the start of the data. fromRaw builds a
 * Frame40 from raw bytes and rejects other commands or data shorter than two bytes. The init block
 * then moves one cursor p through the data, reading a group only when its mask bit is set and
 * advancing p by that group's width. Groups are read strictly in order, so each later field's
 * offset depends on which earlier bits are set. Fields whose bit is clear stay null.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt3
import com.qualario.itslib.getShort2
import com.qualario.itslib.getString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class ConfigVersionResponse(frame40: Frame40) : Frame40Response(frame40) {
    companion object {
        const val CMD: Byte = 0x01

        /**
         * Returns null when the bytes don't form a Frame40, the command isn't CMD, or the data has
         * fewer than two bytes. No other length check is made, so the constructor relies on the
         * data holding every group its mask announces.
         */
        fun fromRaw(raw: ByteArray): ConfigVersionResponse? {
            val f = Frame40.fromRaw(raw) ?: return null
            if (f.cmd != CMD || f.data.size < 2) return null

            return ConfigVersionResponse(f)
        }
    }

    var bluetoothPass: ByteArray? = null

    var bitsPerSegRS232: Int? = null
    var dataBitsRS232: Byte? = null
    var paridadRS232: Byte? = null
    var bitStopRS232: Byte? = null
    var protocoloRS232: Byte? = null
    var idEntradaUtilizar: Byte? = null
    var estadoEntradaUsar: Byte? = null
    var year: Byte? = null
    var month: Byte? = null
    var day: Byte? = null
    var hour: Byte? = null
    var minutes: Byte? = null
    var second: Byte? = null
    var matricula: ByteArray? = null
    var minRefresh: Byte? = null
    var conexDeviceMaster: Byte? = null
    var stateBluetoot: Byte? = null
    var autoDownload: Byte? = null
    var identificadorEntradaCold: Byte? = null
    var estadoEntradaCold: Byte? = null
    var timeCold: Byte? = null
    var masterPro: Byte? = null
    var bloqRemote: Byte? = null
    var bloqRemote2: Byte? = null
    var bloqRemote3: Byte? = null
    var bloqRemote4: Byte? = null
    var reportContColdCarrier: Byte? = null
    var minTimeCiclye: Short? = null
    var log: Byte? = null
    var maskCancel: Short? = null
    var numHours: Byte? = null
    var numMinutos: Byte? = null

    init {
        val d = frame40.data

        var p = 0

        // The first three bytes are the presence mask, and p then points at the first optional
        // group.
        val mask = getInt3(d, p)
        p += 3

        // Example: mask 0x000014 sets rs232 (0x04) and date/time (0x10). After the mask p=3,
        // RS-232 takes 7 bytes to p=10, the two input bytes take it to 12, date/time takes 6 to
        // 18, and the padding byte gives p=19. Bits not tested here, such as 0x08, are ignored.
        val bluetoothPassMask = mask and 0x02
        val rs232Mask = mask and 0x04
        val matriculaMask = mask and 0x20
        val minRefreshMask = mask and 0x40
        val conexDeviceMasterMask = mask and 0x80
        val stateBluetootMask = mask and 0x100
        val autoDownloadMask = mask and 0x200
        val coldMask = mask and 0x400
        val dateTimeMask = mask and 0x10
        val extendedMask = mask and 0x01
        val maskMasterPro = mask and 0x800
        val bloqRemoteMask = mask and 0x1000
        val reportContColdCarrierMask = mask and 0x2000
        val minTimeCiclyeMask = mask and 0x4000
        val logMask = mask and 0x8000
        val maskCancelMask = mask and 0x10000
        val numHoursMask = mask and 0x200000

        // Bit 0x01 skips three further bytes without storing them.
        if (extendedMask != 0) {
            p += 3
        }

        if (bluetoothPassMask != 0) {
            // p moves by l only when getString returns bytes, and one more byte is skipped in
            // either case.
            val (l, b) = getString(d, p)
            b?.also {
                bluetoothPass = b
                p += l
            }

            p += 1
        }

        if (rs232Mask != 0) {
            bitsPerSegRS232 = getInt3(d, p)
            p += 3

            dataBitsRS232 = d[p]
            p += 1

            paridadRS232 = d[p]
            p += 1

            bitStopRS232 = d[p]
            p += 1

            protocoloRS232 = d[p]
            p += 1
        }

        // These two input bytes are read whatever the mask says.
        idEntradaUtilizar = d[p]
        p += 1

        estadoEntradaUsar = d[p]
        p += 1

        if (dateTimeMask != 0) {
            year = d[p]
            p += 1

            month = d[p]
            p += 1

            day = d[p]
            p += 1

            hour = d[p]
            p += 1

            minutes = d[p]
            p += 1

            second = d[p]
            p += 1
        }

        if (matriculaMask != 0) {
            // Unlike the password branch, p advances by l here even when b is null.
            val (l, b) = getString(d, p)
            p += l
            matricula = b
        }

        // Se ponen el relleno
        p += 1

        if (minRefreshMask != 0) {
            minRefresh = d[p]
            p += 1
        }

        if (conexDeviceMasterMask != 0) {
            conexDeviceMaster = d[p]
            p += 1
        }

        if (stateBluetootMask != 0) {
            stateBluetoot = d[p]
            p += 1
        }

        if (autoDownloadMask != 0) {
            autoDownload = d[p]
            p += 1
        }

        if (coldMask != 0) {
            identificadorEntradaCold = d[p]
            p += 1

            estadoEntradaCold = d[p]
            p += 1

            timeCold = d[p]
            p += 1
        }

        if (maskMasterPro != 0) {
            masterPro = d[p]
            p += 1
        }

        if (bloqRemoteMask != 0) {
            bloqRemote = d[p]
            p += 1
            bloqRemote2 = d[p]
            p += 1
            bloqRemote3 = d[p]
            p += 1
            bloqRemote4 = d[p]
            p += 1
        }

        if (reportContColdCarrierMask != 0) {
            reportContColdCarrier = d[p]
            p += 1
        }

        if (minTimeCiclyeMask != 0) {
            // This two-byte field is read with getShort2 and moves p by two, as maskCancel does
            // below.
            minTimeCiclye = getShort2(d, p)
            p += 2
        }

        if (logMask != 0) {
            log = d[p]
            p += 1
        }

        if (maskCancelMask != 0) {
            maskCancel = getShort2(d, p)
            p += 2
        }

        // numHours and numMinutos share bit 0x200000 and are read as a pair.
        if (numHoursMask != 0) {
            numHours = d[p]
            p += 1
            numMinutos = d[p]
            p += 1
        }

    }
}
