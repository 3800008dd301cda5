/*
 * A plain mutable holder for an iTS's configuration. It has two parallel sets of interruption
 * mask, threshold and duration, followed by the connection permissions, logging filters and power
 * settings. Numbers start at zero and strings start empty, so an absent field cannot be told apart
 * from a zero or empty one.
 */
package mdt3.response.its.model

/**
 * Filled by GetConfigurationItsResponse, one instance per response; fields absent from a frame keep
 * these defaults.
 */
class ConfigItsModel {
    var serialNumber: Int = 0
    var synchronizeThermograph: Byte = 0
    var businessKey: String = ""
    var location: String = ""

    var maskInterruption: Int = 0
    var thresholdInterruption: Int = 0
    var durationInterruption: Int = 0
    var maskInterruption2: Int = 0
    var thresholdInterruption2: Int = 0
    var durationInterruption2: Int = 0

    var allowGatewayConnection: Int = 0
    var allowTabletConnection: Int = 0
    var adsBeforeConnectionGateway: Int = 0
    var adsBeforeConnectionTablet: Int = 0

    var heartbeatTimeout: Byte = 0
    var filtroLogErrores: Int = 0
    var filtroLogEventos: Int = 0
    var gatewayStatus: Int = 0
    var automaticPowerOff: Int = 0
}
