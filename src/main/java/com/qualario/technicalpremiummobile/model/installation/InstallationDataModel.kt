/*
 * Keeps the values gathered across the installation steps in one process-wide Kotlin object,
 * almost all as MutableLiveData holders plus one plain list. Every screen reads and writes the
 * same instances, so a value set in one step is seen by later steps and by any active observer.
 * Nothing in this object resets the fields, so values stay until they are overwritten or the
 * process ends.
 */
package com.qualario.technicalpremiummobile.model.installation

import androidx.lifecycle.MutableLiveData
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import java.util.ArrayList

/*
    Este objeto almacena todos los datos obtenidos durante todo el proceso de Instalación
    Esta compartida por todas las vistas por lo que los valores pueden ser accesos por todas las vistas
 */
object InstallationDataModel {
    /**
     * Each field is a var, so assigning a new MutableLiveData instead of calling setValue or
     * postValue would leave existing observers attached to the old holder. Holders built without
     * an argument return null until first set, even when the type argument is non-null.
     */
    var installationId: MutableLiveData<Int> = MutableLiveData()
    var mtiS: MutableLiveData<Int?> = MutableLiveData()
    var idDispositivo: MutableLiveData<Int?> = MutableLiveData()
    var tipoDispositivo: MutableLiveData<Int> = MutableLiveData()
    /**
     * The nullable type argument makes null a legal value to set here, as it is for mtiS,
     * idDispositivo and the other String? and Int? holders.
     */
    var tipoVehiculo: MutableLiveData<DevicesTypeInstallation?> = MutableLiveData()
    var marcaCarrocero: MutableLiveData<String> = MutableLiveData()

    var checkGps: MutableLiveData<Boolean> = MutableLiveData()
    var checkModem: MutableLiveData<Boolean> = MutableLiveData()
    var checkEsModemVodafone: MutableLiveData<Boolean> = MutableLiveData()

    var termotelS: MutableLiveData<Int> = MutableLiveData()

    /**
     * This is a plain mutable list, not LiveData, so adding or removing probes notifies no one and
     * readers must look at it again to see changes.
     */
    var checkSondas: MutableList<SondaApiModel> = ArrayList()

    var checkEstadoDispositivos: MutableLiveData<Boolean> = MutableLiveData()
    var checkSensorPuerta: MutableLiveData<Boolean> = MutableLiveData()
    var checkSensorContacto: MutableLiveData<Boolean> = MutableLiveData()

    var checkEquipoFrio: MutableLiveData<Boolean> = MutableLiveData()

    var puertoEquipoFrio: MutableLiveData<String?> =   MutableLiveData()
    var marcaMotorFrio: MutableLiveData<String?> = MutableLiveData()
    var modeloMotorFrio: MutableLiveData<String?>  = MutableLiveData()
    var checkDigitalMotorFrio: MutableLiveData<Boolean> = MutableLiveData()
    var coldEngineBidirectional: MutableLiveData<Boolean> = MutableLiveData()


    var checkIcold: MutableLiveData<Boolean> = MutableLiveData()
    var protocoloIcold: MutableLiveData<String> = MutableLiveData()

    var checkTpms: MutableLiveData<Boolean> = MutableLiveData()
    var tipoTpms: MutableLiveData<String> = MutableLiveData()
    var marcaTpms: MutableLiveData<String> = MutableLiveData()

    var checkEbs: MutableLiveData<Boolean> = MutableLiveData()
    var tipoEbs: MutableLiveData<String> = MutableLiveData()
    var marcaEbs: MutableLiveData<String> = MutableLiveData()

    var checkCanbus: MutableLiveData<Boolean> = MutableLiveData()

    var checkDescargaTacografo: MutableLiveData<Boolean> = MutableLiveData()
    var checkTacografo: MutableLiveData<Boolean> = MutableLiveData()
    var checkTomaFuerza: MutableLiveData<Boolean> = MutableLiveData()

    var matriculaDefinitiva: MutableLiveData<String> = MutableLiveData()
    var fotoObligatoria: MutableLiveData<String> = MutableLiveData()
    var fotoOpcional1: MutableLiveData<String?> = MutableLiveData()
    var fotoOpcional2: MutableLiveData<String?> = MutableLiveData()
    var fotoOpcional3: MutableLiveData<String?> = MutableLiveData()


    /**
     * This is the only holder created with a value, so it reads false rather than null before any
     * step sets it.
     */
    var installationFinish: MutableLiveData<Boolean> = MutableLiveData(false)
    var stepInstallation: MutableLiveData<EnumStepInstallation> = MutableLiveData()
    var optionsSelects:  MutableLiveData<Double> = MutableLiveData()

    //Datos datoCanbus
    var datosCanbus: MutableLiveData<String?> = MutableLiveData()
    var bidireccionalwork: MutableLiveData<Boolean> = MutableLiveData()
    var checkEsBidireccional: MutableLiveData<Boolean> = MutableLiveData()

    var digitalColdEngine: MutableLiveData<Int> = MutableLiveData()
    var modemNivelGprs: MutableLiveData<Int> = MutableLiveData()
    var gpsSatelites: MutableLiveData<Int> = MutableLiveData()
    var changeStatusSensorDoor: MutableLiveData<String?> = MutableLiveData()
    var nivelCombustibleCanBus: MutableLiveData<String?> = MutableLiveData()

    //SONDAS
    var statusCheckSondas: MutableLiveData<Boolean> = MutableLiveData()

    //BAJO-TECHO
    var gpsBajoTecho: MutableLiveData<Boolean> = MutableLiveData()

    //Termografo
    var checkTermografoTicket: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Both temperatures start unset, so code that compares them must handle null until each one
     * has been posted.
     */
    var temperaturaInicial: MutableLiveData<Int> = MutableLiveData()
    var temperaturaFinal: MutableLiveData<Int> = MutableLiveData()
    var datosTacografo: MutableLiveData<String?> = MutableLiveData()




}
