/*
 * Converts installation data between three forms. The first is the stored InstallationStepsEnt
 * row, which holds plain fields and keeps the step and vehicle type as strings. The second is the
 * shared InstallationDataModel object, whose fields are observable holders. The third is the
 * InstallationStepsInfoModel snapshot of plain values. Loading goes from entity to model through
 * toInstallationInfoToStep, saving goes back through toInstallationInstallationStepsEnt, and the
 * string helpers translate step and vehicle type in each direction, falling back to NEW and NONE
 * for unrecognised input. Device configuration and wired temperature sensors are also mapped into
 * app models, and the file-level JvmName fixes the Java class name to ParseDataKt instead of one
 * derived from the file name.
 */
@file:JvmName("ParseDataKt")

package com.qualario.technicalpremiummobile.utils

import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt
import com.qualario.technicalpremiummobile.model.common.CurrentTempRecord
import com.qualario.technicalpremiummobile.model.common.WiredStatusDeviceTicket
import com.qualario.technicalpremiummobile.model.config.ConfigurationDevice
import com.qualario.technicalpremiummobile.model.installation.ConfigurationDeviceModel
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.model.installation.InstallationStepsInfoModel
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

/**
 * Reads each holder's current value once, at call time, into a new InstallationStepsInfoModel.
 * Arguments are positional, so their order must follow that constructor exactly. checkSondas is
 * passed as the holder itself rather than its value. The finish flag, the step and the trailing
 * option fields are not carried into this snapshot.
 */
fun InstallationDataModel.toInstallationStepsInfoModel() : InstallationStepsInfoModel = InstallationStepsInfoModel(
    installationId.value,
    mtiS.value,
    idDispositivo.value,
    tipoDispositivo.value,
    tipoVehiculo.value,
    marcaCarrocero.value,
    checkGps.value,
    gpsBajoTecho.value,
    gpsSatelites.value,
    checkModem.value,
    modemNivelGprs.value,
    checkEsModemVodafone.value,
    termotelS.value,
    checkSondas,
    checkEstadoDispositivos.value,
    checkSensorPuerta.value,
    checkSensorContacto.value,
    checkEquipoFrio.value,
    puertoEquipoFrio.value,
    marcaMotorFrio.value,
    modeloMotorFrio.value,
    checkDigitalMotorFrio.value,
    coldEngineBidirectional.value,
    temperaturaInicial.value,
    temperaturaFinal.value,
    checkIcold.value,
    protocoloIcold.value,
    checkTpms.value,
    tipoTpms.value,
    marcaTpms.value,
    checkEbs.value,
    tipoEbs.value,
    marcaEbs.value,
    checkCanbus.value,
    datosCanbus.value,
    checkDescargaTacografo.value,
    checkTacografo.value,
    datosTacografo.value,
    checkTomaFuerza.value,
    matriculaDefinitiva.value,
    fotoObligatoria.value,
    fotoOpcional1.value,
    fotoOpcional2.value,
    fotoOpcional3.value,
)



/**
 * Fills the shared ConfigurationDeviceModel object from a ConfigurationDevice and returns that
 * same object, not a new instance.
 */
