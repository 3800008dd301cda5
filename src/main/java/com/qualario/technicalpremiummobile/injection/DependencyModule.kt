/*
 * Koin module that wires the app's shared services: logger, firmware manager, Firebase helpers,
 * Retrofit API clients, preferences, repositories and the Room database. Each single is built
 * once, on first request, and then reused for the app's lifetime. The BLE handler is a factory
 * instead, so every request builds a new handler and must pass the device type byte as an
 * injection parameter. Several entries read the Android context, so the module has to be loaded
 * after androidContext is set in startKoin.
 */
package com.qualario.technicalpremiummobile.injection

import android.content.Context
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.database.TechnicalRoomDatabase
import com.qualario.technicalpremiummobile.handler.IBLEHandler
import com.qualario.technicalpremiummobile.handler.RxBLCHandler
import com.qualario.technicalpremiummobile.handler.RxBLENordic
import com.qualario.technicalpremiummobile.network.LicenseApiRetrofitFactory
import com.qualario.technicalpremiummobile.network.LicenseAPI
import com.qualario.technicalpremiummobile.network.TechnicalApi
import com.qualario.technicalpremiummobile.network.TechnicalApiRetrofitFactory
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.repository.AddPhotoRepository
import com.qualario.technicalpremiummobile.repository.ConfigurationDevicesRepository
import com.qualario.technicalpremiummobile.repository.DeviceInitPropertiesTokenRepository
import com.qualario.technicalpremiummobile.repository.FirmwareManager
import com.qualario.technicalpremiummobile.repository.RenoveRepository
import com.qualario.technicalpremiummobile.repository.ResAddPhotoRepository
import com.qualario.technicalpremiummobile.repository.ResConfigurationRepository
import com.qualario.technicalpremiummobile.repository.ResDeviceInitPropertiesTokenRepository
import com.qualario.technicalpremiummobile.repository.ResRenoveRepository
import com.qualario.technicalpremiummobile.repository.ResValidateFirstInstallationRepository
import com.qualario.technicalpremiummobile.repository.ResValidateInstallationRepository
import com.qualario.technicalpremiummobile.repository.ValidateFirstIntallationRepository
import com.qualario.technicalpremiummobile.repository.ValidateInstallationRepository
import com.qualario.technicalpremiummobile.repository.firebase.Firebase
import com.qualario.technicalpremiummobile.repository.firebase.RestRequester
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StringHelper
import com.qualario.technicalpremiummobile.utils.logger.ConsoleLogger
import com.qualario.technicalpremiummobile.utils.logger.Logger
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dependencyModule = module {
    // The cast throws ClassCastException if the running Application is not App.
    single { androidApplication() as App }
    single<Logger> { ConsoleLogger() }
    single { FirmwareManager() }
    single { Firebase() }
    // Gets the application's base context rather than an activity's, so this singleton holds no
    // screen-scoped context.
    single { StringHelper(androidApplication().baseContext) }
    single { RestRequester() }
    // MTIS devices use the BLC handler, all other device types the Nordic one
    factory<IBLEHandler> { (deviceType: Byte) ->
        if (deviceType == DevicesTypeHex.TYPE_MTIS.num) RxBLCHandler(androidContext()) else RxBLENordic(
            androidContext()
        )
    }
    // The factory object is built only to call getInstance; the API client it returns is what Koin
    // caches.
    single<LicenseAPI> { (LicenseApiRetrofitFactory(androidContext())).getInstance() }
    single<TechnicalApi> { (TechnicalApiRetrofitFactory(androidContext())).getInstance() }
    // Bound to the Preferences interface, so consumers must request Preferences, not
    // LocalPreferences.
    single<Preferences> { LocalPreferences(context = androidContext()) }
    // Each repository is registered under its interface type, so callers resolve the interface and
    // get the Res implementation.
    single<DeviceInitPropertiesTokenRepository> { ResDeviceInitPropertiesTokenRepository() }
    single<ValidateFirstIntallationRepository> { ResValidateFirstInstallationRepository() }
    single<ValidateInstallationRepository> { ResValidateInstallationRepository() }
    single<RenoveRepository> { ResRenoveRepository() }
    single<AddPhotoRepository> { ResAddPhotoRepository() }
    // get<Context>() resolves the context registered by androidContext, and the database is then
    // opened once and shared.
    single { TechnicalRoomDatabase.getDatabase(get<Context>())  }
    single<ConfigurationDevicesRepository> { ResConfigurationRepository() }
}
