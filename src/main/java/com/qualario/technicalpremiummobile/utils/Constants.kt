/*
 * Top-level helpers that translate between protocol and serial-line values and the text shown to
 * the user. The protocols* properties turn each protocol enum into a list of its deviceName
 * strings. The get* functions take a byte code and return a fixed label, and the functions that
 * take a String or Int turn a choice back into a number or a name. Each mapping is a chain of
 * equality tests where the first match wins, with a fixed fallback for anything unmatched.
 */
package com.qualario.technicalpremiummobile.utils

const val DEBUG = false

/**
 * Every Protocol deviceName in enum declaration order; the protocols* properties below
 * follow the same pattern for their own enums.
 */
val protocols: List<String> get() {
    // The list is built again on every read and is not cached, so each access walks values() and
    // allocates a new list.
    val devices = arrayListOf<String>()
    for(protocol in Protocol.values()){
        devices.add(protocol.deviceName)
    }
    return devices
}

val protocolsCold: List<String> get() {
    val devices = arrayListOf<String>()
    for(protocol in ProtocolCold.values()){
        devices.add(protocol.deviceName)
    }
    return devices
}

val protocolsColdConfiguration: List<String> get() {
    val devices = arrayListOf<String>()
    for(protocol in ProtocolColdConfiguration.values()){
        devices.add(protocol.deviceName)
    }
    return devices
}

val protocolsICold: List<String> get() {
    val devices = arrayListOf<String>()
    for(protocol in ProtocolICold.values()){
        devices.add(protocol.deviceName)
    }
    return devices
}

val protocolsEBS: List<String> get() {
    val devices = arrayListOf<String>()
    for(protocol in ProtocolEBS.values()){
        devices.add(protocol.deviceName)
    }
    return devices
}

val protocolsTPMS: List<String> get() {
    val devices = arrayListOf<String>()
    for(protocol in ProtocolTPMS.values()){
        devices.add(protocol.deviceName)
    }
    return devices
}

/**
 * Compares the byte against each Protocol code in turn and returns a hard-coded label, which need
 * not equal that entry's deviceName. For example, a byte equal to Protocol.TKDL.code gives
 * "TranScan". If two entries shared a code, the earlier branch would win. Any unmatched byte gives
 * "Unknown", the same text returned for Protocol.Unknown.code.
 */
fun getProtocolDevice(value: Byte): String{
    if(value == Protocol.MDT3.code)
        return "Ninguno"
    else if(value == Protocol.uReader.code)
        return "uReader"
    else if(value == Protocol.iBox.code)
        return "TK i-BOX"
    else if(value == Protocol.Carrier.code)
        return "Datacold"
    else if(value == Protocol.CarrierGateway.code)
        return "Carrier Gateway"
    else if(value == Protocol.TKDL.code)
        return "TranScan"
    else if(value == Protocol.EuroScan.code)
        return "EuroScan"
    else if(value == Protocol.TouchPrint.code)
        return "TouchPrint"
    else if(value == Protocol.CarrierDatatrak.code)
        return "Carrier Directo"
    else if(value == Protocol.Hwasung.code)
        return "Hwasung Thermo"
    else if(value == Protocol.ThermoKingAdvancer.code)
        return "ThermoKing Advancer"
    else if(value == Protocol.Unknown.code){
        return "Unknown"
    }
    else
        return "Unknown"
}

/**
 * Byte codes of the four DigitalInput entries map to "Digital Input 1".."4", and any other byte
 * maps to "Unknown".
 */
fun getDigitalInput(value: Byte): String{
    if(value == DigitalInput.DigitalInput1.code)
        return "Digital Input 1"
    else if(value == DigitalInput.DigitalInput2.code)
        return "Digital Input 2"
    else if(value == DigitalInput.DigitalInput3.code)
        return "Digital Input 3"
    else if(value == DigitalInput.DigitalInput4.code)
        return "Digital Input 4"
    else
        return "Unknown"
}