fun ConfigurationDevice.toParseConfigurationModel(): ConfigurationDeviceModel {
        // let exposes the object as it, and the block's last expression, the object itself,
        // becomes the return value.
        return ConfigurationDeviceModel.let {

            // Assigned directly through value rather than posted, so the new configuration and
            // port are readable as soon as this returns.
            it.configuration.value = configuration
            it.portRs232.value = portRs232
            // A null parameters list leaves parametersvar untouched. A non-null one is appended to
            // whatever parametersvar already holds, since nothing clears it first.
            parameters?.let { params -> it.parametersvar.addAll(params) }
            ConfigurationDeviceModel
        }
    }

    /**
     * Loads a stored InstallationStepsEnt into the shared InstallationDataModel object and returns
     * that object; it is the reverse of toInstallationInstallationStepsEnt. Every field is set
     * through postValue, so the holders receive the new values asynchronously rather than by the
     * time this returns.
     */
    fun InstallationStepsEnt.toInstallationInfoToStep() : InstallationDataModel= InstallationDataModel.let {
        it.installationId.postValue(installationId)
        it.mtiS.postValue(mtiS)
        it.idDispositivo.postValue(idDispositivo)
        it.tipoDispositivo.postValue(tipoDispositivo)
        // The entity keeps the vehicle type as a server name string, which is turned back into a
        // DevicesTypeInstallation here; any string that matches no constant becomes NONE.
        it.tipoVehiculo.postValue(stringToTipoVehiculo(tipoVehiculo))
        it.marcaCarrocero.postValue(marcaCarrocero)


        it.checkGps.postValue(checkGps)
        it.gpsBajoTecho.postValue(gpsBajoTecho)
        it.gpsSatelites.postValue(gpsSatelites)
        it.checkModem.postValue(checkModem)
        it.modemNivelGprs.postValue(modemNivelGprs)
        it.checkEsModemVodafone.postValue(checkEsModemVodafone)
        it.termotelS.postValue(termotelS)
        it.checkEstadoDispositivos.postValue(checkEstadoDispositivos)
        it.checkSensorPuerta.postValue(checkSensorPuerta)
        it.checkSensorContacto.postValue(checkSensorContacto)
        it.checkEquipoFrio.postValue(checkEquipoFrio)
        it.puertoEquipoFrio.postValue(puertoEquipoFrio)
        it.marcaMotorFrio.postValue(marcaMotorFrio)
        it.modeloMotorFrio.postValue(modeloMotorFrio)
        it.checkDigitalMotorFrio.postValue(checkDigitalMotorFrio)
        it.checkEsBidireccional.postValue(checkEsBidireccional)
        it.temperaturaInicial.postValue(temperaturaInicial)
        it.temperaturaFinal.postValue(temperaturaFinal)
        it.checkIcold.postValue(checkIcold)
        it.protocoloIcold.postValue(protocoloIcold)
        it.checkTpms.postValue(checkTpms)
        it.tipoTpms.postValue(tipoTpms)
        it.marcaTpms.postValue(marcaTpms)
        it.checkEbs.postValue(checkEbs)
        it.tipoEbs.postValue(tipoEbs)
        it.marcaEbs.postValue(marcaEbs)
        it.checkCanbus.postValue(checkCanbus)
        it.datosCanbus.postValue(datosCanbus)

        it.checkDescargaTacografo.postValue(checkDescargaTacografo)
        it.checkTacografo.postValue(checkTacografo)
        it.datosTacografo.postValue(datosTacografo)
        it.checkTomaFuerza.postValue(checkTomaFuerza)
        it.matriculaDefinitiva.postValue(matriculaDefinitiva)
        it.fotoObligatoria.postValue(fotoObligatoria)
        it.fotoOpcional1.postValue(fotoOpcional1)
        it.fotoOpcional2.postValue(fotoOpcional2)
        it.fotoOpcional3.postValue(fotoOpcional3)
        it.installationFinish.postValue(installationFinish)
        // The step is stored as an enum name, and a null or unrecognised name puts the model back
        // at NEW.
        it.stepInstallation.postValue(stringToStepInstallation(stepInstallation))

        it.optionsSelects.postValue(optionsSelects)
        it.bidireccionalwork.postValue(bidireccionalwork)
        it.digitalColdEngine.postValue(digitalColdEngine)
        it.changeStatusSensorDoor.postValue(changeStatusSensorDoor)
        it.nivelCombustibleCanBus.postValue(nivelCombustibleCanBus)
        it.statusCheckSondas.postValue(statusCheckSondas)
        it.checkTermografoTicket.postValue(checkTermografoTicket)
        // The caller receives the same shared instance that was just written to, not a copy.
        InstallationDataModel
    }

