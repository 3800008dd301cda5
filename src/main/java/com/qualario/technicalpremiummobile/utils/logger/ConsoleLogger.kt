package com.qualario.technicalpremiummobile.utils.logger

import android.os.Looper
import android.util.Log

/**
 * Logger basado en Android Console
 * @constructor crea una instancia
 * @see Logger
 */
class ConsoleLogger : Logger {
    private val tag = "ConsoleLogger"

    /**
     * Agrega el texto como información
     */
    override fun i(text: String) {
        Log.i(tag, getBase(false)+text)
    }

    /**
     * Agrega el texto como advertencia
     */
    override fun w(text: String) {
        Log.w(tag, getBase(false)+text)
    }

    /**
     * Agrega el texto como depuración
     */
    override fun d(text: String) {
        Log.d(tag, getBase(false)+text)
    }

    /**
     * Agrega el texto como información de error
     */
    override fun e(text: String) {
        Log.e(tag, getBase(true)+text)
    }

    /**
     * Agrega la traza del error como información de error
     */
    override fun e(throwable: Throwable) {
        Log.e(tag, getBase(true), throwable)
    }

    /**
     * Agrega el texto y la traza del error como información de error
     */
    override fun e(text: String, throwable: Throwable) {
        Log.e(tag, getBase(true)+text, throwable)
    }

    /**
     * Log writes at once, so there is nothing buffered to flush.
     */
    override fun flush() {
    }

    /**
     * Define el formato: cabecera del contexto, clase, método y número de linea o (detalle)
     * como el método es llamado desde uno de los métodos de esta interfaz solo pedemos saber
     * el método donde está ese log, por eso buscamos en la sexta posición de trace, esto puede
     * cambiar pues depende del call-stack
     */
    fun getBase(extended:Boolean):String
    {
        // The fixed index 6 depends on how many frames lie between the logging caller and this
        // point. Calling getBase directly, or adding a wrapper, changes which frame is reported.
        return getTrace(6, extended)
    }

    private fun getTrace(detailLints: Int, extended:Boolean):String
    {
        val stackTrace = Thread.currentThread().stackTrace
        // A stack shorter than seven frames gives an empty prefix instead of an out-of-bounds
        // error.
        if (detailLints >= stackTrace.size)
            return ""
        val main = if (Looper.getMainLooper().thread== Thread.currentThread()) "|UI-Thread|" else ""
        val el = stackTrace[detailLints]
        if(extended)
            // Errors use this form, for example "(Foo.kt:42) |UI-Thread| [com.x.Foo load] ".
            return "(${el.fileName}:${el.lineNumber}) $main [${el.className} ${el.methodName}] "
        return "$main [${el.className} ${el.methodName}] "
    }
}
