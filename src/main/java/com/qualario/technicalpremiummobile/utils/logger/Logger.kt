package com.qualario.technicalpremiummobile.utils.logger

/**
 * Adds flush to com.qualario.itslib.Logger, so any implementation can also be passed wherever the
 * library logger is expected.
 */
interface Logger: com.qualario.itslib.Logger {
    /**
     * Agrega el texto como información
     */
    override fun i(text: String)

    /**
     * Agrega el texto como advertencia
     */
    override fun w(text: String)

    /**
     * Agrega el texto como depuración
     */
    override fun d(text: String)

    /**
     * Agrega el texto como información de error
     */
    override fun e(text: String)

    /**
     * Agrega la traza del error como información de error
     */
    override fun e(throwable: Throwable)

    /**
     * Agrega el texto y la traza del error como información de error
     */
    override fun e(text: String, throwable: Throwable)

    /**
     * Vacía la bitácora
     */
    fun flush()
}