/**
 * Builds a storable InstallationStepsEnt from the shared model's current values. installationId,
 * idDispositivo, tipoDispositivo and installationFinish are unwrapped with !!, so the call throws
 * NullPointerException if any of them has no value yet; every other field may be null. The vehicle
 * type is stored as its serverName and the step as its enum name, which stringToTipoVehiculo and
 * stringToStepInstallation read back. The last five fields are passed by name, so their position
 * does not depend on constructor order.
 */
fun InstallationDataModel.toInstallationInstallationStepsEnt() : InstallationStepsEnt= InstallationStepsEnt(
        installationId.value!!,
        mtiS.value,
        idDispositivo.value!!,
        tipoDispositivo.value!!,
        tipoVehiculo.value?.serverName,
        marcaCarrocero.value,
        checkGps.value,
        gpsBajoTecho.value,
        gpsSatelites.value,
        checkModem.value,
        modemNivelGprs.value,
        checkEsModemVodafone.value,
        termotelS.value,
        checkEstadoDispositivos.value,
        checkSensorPuerta.value,
        checkSensorContacto.value,
        checkEquipoFrio.value,
        puertoEquipoFrio.value,
        marcaMotorFrio.value,
        modeloMotorFrio.value,
        checkDigitalMotorFrio.value,
        checkEsBidireccional.value,
        temperaturaInicial.value,
        temperaturaFinal.value,
        checkIcold.value,
        protocoloIcold.value,
        checkTpms.value,
        tipoTpms.value,
        marcaTpms.value,
        checkEbs.value,
        tipoEbs.value,
        marcaEbs.value,
        checkCanbus.value,
        datosCanbus.value,
        checkDescargaTacografo.value,
        checkTacografo.value,
        datosTacografo.value,
        checkTomaFuerza.value,
        matriculaDefinitiva.value,
        fotoObligatoria.value,
        fotoOpcional1.value,
        fotoOpcional2.value,
        fotoOpcional3.value,
        installationFinish.value!!,
        stepInstallationToString(stepInstallation.value),
        optionsSelects.value,
        bidireccionalwork.value,
        digitalColdEngine = digitalColdEngine.value,
        changeStatusSensorDoor = changeStatusSensorDoor.value,
        nivelCombustibleCanBus = nivelCombustibleCanBus.value,
        statusCheckSondas = statusCheckSondas.value,
        checkTermografoTicket = checkTermografoTicket.value

    )



/**
 * Turns a step into the string saved in InstallationStepsEnt. Each listed constant maps to its own
 * name. Null, and any constant not listed, falls to the else branch and is saved as NEW, so saving
 * a model with no step set records NEW.
 */
private fun stepInstallationToString(installationStep: EnumStepInstallation?) : String {

    return when (installationStep){
        EnumStepInstallation.NEW-> EnumStepInstallation.NEW.name
        EnumStepInstallation.CHECK_GPS_MODEM-> EnumStepInstallation.CHECK_GPS_MODEM.name
        EnumStepInstallation.CHECK_SENSOR_PUERTA-> EnumStepInstallation.CHECK_SENSOR_PUERTA.name
        EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO->EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO.name
        EnumStepInstallation.CHECK_ICOLD->EnumStepInstallation.CHECK_ICOLD.name
        EnumStepInstallation.CHECK_EBS->EnumStepInstallation.CHECK_EBS.name
        EnumStepInstallation.CHECK_TPMS-> EnumStepInstallation.CHECK_TPMS.name
        EnumStepInstallation.CHECK_CANBUS-> EnumStepInstallation.CHECK_CANBUS.name
        EnumStepInstallation.CHECK_PROBES-> EnumStepInstallation.CHECK_PROBES.name
        EnumStepInstallation.CHECK_TACOGRAFO-> EnumStepInstallation.CHECK_TACOGRAFO.name
        EnumStepInstallation.CHECK_TOMAFUERFA -> EnumStepInstallation.CHECK_TOMAFUERFA.name
        EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA ->EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA.name
        EnumStepInstallation.CHECK_FOTO -> EnumStepInstallation.CHECK_FOTO.name
        EnumStepInstallation.FINISH -> EnumStepInstallation.FINISH.name
        else -> EnumStepInstallation.NEW.name
    }
}

