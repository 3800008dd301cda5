/*
 * Lists connection states, each paired with Spanish display text; UNKNOWN's text is empty, and
 * description is a mutable var.
 */
package mdt3.response.onlineReport.wiredtempsensor

enum class iTSStatus(var description: String) {
    UNKNOWN(""), CONNECTED("Conectado"), CONNECTING("Conectando"), NOT_UPDATED_DATE(
        "Datos no actualizados"
    ),
    DISCONNECTED("Desconectado"), UPDATING("Actualizando"), CONNECTION_LOST("Conexión Perdida"), DOWNLOADING(
        "Descargando"
    );
}
