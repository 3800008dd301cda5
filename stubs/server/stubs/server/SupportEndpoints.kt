// Part of the back end's stand-in (StandInServer): the renewal (Plan Renove) of an MTi-S, checked
// against the unit's record and then recorded.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal fun StandInServer.supportEndpoints() {
    backEnd.createContext("/api/Renove/Info") { exchange ->
        val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val refusal = renewalRefusal(request)
        if (refusal != null) exchange.answer(400, refusal) else exchange.answer(200, "")
    }
    // The renewal: the unit's record takes the new thermograph and probes, and no renewal stays open.
    backEnd.createContext("/api/Renove") { exchange ->
        val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val refusal = renewalRefusal(request)
        if (refusal != null) return@createContext exchange.answer(400, refusal)
        val record = units[MTIS to request["mtiS"].asInt]!!
        synchronized(record) {
            record.addProperty("termotelS", request["termotelS"].asInt)
            record.add("sondas", JsonArray().apply {
                request["sondas"].asJsonArray.forEach { probe ->
                    add(JsonObject().apply { listOf("alias", "numSer", "tipoSonda").forEach { add(it, probe.asJsonObject[it]) } })
                }
            })
            record.add("operacionesDisponibles", JsonArray().apply {
                record["operacionesDisponibles"].asJsonArray.filter { it.asString != "Renove" }.forEach(::add)
            })
        }
        renewals.add(request)
        exchange.answer(200, "")
    }
}

private const val MTIS = 0

/** Why the back end refuses a renewal, or null when it takes it. */
private fun StandInServer.renewalRefusal(request: JsonObject): String? {
    val record = units[MTIS to (request["mtiS"]?.asInt ?: -1)] ?: return "Dispositivo no encontrado"
    synchronized(record) {
        if (record["operacionesDisponibles"]?.asJsonArray?.any { it.asString == "Renove" } != true)
            return "El dispositivo no tiene un renove pendiente"
        val probes = request["sondas"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        if (probes.isEmpty()) return "No se han recibido sondas del dispositivo"
        val old = record["sondas"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        probes.firstOrNull { probe -> old.any { it["numSer"].asInt == probe["numSer"].asInt && it["tipoSonda"].asString == probe["tipoSonda"].asString } }
            ?.let { return "La sonda ${it["numSer"].asInt} ya estaba instalada: sustitúyala por una nueva" }
        val thermograph = request["termotelS"]?.asInt ?: 0
        if (thermograph != 0 && thermograph == record["termotelS"]?.asInt)
            return "El termógrafo $thermograph no ha sido sustituido"
    }
    return null
}