/**
 * The reverse of stepInstallationToString, matching the stored string against each constant's name
 * in turn. The comparison is exact and case-sensitive: CHECK_EBS gives CHECK_EBS, but check_ebs or
 * null gives NEW.
 */
private fun stringToStepInstallation(installationStep: String?): EnumStepInstallation {
    return if (installationStep == EnumStepInstallation.NEW.name)
        EnumStepInstallation.NEW
    else if (installationStep == EnumStepInstallation.CHECK_GPS_MODEM.name)
        EnumStepInstallation.CHECK_GPS_MODEM
    else if (installationStep == EnumStepInstallation.CHECK_SENSOR_PUERTA.name)
        EnumStepInstallation.CHECK_SENSOR_PUERTA
    else if (installationStep == EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO.name)
        EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO
    else if (installationStep == EnumStepInstallation.CHECK_ICOLD.name)
        EnumStepInstallation.CHECK_ICOLD
    else if (installationStep == EnumStepInstallation.CHECK_EBS.name)
        EnumStepInstallation.CHECK_EBS
    else if (installationStep == EnumStepInstallation.CHECK_TPMS.name)
        EnumStepInstallation.CHECK_TPMS
    else if (installationStep == EnumStepInstallation.CHECK_CANBUS.name)
        EnumStepInstallation.CHECK_CANBUS
    else if (installationStep == EnumStepInstallation.CHECK_PROBES.name)
        EnumStepInstallation.CHECK_PROBES
    else if (installationStep == EnumStepInstallation.CHECK_TACOGRAFO.name)
        EnumStepInstallation.CHECK_TACOGRAFO
    else if (installationStep == EnumStepInstallation.CHECK_TOMAFUERFA.name)
        EnumStepInstallation.CHECK_TOMAFUERFA
    else if (installationStep == EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA.name)
        EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA
    else if (installationStep == EnumStepInstallation.CHECK_FOTO.name)
        EnumStepInstallation.CHECK_FOTO
    else if (installationStep == EnumStepInstallation.FINISH.name)
        EnumStepInstallation.FINISH
    else
        EnumStepInstallation.NEW
}

/**
 * Maps a server name string to its DevicesTypeInstallation by comparing it with each constant's
 * serverName in turn; the first match wins. Input that matches no constant returns NONE, and the
 * explicit NONE test gives the same result as the fallback. toInstallationInfoToStep uses this to
 * read back the value that toInstallationInstallationStepsEnt wrote from serverName.
 */
fun stringToTipoVehiculo(tipoVehiculo: String?): DevicesTypeInstallation {
    return if (tipoVehiculo == DevicesTypeInstallation.NEW_SEMIRREMOLQUE.serverName)
        DevicesTypeInstallation.NEW_SEMIRREMOLQUE
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_CAMION_FRIGO.serverName)
        DevicesTypeInstallation.NEW_CAMION_FRIGO
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_FURGON.serverName)
        DevicesTypeInstallation.NEW_FURGON
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_FURGON_NEVER.serverName)
        DevicesTypeInstallation.NEW_FURGON_NEVER
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_CAMION.serverName)
        DevicesTypeInstallation.NEW_CAMION
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_TURISMO.serverName)
        DevicesTypeInstallation.NEW_TURISMO
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_DOLLY.serverName)
        DevicesTypeInstallation.NEW_DOLLY
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_GRUA.serverName)
        DevicesTypeInstallation.NEW_GRUA
    else if (tipoVehiculo == DevicesTypeInstallation.NEW_LONA.serverName)
        DevicesTypeInstallation.NEW_LONA
    else if (tipoVehiculo == DevicesTypeInstallation.NONE.serverName)
        DevicesTypeInstallation.NONE
    else
        DevicesTypeInstallation.NONE
}

