// Part of the back end's stand-in (StandInServer): the new installations it keeps (each with the id it
// gave) and their photos.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange

internal fun StandInServer.installEndpoints() {
    // An installation without an id gets a new one; one with an id updates what is kept. The answer is its id.
    fun validate(exchange: HttpExchange, finished: Boolean) {
        val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val id = body.get("id")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val kept = synchronized(installations) {
            val record = installations[id] ?: JsonObject().also {
                val newId = (installations.keys.maxOrNull() ?: 1000) + 1
                it.addProperty("id", newId)
                installations[newId] = it
            }
            body.entrySet().filter { it.key != "id" && !it.value.isJsonNull }.forEach { record.add(it.key, it.value) }
            if (finished) record.addProperty("finalizada", true)
            record
        }
        exchange.answer(200, kept.get("id").asInt.toString())
    }
    backEnd.createContext("/api/Instalaciones/ValidarPrimeraInstalacion") { validate(it, false) }
    backEnd.createContext("/api/Instalaciones/ValidarPrimeraInstalacionFinalizada") { validate(it, true) }

    // A photo of an installation the back end knows: the file's bytes are kept under its name.
    backEnd.createContext("/api/Instalaciones/Foto") { exchange ->
        val id = exchange.query()["idInstalacion"]?.toIntOrNull()
        val body = exchange.requestBody.readBytes()
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
        val part = String(body, Charsets.ISO_8859_1).split("--$boundary").firstOrNull { it.contains("filename=") }
        if (id == null || !installations.containsKey(id) || part == null) { exchange.answer(400, "Instalación o foto no válida"); return@createContext }
        val name = Regex("filename=\"([^\"]*)\"").find(part)!!.groupValues[1]
        val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        photos.getOrPut(id) { java.util.concurrent.ConcurrentHashMap() }[name] = bytes
        exchange.answer(201, "")
    }
}
