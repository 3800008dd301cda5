// Part of the back end's stand-in (StandInServer): the configuration history of each unit,
// /api/HistoDevices, read by the restricted configuration and added to by a new installation.
// Each configuration posted is kept (newest first); a read answers the newest one's entries: the
// configuration itself, then one entry a feature with the parameters the unit is configured with.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qualario.technicalpremiummobile.utils.Protocol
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
            "GET" -> exchange.answer(200, JsonArray().apply { history.firstOrNull()?.let { entries(it).forEach(::add) } }.toString())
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

/** The CAN features and the types (TPMS, EBS) the unit is set to for each: 1 its own make's, 2 the standard's (EBS 2.3). */
private val CAN_TYPES = mapOf("TpmsContinental" to mapOf("Tpms" to 1), "EbsHaldex" to mapOf("Ebs" to 1), "TpmsEbs23" to mapOf("Tpms" to 2, "Ebs" to 2))

/**
 * A configuration's entries: itself, then each of its features. A feature spoken over RS-232 takes
 * the next port (1, then 2) with its protocol's code and speed (8 data bits, no parity, 1 stop bit);
 * a CAN feature its types.
 */
private fun entries(configuration: JsonObject): List<JsonObject> {
    var port = 0
    val features = configuration.getAsJsonArray("features")?.map { it.asString } ?: emptyList()
    return listOf(configuration) + features.map { feature ->
        val parameters = JsonArray()
        fun parameter(id: String, value: Int) = parameters.add(JsonObject().apply { addProperty("id", id); addProperty("dataType", "int"); addProperty("value", value.toString()) })
        val protocol = Protocol.values().firstOrNull { it.configurationServerName == feature }
        if (protocol != null) {
            port++
            listOf("BitsSeg" to protocol.velocityPort, "BitsDatos" to 8, "Paridad" to 0, "BitsParada" to 1, "Protocolo" to protocol.code.toInt())
                .forEach { (name, value) -> parameter("Dispositivo.PuertoRS232.$name", value) }
        }
        CAN_TYPES[feature]?.forEach { (bus, type) -> parameter("Canbus.$bus.Tipo", type) }
        JsonObject().apply {
            addProperty("configuration", feature)
            addProperty("portRs232", if (protocol != null) port else 0)
            add("parameters", parameters)
        }
    }
}
