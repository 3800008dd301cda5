/*
 * Room database implementation for a single table, installation_step, at schema version 10.
 * createOpenHelper wraps a delegate in a RoomOpenHelper; the delegate creates, drops and validates
 * that table and passes create, open and destructive-migration events on to every registered
 * callback. onOpen stores the live database in mDatabase and starts invalidation tracking.
 * createInvalidationTracker watches only this table, and clearAllTables empties it.
 * installationStepsDao builds one DAO lazily and shares it across threads.
 */
package com.qualario.technicalpremiummobile.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TechnicalRoomDatabase_Impl extends TechnicalRoomDatabase {
  // Cached DAO. It is volatile so the lock-free null check in installationStepsDao sees a fully
  // built instance that another thread published.
  private volatile InstallationStepsDAO _installationStepsDAO;

  // Builds the helper that later runs the create, open and migrate hooks below when the database
  // is first opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 is the schema version. The two hash strings passed after the delegate are what
    // RoomOpenHelper checks against the hash stored in room_master_table when it opens the
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A row is keyed by the pair (idDispositivo, tipoDispositivo), so one device id can hold
        // several rows with different types. installationId is required but is not part of the
        // key. IF NOT EXISTS makes a repeated run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `installation_step` (`installationId` INTEGER NOT NULL, `mtiS` INTEGER, `idDispositivo` INTEGER NOT NULL, `tipoDispositivo` INTEGER NOT NULL, `tipoVehiculo` TEXT, `marcaCarrocero` TEXT, `checkGps` INTEGER, `gpsBajoTecho` INTEGER, `gpsSatelites` INTEGER, `checkModem` INTEGER, `modemNivelGprs` INTEGER, `checkEsModemVodafone` INTEGER, `termotelS` INTEGER, `checkEstadoDispositivos` INTEGER, `checkSensorPuerta` INTEGER, `checkSensorContacto` INTEGER, `checkEquipoFrio` INTEGER, `puertoEquipoFrio` TEXT, `marcaMotorFrio` TEXT, `modeloMotorFrio` TEXT, `checkDigitalMotorFrio` INTEGER, `checkEsBidireccional` INTEGER, `temperaturaInicial` INTEGER, `temperaturaFinal` INTEGER, `checkIcold` INTEGER, `protocoloIcold` TEXT, `checkTpms` INTEGER, `tipoTpms` TEXT, `marcaTpms` TEXT, `checkEbs` INTEGER, `tipoEbs` TEXT, `marcaEbs` TEXT, `checkCanbus` INTEGER, `datosCanbus` TEXT, `checkDescargaTacografo` INTEGER, `checkTacografo` INTEGER, `datosTacografo` TEXT, `checkTomaFuerza` INTEGER, `matriculaDefinitiva` TEXT, `fotoObligatoria` TEXT, `fotoOpcional1` TEXT, `fotoOpcional2` TEXT, `fotoOpcional3` TEXT, `installationFinish` INTEGER NOT NULL, `stepInstallation` TEXT, `optionsSelects` REAL, `bidireccionalwork` INTEGER, `digitalColdEngine` INTEGER, `changeStatusSensorDoor` TEXT, `nivelCombustibleCanBus` TEXT, `statusCheckSondas` INTEGER, `checkTermografoTicket` INTEGER, PRIMARY KEY(`idDispositivo`, `tipoDispositivo`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps a single hash row. The stored hash must equal the
        // first hash string passed to RoomOpenHelper, or the later identity check on open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7999e78c5a969b355a52745973febfbe')");
      }

      // Runs on destructive migration. The table is dropped first, then callbacks are told so they
      // can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `installation_step`");
        // mCallbacks is null when no callbacks were registered, so it is guarded before the
        // indexed loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created database, after createAllTables. It does nothing beyond
      // notifying callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before tracker setup and callbacks, so both already see the open
        // database.
        mDatabase = _db;
        // Tracking starts before user onOpen callbacks, so writes they make are still reported to
        // observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS sync triggers before any migration step runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the schema the entity expects with the table actually on disk. A mismatch returns
      // an invalid result that carries both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 52 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsInstallationStep = new HashMap<String, TableInfo.Column>(52);
        // The arguments are name, type affinity, not-null flag, primary-key position (0 means not
        // part of the key) and default value (null means none).
        _columnsInstallationStep.put("installationId", new TableInfo.Column("installationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("mtiS", new TableInfo.Column("mtiS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 and 2 must follow the column order in PRIMARY KEY(`idDispositivo`,
        // `tipoDispositivo`).
        _columnsInstallationStep.put("idDispositivo", new TableInfo.Column("idDispositivo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("tipoDispositivo", new TableInfo.Column("tipoDispositivo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("tipoVehiculo", new TableInfo.Column("tipoVehiculo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("marcaCarrocero", new TableInfo.Column("marcaCarrocero", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkGps", new TableInfo.Column("checkGps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("gpsBajoTecho", new TableInfo.Column("gpsBajoTecho", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("gpsSatelites", new TableInfo.Column("gpsSatelites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkModem", new TableInfo.Column("checkModem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("modemNivelGprs", new TableInfo.Column("modemNivelGprs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkEsModemVodafone", new TableInfo.Column("checkEsModemVodafone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("termotelS", new TableInfo.Column("termotelS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkEstadoDispositivos", new TableInfo.Column("checkEstadoDispositivos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkSensorPuerta", new TableInfo.Column("checkSensorPuerta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkSensorContacto", new TableInfo.Column("checkSensorContacto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkEquipoFrio", new TableInfo.Column("checkEquipoFrio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("puertoEquipoFrio", new TableInfo.Column("puertoEquipoFrio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("marcaMotorFrio", new TableInfo.Column("marcaMotorFrio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("modeloMotorFrio", new TableInfo.Column("modeloMotorFrio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkDigitalMotorFrio", new TableInfo.Column("checkDigitalMotorFrio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkEsBidireccional", new TableInfo.Column("checkEsBidireccional", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("temperaturaInicial", new TableInfo.Column("temperaturaInicial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("temperaturaFinal", new TableInfo.Column("temperaturaFinal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkIcold", new TableInfo.Column("checkIcold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("protocoloIcold", new TableInfo.Column("protocoloIcold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkTpms", new TableInfo.Column("checkTpms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("tipoTpms", new TableInfo.Column("tipoTpms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("marcaTpms", new TableInfo.Column("marcaTpms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkEbs", new TableInfo.Column("checkEbs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("tipoEbs", new TableInfo.Column("tipoEbs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("marcaEbs", new TableInfo.Column("marcaEbs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkCanbus", new TableInfo.Column("checkCanbus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("datosCanbus", new TableInfo.Column("datosCanbus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkDescargaTacografo", new TableInfo.Column("checkDescargaTacografo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkTacografo", new TableInfo.Column("checkTacografo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("datosTacografo", new TableInfo.Column("datosTacografo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkTomaFuerza", new TableInfo.Column("checkTomaFuerza", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("matriculaDefinitiva", new TableInfo.Column("matriculaDefinitiva", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("fotoObligatoria", new TableInfo.Column("fotoObligatoria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("fotoOpcional1", new TableInfo.Column("fotoOpcional1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("fotoOpcional2", new TableInfo.Column("fotoOpcional2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("fotoOpcional3", new TableInfo.Column("fotoOpcional3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Marked not-null to match installationFinish INTEGER NOT NULL in the CREATE statement.
        _columnsInstallationStep.put("installationFinish", new TableInfo.Column("installationFinish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("stepInstallation", new TableInfo.Column("stepInstallation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity: if the column on disk has a different affinity, validation fails.
        _columnsInstallationStep.put("optionsSelects", new TableInfo.Column("optionsSelects", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("bidireccionalwork", new TableInfo.Column("bidireccionalwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("digitalColdEngine", new TableInfo.Column("digitalColdEngine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("changeStatusSensorDoor", new TableInfo.Column("changeStatusSensorDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("nivelCombustibleCanBus", new TableInfo.Column("nivelCombustibleCanBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("statusCheckSondas", new TableInfo.Column("statusCheckSondas", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallationStep.put("checkTermografoTicket", new TableInfo.Column("checkTermografoTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys or indices, so the table on disk must have none
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstallationStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstallationStep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstallationStep = new TableInfo("installation_step", _columnsInstallationStep, _foreignKeysInstallationStep, _indicesInstallationStep);
        // Reads the columns, keys and indices of the live table from the database.
        final TableInfo _existingInstallationStep = TableInfo.read(_db, "installation_step");
        // A difference in any column's type, nullability or key position, or in keys or indices,
        // makes the two TableInfo objects unequal.
        if (! _infoInstallationStep.equals(_existingInstallationStep)) {
          // The message names the entity class and prints the expected schema next to the found
          // schema, for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "installation_step(com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt).\n"
                  + " Expected:\n" + _infoInstallationStep + "\n"
                  + " Found:\n" + _existingInstallationStep);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7999e78c5a969b355a52745973febfbe", "a8e987452bf07fb24e625024b6233b5a");
    // The database file name comes from the configuration; with no name, SupportSQLiteOpenHelper
    // uses an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Only creates the helper; the database opens when it is first requested, and that opening
    // triggers the callback hooks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only about changes to installation_step.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "installation_step");
  }

  // Deletes every row but keeps the table, then reclaims file space.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since this does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the superclass, so invalidation tracking sees the delete.
      super.beginTransaction();
      // Removes the rows only; the schema and room_master_table are untouched.
      _db.execSQL("DELETE FROM `installation_step`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so if the delete throws before setTransactionSuccessful, the transaction
      // rolls back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM. The returned
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, so Room can check that each one was supplied.
    _typeConvertersMap.put(InstallationStepsDAO.class, InstallationStepsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so only manually added migrations can upgrade from older versions.
    return Arrays.asList();
  }

  // Double-checked locking: every caller receives the same DAO instance.
  @Override
  public InstallationStepsDAO installationStepsDao() {
    // Fast path with no lock once the DAO exists.
    if (_installationStepsDAO != null) {
      return _installationStepsDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null do not each build a DAO.
        if(_installationStepsDAO == null) {
          _installationStepsDAO = new InstallationStepsDAO_Impl(this);
        }
        return _installationStepsDAO;
      }
    }
  }
}
