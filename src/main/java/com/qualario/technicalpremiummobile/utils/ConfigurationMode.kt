/*
 * Enumerates fifteen configuration modes. Each constant carries configurationName, a string that
 * equals the constant's own name, so code can refer to a mode through that string rather than the
 * enum constant.
 */
package com.qualario.technicalpremiummobile.utils

enum class ConfigurationMode(val configurationName: String) {
    MotorFrioTKiBox("MotorFrioTKiBox"),
    MotorFrioTKiAdvancer("MotorFrioTKiAdvancer"),
    MotorFrioCarrierDirecto("MotorFrioCarrierDirecto"),
    MotorFrioCarrierGateway("MotorFrioCarrierGateway"),
    MotorFrioHwasungThermo("MotorFrioHwasungThermo"),
    IColdDatacold("IColdDatacold"),
    IColdTranScan("IColdTranScan"),
    IColdEuroScan("IColdEuroScan"),
    IColdTouchPrint("IColdTouchPrint"),
    UReader("UReader"),
    UReaderDescarga("UReaderDescarga"),
    Vodafone("Vodafone"),
    TpmsContinental("TpmsContinental"),
    TpmsEbs23("TpmsEbs23"),
    EbsHaldex("EbsHaldex")
}
