/*
 * Defines the decryption step that ResponseFactory hands to the response parsers that accept it.
 */
package com.qualario.itslib.mdt3.response

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface Decrypter {
    /**
     * If a parser lets any of these checked exceptions through, ResponseFactory.make logs it and
     * returns null.
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(data: ByteArray): ByteArray
}
