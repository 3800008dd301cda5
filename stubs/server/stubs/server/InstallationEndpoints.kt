// Part of the back end's stand-in (StandInServer): the units it knows, with their vehicle and the
// administrative tasks open on each, as /api/Instalaciones/InfoByTipoDispositivo serves them.
package stubs.server

internal fun StandInServer.installationEndpoints() {
    backEnd.createContext("/api/Instalaciones/InfoByTipoDispositivo") { exchange ->
        val query = exchange.query()
        val record = units[(query["tipoDispositivo"]?.toIntOrNull() ?: -1) to (query["idDispositivo"]?.toIntOrNull() ?: -1)]
        if (record == null) exchange.answer(404, "Dispositivo no encontrado") else exchange.answer(200, record.toString())
    }
}
