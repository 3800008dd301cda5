package com.qualario.technicalpremiummobile.utils.logger

/**
 * Logger que funciona como no-logger
 * @constructor crea una instancia
 * @see Logger
 */
class NullLogger : Logger {
    /**
     * Every call is discarded, so this can fill any Logger slot when no output is wanted.
     */
    override fun i(text: String) {
    }

    override fun w(text: String) {
    }

    override fun d(text: String) {
    }

    override fun e(text: String) {
    }

    override fun e(throwable: Throwable) {
    }

    override fun e(text: String, throwable: Throwable) {
    }

    override fun flush() {
    }
}
