package com.qualario.technicalpremiummobile.utils

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.Decrypter
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The Decrypter of the unit protocol: AES-128 in ECB mode without padding, so the data must be
 * whole 16-byte blocks and the plain bytes keep the block padding, which the responses cut to
 * their declared length before unshuffling.
 */
class JavaDecrypter : Decrypter {
    override fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.hexToByteArray(), "AES"))
        return cipher.doFinal(data)
    }

    private companion object {
        /** The AES-128 key shared with the units, as 32 hex digits; kept here only. */
        const val KEY = "6A0E0992DE6A6F0C0DBCBA78A045DCB7"
    }
}
