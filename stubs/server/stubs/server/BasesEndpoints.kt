// Part of the back end's stand-in (StandInServer): the configuration history of each unit,
// /api/HistoDevices, read by the restricted configuration and added to by a new installation.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant

internal fun StandInServer.basesEndpoints() {
    backEnd.createContext("/api/HistoDevices") { exchange ->
        val query = exchange.query()
        val devType = query["devType"]?.toIntOrNull()
        val devId = query["devId"]?.toIntOrNull()
        if (devType == null || devId == null) {
            exchange.answer(400, "devId y devType son obligatorios")
            return@createContext
        }
        val history = histories.computeIfAbsent(devType to devId) { java.util.concurrent.CopyOnWriteArrayList() }
        when (exchange.requestMethod) {
            "GET" -> exchange.answer(200, JsonArray().apply { history.forEach { add(it) } }.toString())
            "POST" -> {
                // A new configuration: its name and features, kept as the newest entry (first).
                val posted = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject }.getOrNull()
                val name = posted?.get("configuration")?.takeIf { it.isJsonPrimitive }?.asString
                if (posted == null || name.isNullOrEmpty()) {
                    exchange.answer(400, "Configuración no válida")
                } else {
                    history.add(0, JsonObject().apply {
                        addProperty("configuration", name)
                        addProperty("portRs232", 1)
                        add("parameters", JsonArray())
                        add("features", posted.get("features") ?: JsonArray())
                        addProperty("creationUser", posted.get("creationUser")?.takeIf { it.isJsonPrimitive }?.asString)
                        addProperty("creationDate", Instant.now().toString())
                    })
                    exchange.answer(201, "")
                }
            }
            else -> exchange.answer(405, "")
        }
    }
}
