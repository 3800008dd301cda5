// Stand-in for the licence server and the installation back end (TechnicalApi), which can't be had
// here: a small server on this machine. The licence server and the licence registration always
// refuse; the other endpoints do their work on what the server keeps.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StandInServer(keyStore: File = File("stubs/server/ls002.p12")) : AutoCloseable {

    /** The installers' e-mails accepted by /api/Registro/EnviarEmailValidacion. */
    val emails = mutableListOf<String>()

    /** The units the back end knows, by (device type, serial): the record InfoByTipoDispositivo gives. */
    val units = java.util.concurrent.ConcurrentHashMap<Pair<Int, Int>, JsonObject>()

    /** The new installations the back end keeps, by the id it gave; their photos by name. */
    val installations = java.util.concurrent.ConcurrentHashMap<Int, JsonObject>()
    val photos = java.util.concurrent.ConcurrentHashMap<Int, java.util.concurrent.ConcurrentHashMap<String, ByteArray>>()
    /** The renewals (Plan Renove) the back end recorded: what the app sent to /api/Renove. */
    val renewals = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** The configuration history of each unit, by (device type, serial), newest first (/api/HistoDevices). */
    val histories = java.util.concurrent.ConcurrentHashMap<Pair<Int, Int>, MutableList<JsonObject>>()

    /** The last licence registration the app sent (it is refused). */
    @Volatile
    var lastRegistration: JsonObject? = null

    /** The firmware files the app downloaded (file names; the id asked for when none matched). */
    val firmwareDownloads = mutableListOf<String>()

    internal val backEnd = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val licences = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Where the app reaches them: LocalPreferences.URL_TECHNICAL and URL_LOGIN. */
    val technicalUrl get() = "http://localhost:${backEnd.address.port}/"
    val licenceUrl get() = "https://localhost:${licences.address.port}/"

    init {
        val password = "localhost".toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, password) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        licences.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })

        licences.createContext("/api/Licenses") { it.answer(403, """{"message":"Licencia no válida"}""") }
        backEnd.createContext("/api/Registro") { exchange ->
            lastRegistration = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            exchange.answer(404, "Licencia no encontrada")
        }
        backEnd.createContext("/api/Registro/EnviarEmailValidacion") { exchange ->
            // Retrofit sends the e-mail as a JSON string.
            val email = JsonParser.parseString(exchange.requestBody.reader().readText()).asString.trim()
            if (EMAIL.matches(email)) {
                synchronized(emails) { emails.add(email) }
                exchange.answer(204, "")
            } else {
                exchange.answer(400, "Email no válido")
            }
        }
        // Each part of the back end adds its endpoints (one line each).
        installationEndpoints()
        installEndpoints()
        firmwareEndpoints()
        supportEndpoints()
        basesEndpoints()
        backEnd.start()
        licences.start()
    }

    override fun close() {
        backEnd.stop(0)
        licences.stop(0)
    }

    fun HttpExchange.answer(code: Int, body: String) {
        val bytes = body.toByteArray()
        if (body.startsWith("{")) responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.use { it.write(bytes) } else close()
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}

/** The query's parameters by name. */
internal fun HttpExchange.query() =
    requestURI.query.orEmpty().split("&").filter { it.isNotEmpty() }.associate { it.substringBefore("=") to it.substringAfter("=") }