/**
 * Only the LowLevel and HighLevel codes get a label, and every other byte maps to "Unknown".
 */
fun getStateContactLevel(value: Byte): String{
    if(value == StateContactLevel.LowLevel.code)
        return "Nivel bajo"
    else if(value == StateContactLevel.HighLevel.code)
        return "Nivel Alto"
    else
        return "Unknown"
}

/**
 * The labels returned here match the Paridad constant names, so feeding the result to
 * getParidadName returns that parity's index.
 */
fun getParidad(value: Byte): String{
    if(value == Paridad.SinParidad.code)
        return "SinParidad"
    else if(value == Paridad.Impar.code)
        return "Impar"
    else if(value == Paridad.Par.code)
        return "Par"
    else if(value == Paridad.Marca.code)
        return "Marca"
    else if(value == Paridad.Espacio.code)
        return "Espacio"
    else
        return "Unknown"
}

/**
 * Matches the enum constant name, not its code, with a case-sensitive comparison. "SinParidad"
 * through "Espacio" give 0 to 4, for example "Par" gives 2, and any other string gives -1.
 */
fun getParidadName(value: String): Int{
    if(value == Paridad.SinParidad.name)
        return 0
    else if(value == Paridad.Impar.name)
        return 1
    else if(value == Paridad.Par.name)
        return 2
    else if(value == Paridad.Marca.name)
        return 3
    else if(value == Paridad.Espacio.name)
        return 4
    return -1
}

/**
 * Matches Protocol deviceName strings, the same strings listed by protocols, and not the labels
 * from getProtocolDevice. Returns 0 to 11 in branch order, for example Protocol.Carrier.deviceName
 * gives 3, and -1 when nothing matches.
 */
fun getProtocoloDec(value: String): Int{
    if(value == Protocol.MDT3.deviceName)
        return 0
    else if(value == Protocol.uReader.deviceName)
        return 1
    else if(value == Protocol.iBox.deviceName)
        return 2
    else if(value == Protocol.Carrier.deviceName)
        return 3
    else if(value == Protocol.CarrierGateway.deviceName)
        return 4
    else if(value == Protocol.TKDL.deviceName)
        return 5
    else if(value == Protocol.EuroScan.deviceName)
        return 6
    else if(value == Protocol.TouchPrint.deviceName)
        return 7
    else if(value == Protocol.CarrierDatatrak.deviceName)
        return 8
    else if(value == Protocol.Hwasung.deviceName)
        return 9
    else if(value == Protocol.ThermoKingAdvancer.deviceName)
        return 10
    else if(value == Protocol.Unknown.deviceName)
        return 11
    return -1
}

/**
 * bit, bit2 and bit_1_5 codes give "1 bit", "2 bits" and "1.5 bits", and any other byte gives
 * "Unknown".
 */
fun getBitStop(value: Byte): String{
    if(value == BitStop.bit.code)
        return "1 bit"
    else if(value == BitStop.bit2.code)
        return "2 bits"
    else if(value == BitStop.bit_1_5.code)
        return "1.5 bits"
    else
        return "Unknown"
}

/**
 * Works from a position index rather than a byte code. 0 gives the deviceName of
 * ProtocolTPMS.Ninguna, 1 and 2 are fixed names, and everything else, negative values included,
 * gives "Unknown".
 */
fun getCanBusTPMS(index: Int): String{
    return when (index){
        0 -> ProtocolTPMS.Ninguna.deviceName
        1 -> "Continental"
        2 -> "Estandar"
        else -> "Unknown"
    }
}

/**
 * Index 0 and index 1 take their names from ProtocolTPMS entries. The fallback here is
 * "Desconocido", not the "Unknown" used by the other mappers.
 */
fun getCanBusEBS(index: Int): String{
    return when (index){
        0 -> ProtocolTPMS.Ninguna.deviceName
        1 -> ProtocolTPMS.Haldex.deviceName
        2 -> "Estandar"
        else -> "Desconocido"
    }
}