/**
 * Does the same mapping as stringToStepInstallation but is public and compares against toString()
 * instead of name. The two agree only while EnumStepInstallation keeps the default enum toString,
 * which returns the name. Unmatched input, null included, gives NEW.
 */
fun stepInstallationStringToEnum(stepInstallation: String?): EnumStepInstallation {
    return if (stepInstallation == EnumStepInstallation.NEW.toString())
        EnumStepInstallation.NEW
    else if (stepInstallation == EnumStepInstallation.CHECK_GPS_MODEM.toString())
        EnumStepInstallation.CHECK_GPS_MODEM
    else if (stepInstallation == EnumStepInstallation.CHECK_SENSOR_PUERTA.toString())
        EnumStepInstallation.CHECK_SENSOR_PUERTA
    else if (stepInstallation == EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO.toString())
        EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO
    else if (stepInstallation == EnumStepInstallation.CHECK_ICOLD.toString())
        EnumStepInstallation.CHECK_ICOLD
    else if (stepInstallation == EnumStepInstallation.CHECK_EBS.toString())
        EnumStepInstallation.CHECK_EBS
    else if (stepInstallation == EnumStepInstallation.CHECK_TPMS.toString())
        EnumStepInstallation.CHECK_TPMS
    else if (stepInstallation == EnumStepInstallation.CHECK_PROBES.toString())
        EnumStepInstallation.CHECK_PROBES
    else if (stepInstallation == EnumStepInstallation.CHECK_CANBUS.toString())
        EnumStepInstallation.CHECK_CANBUS
    else if (stepInstallation == EnumStepInstallation.CHECK_TACOGRAFO.toString())
        EnumStepInstallation.CHECK_TACOGRAFO
    else if (stepInstallation == EnumStepInstallation.CHECK_TOMAFUERFA.toString())
        EnumStepInstallation.CHECK_TOMAFUERFA
    else if (stepInstallation == EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA.toString())
        EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA
    else if (stepInstallation == EnumStepInstallation.CHECK_FOTO.toString())
        EnumStepInstallation.CHECK_FOTO
    else if (stepInstallation == EnumStepInstallation.FINISH.toString())
        EnumStepInstallation.FINISH
    else
        EnumStepInstallation.NEW


}

/**
 * Converts a wired sensor reading into a CurrentTempRecord. Identifying, date, temperature and
 * selection fields are copied directly, and the six power and battery flags are gathered into one
 * WiredStatusDeviceTicket. The record's location is taken from locationReal.
 */
fun WiredDevices.toParcelableObjetWirdDevices() = CurrentTempRecord(
    serialNumber = this.serialNumber,
    deviceType = this.deviceType,
    date = this.date,
    instantTemp = this.instantTemp,
    stateDevice = this.stateDevice,
    statusDevice = WiredStatusDeviceTicket(
        cableada = this.cableada,
        alimentacion = this.alimentacion,
        cargando = this.cargando,
        bateriabaja = this.bateriabaja,
        sobreTemperatura = this.sobreTemperatura,
        bateriaConectada = this.bateriaConectada, ),
    selected = this.selected,
    location = this.locationReal,
    alias = this.alias, )

// Also called with the receiver as first argument.
@JvmName("toInstallationStepsInfoModelOf")
fun toInstallationStepsInfoModel(data: InstallationDataModel) = data.toInstallationStepsInfoModel()

/**
 * A plain-argument form that delegates to the extension. Without its own JvmName it would compile
 * to the same static signature as the extension of the same name, one InstallationDataModel
 * parameter, and the two declarations would clash.
 */
@JvmName("toInstallationInstallationStepsEntOf")
fun toInstallationInstallationStepsEnt(data: InstallationDataModel) = data.toInstallationInstallationStepsEnt()

/**
 * Follows the same pattern for the wired device conversion: it delegates to the extension and
 * takes a distinct JVM name so both can live in ParseDataKt.
 */
@JvmName("toParcelableObjetWirdDevicesOf")
fun toParcelableObjetWirdDevices(device: WiredDevices) = device.toParcelableObjetWirdDevices()
