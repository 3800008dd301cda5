/*
 * Writes, deletes and reads rows of the installation_step SQLite table for the
 * InstallationStepsDAO interface, turning InstallationStepsEnt objects into 52 bound columns and
 * back again. The constructor builds one insertion adapter and two reusable delete statements, all
 * tied to the same RoomDatabase. The insert, deleteAll and deleteInstallation methods run those
 * statements as suspending writes, each inside its own transaction. The two read methods return
 * Flows that rerun their SELECT whenever Room sees installation_step change, including after the
 * writes here, and rebuild entities from the cursor. Nullable flags are stored as 1, 0 or NULL and
 * read back with any nonzero value as true, so the column lists, bind positions and constructor
 * arguments must stay in the same order.
 */
package com.qualario.technicalpremiummobile.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO over the single RoomDatabase passed to the constructor. The final fields
 * below are the only state, and every method shares them, so the class holds no per-call data
 * between invocations. The unchecked warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public final class InstallationStepsDAO_Impl implements InstallationStepsDAO {
  /**
   * Database that every write transaction, every cursor query and every Flow in this class runs
   * against. The Flows also use it to watch for table invalidation, which is how a write through
   * insert or a delete method makes open read Flows emit again.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one entity. Because of the OR REPLACE
   * conflict clause, a new row that collides with an existing row on a unique or primary key
   * removes the old row instead of failing. That makes insert act as an upsert under the table's
   * key constraints.
   */
  private final EntityInsertionAdapter<InstallationStepsEnt> __insertionAdapterOfInstallationStepsEnt;

  /**
   * Reusable compiled statement that clears the whole table. It is shared across calls, so each
   * use must pair acquire with release, as deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable compiled statement that removes rows by installationId. Its single placeholder is
   * rebound on every call because the same statement object can serve many calls one after
   * another.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInstallation;

  /**
   * Takes the database all queries run on and prepares the three write helpers up front.
   * SharedSQLiteStatement supplies its SQL through createQuery and hands out a compiled statement
   * on acquire, so the constructor itself runs no SQL.
   */
  public InstallationStepsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstallationStepsEnt = new EntityInsertionAdapter<InstallationStepsEnt>(__db) {
      @Override
      public String createQuery() {
        // Names 52 columns and has 52 placeholders. Placeholder N receives the value bound at
        // index N in bind below, so adding, removing or reordering a column means changing this
        // list, the bind indices and the read-side constructor call together.
        return "INSERT OR REPLACE INTO `installation_step` (`installationId`,`mtiS`,`idDispositivo`,`tipoDispositivo`,`tipoVehiculo`,`marcaCarrocero`,`checkGps`,`gpsBajoTecho`,`gpsSatelites`,`checkModem`,`modemNivelGprs`,`checkEsModemVodafone`,`termotelS`,`checkEstadoDispositivos`,`checkSensorPuerta`,`checkSensorContacto`,`checkEquipoFrio`,`puertoEquipoFrio`,`marcaMotorFrio`,`modeloMotorFrio`,`checkDigitalMotorFrio`,`checkEsBidireccional`,`temperaturaInicial`,`temperaturaFinal`,`checkIcold`,`protocoloIcold`,`checkTpms`,`tipoTpms`,`marcaTpms`,`checkEbs`,`tipoEbs`,`marcaEbs`,`checkCanbus`,`datosCanbus`,`checkDescargaTacografo`,`checkTacografo`,`datosTacografo`,`checkTomaFuerza`,`matriculaDefinitiva`,`fotoObligatoria`,`fotoOpcional1`,`fotoOpcional2`,`fotoOpcional3`,`installationFinish`,`stepInstallation`,`optionsSelects`,`bidireccionalwork`,`digitalColdEngine`,`changeStatusSensorDoor`,`nivelCombustibleCanBus`,`statusCheckSondas`,`checkTermografoTicket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstallationStepsEnt value) {
        // installationId is bound with no null branch, unlike most columns, so the entity supplies
        // it as a plain number and the row never gets NULL here. The read side also reads it
        // straight into an int.
        stmt.bindLong(1, value.getInstallationId());
        // mtiS may be null. A null getter result becomes SQL NULL at position 2 instead of a
        // number, so the read side can tell "not set" apart from zero.
        if (value.getMtiS() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMtiS());
        }
        // idDispositivo and tipoDispositivo are bound without null checks at positions 3 and 4.
        // They are also the two columns getInstallation filters on, so every stored row carries
        // concrete values for its lookup.
        stmt.bindLong(3, value.getIdDispositivo());
        stmt.bindLong(4, value.getTipoDispositivo());
        // The text columns follow one pattern: null becomes SQL NULL, and anything else is bound
        // as a string. For example, an empty tipoVehiculo is stored as an empty string and is not
        // turned into NULL.
        if (value.getTipoVehiculo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTipoVehiculo());
        }
        if (value.getMarcaCarrocero() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarcaCarrocero());
        }
        // A nullable Boolean is stored in three states. True binds 1, false binds 0 and null binds
        // NULL. For example, checkGps = false puts 0 at position 7, and reading it back gives 0 !=
        // 0, which is false again. The temporary Integer keeps the null case separate from false.
        final Integer _tmp;
        if (value.getCheckGps() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCheckGps() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // gpsBajoTecho at position 8 uses the same three-state flag encoding, so an unset value
        // stays NULL and does not default to 0.
        final Integer _tmp_1;
        if (value.getGpsBajoTecho() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getGpsBajoTecho() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // gpsSatelites is a nullable number and not a flag. Its value is bound as is, so 0
        // satellites stays 0 and differs from NULL.
        if (value.getGpsSatelites() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGpsSatelites());
        }
        // checkModem at position 10 uses the flag encoding.
        final Integer _tmp_2;
        if (value.getCheckModem() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCheckModem() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // modemNivelGprs is a nullable integer at position 11. The read side uses isNull before
        // getInt, so NULL comes back as null.
        if (value.getModemNivelGprs() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getModemNivelGprs());
        }
        // Position 12 uses the same true/1, false/0, null/NULL flag encoding as checkGps.
        final Integer _tmp_3;
        if (value.getCheckEsModemVodafone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getCheckEsModemVodafone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        // termotelS is bound as a nullable integer and not as a flag, even though it sits among
        // flag columns. Its read side returns Integer rather than Boolean.
        if (value.getTermotelS() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTermotelS());
        }
        // The next four flags, checkEstadoDispositivos, checkSensorPuerta, checkSensorContacto and
        // checkEquipoFrio, take positions 14 to 17 in that order. Each uses the three-state
        // encoding.
        final Integer _tmp_4;
        if (value.getCheckEstadoDispositivos() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCheckEstadoDispositivos() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCheckSensorPuerta() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCheckSensorPuerta() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getCheckSensorContacto() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getCheckSensorContacto() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getCheckEquipoFrio() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCheckEquipoFrio() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        // puertoEquipoFrio, marcaMotorFrio and modeloMotorFrio are nullable text at positions 18
        // to 20.
        if (value.getPuertoEquipoFrio() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPuertoEquipoFrio());
        }
        if (value.getMarcaMotorFrio() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMarcaMotorFrio());
        }
        if (value.getModeloMotorFrio() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModeloMotorFrio());
        }
        // checkDigitalMotorFrio and checkEsBidireccional are flags at positions 21 and 22.
        final Integer _tmp_8;
        if (value.getCheckDigitalMotorFrio() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getCheckDigitalMotorFrio() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getCheckEsBidireccional() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getCheckEsBidireccional() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_9);
        }
        // Both temperatures are bound with bindLong and read back with getInt. Any fractional part
        // must be dropped before the entity holds the value, and a value outside int range would
        // not survive the round trip.
        if (value.getTemperaturaInicial() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getTemperaturaInicial());
        }
        if (value.getTemperaturaFinal() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTemperaturaFinal());
        }
        // checkIcold is a flag at position 25. The protocol text that follows is stored
        // independently, so a protocol string can exist while the flag is false or null.
        final Integer _tmp_10;
        if (value.getCheckIcold() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getCheckIcold() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_10);
        }
        if (value.getProtocoloIcold() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProtocoloIcold());
        }
        // The TPMS group runs from position 27 to 29: a flag followed by two nullable strings. The
        // EBS group at 30 to 32 and the CAN bus group at 33 and 34 repeat the same shape.
        final Integer _tmp_11;
        if (value.getCheckTpms() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getCheckTpms() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_11);
        }
        if (value.getTipoTpms() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTipoTpms());
        }
        if (value.getMarcaTpms() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMarcaTpms());
        }
        final Integer _tmp_12;
        if (value.getCheckEbs() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getCheckEbs() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_12);
        }
        if (value.getTipoEbs() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTipoEbs());
        }
        if (value.getMarcaEbs() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMarcaEbs());
        }
        final Integer _tmp_13;
        if (value.getCheckCanbus() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getCheckCanbus() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_13);
        }
        if (value.getDatosCanbus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDatosCanbus());
        }
        // The two tachograph flags sit at positions 35 and 36, followed by their nullable text at
        // 37. The order here must match the column list, where the download flag comes first.
        final Integer _tmp_14;
        if (value.getCheckDescargaTacografo() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getCheckDescargaTacografo() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getCheckTacografo() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getCheckTacografo() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_15);
        }
        if (value.getDatosTacografo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDatosTacografo());
        }
        // checkTomaFuerza is a flag at position 38. The definitive registration text and the four
        // photo strings that follow occupy positions 39 to 43.
        final Integer _tmp_16;
        if (value.getCheckTomaFuerza() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getCheckTomaFuerza() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_16);
        }
        if (value.getMatriculaDefinitiva() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMatriculaDefinitiva());
        }
        // The photo columns are bound as plain strings with no length or format check, so whatever
        // text the entity holds is what the row stores.
        if (value.getFotoObligatoria() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFotoObligatoria());
        }
        if (value.getFotoOpcional1() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFotoOpcional1());
        }
        if (value.getFotoOpcional2() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFotoOpcional2());
        }
        if (value.getFotoOpcional3() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFotoOpcional3());
        }
        // installationFinish is the only Boolean here without a null branch. It always binds 0 or
        // 1, so the column never receives NULL from this adapter. The read side likewise reads it
        // into a primitive boolean.
        final int _tmp_17;
        _tmp_17 = value.getInstallationFinish() ? 1 : 0;
        stmt.bindLong(44, _tmp_17);
        // stepInstallation is nullable text at position 45.
        if (value.getStepInstallation() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getStepInstallation());
        }
        // optionsSelects is the only column bound with bindDouble, and it is read back with
        // getDouble. For example, 2.5 is stored and returned as 2.5, while null stays NULL.
        if (value.getOptionsSelects() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getOptionsSelects());
        }
        // bidireccionalwork at position 47 uses the flag encoding.
        final Integer _tmp_18;
        if (value.getBidireccionalwork() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.getBidireccionalwork() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, _tmp_18);
        }
        // digitalColdEngine is bound as a nullable integer, not as a flag. Values other than 0 and
        // 1 are kept exactly, and the read side returns them as an Integer.
        if (value.getDigitalColdEngine() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getDigitalColdEngine());
        }
        // changeStatusSensorDoor and nivelCombustibleCanBus are nullable text at positions 49 and
        // 50.
        if (value.getChangeStatusSensorDoor() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getChangeStatusSensorDoor());
        }
        if (value.getNivelCombustibleCanBus() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getNivelCombustibleCanBus());
        }
        // statusCheckSondas and checkTermografoTicket are the last two flags, at positions 51 and
        // 52. Position 52 must remain the final placeholder in the INSERT text.
        final Integer _tmp_19;
        if (value.getStatusCheckSondas() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getStatusCheckSondas() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, _tmp_19);
        }
        final Integer _tmp_20;
        if (value.getCheckTermografoTicket() == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = value.getCheckTermografoTicket() ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_20);
        }
      }
    };
    // The DELETE has no WHERE clause and no placeholders, so the statement can be reused without
    // rebinding and removes every row each time it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM installation_step";
        return _query;
      }
    };
    // The single placeholder is the installationId to delete. deleteInstallation binds it at index
    // 1 before executing.
    this.__preparedStmtOfDeleteInstallation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM installation_step WHERE installationId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspending insert. CoroutinesRoom.execute runs the callable off the caller's thread, and the
   * Object return follows the Kotlin suspend convention of either a suspension marker or the final
   * Unit. The true flag marks the block as transactional, so Room can pick a suitable executor.
   */
  @Override
  public Object insert(final InstallationStepsEnt companie,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write runs in an explicit transaction. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so no partly written
        // row is kept. Unit is returned only after the commit is marked.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInstallationStepsEnt.insert(companie);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending delete of all rows. Any Flow from getInstallations then reruns and emits an empty
   * list, and any getInstallation Flow emits null.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in the finally
        // block after endTransaction, so the shared statement goes back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count returned here is discarded. On an empty table the call does
          // nothing and still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending delete of the rows whose installationId equals the argument. If no row matches,
   * nothing changes and no error is raised.
   */
  @Override
  public Object deleteInstallation(final int idInstallation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstallation.acquire();
        int _argIndex = 1;
        // The id is bound on every call because the acquired statement may still carry a previous
        // call's binding. For example, idInstallation = 7 makes the statement remove rows with
        // installationId 7.
        _stmt.bindLong(_argIndex, idInstallation);
        __db.beginTransaction();
        try {
          // Runs inside the transaction begun just above. The statement is released in the finally
          // block after the transaction ends, the same order deleteAll uses.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInstallation.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a cold Flow of every row. Each collection runs the query once, then runs it again
   * after each change Room records on installation_step.
   */
  @Override
  public Flow<List<InstallationStepsEnt>> getInstallations() {
    final String _sql = "SELECT * FROM installation_step";
    // The query is acquired once with zero arguments and shared by every rerun of the callable
    // below. For that reason it is released only in finalize and not after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the read does not open its own transaction. The table array lists the
    // single table whose invalidation triggers a new query, so writes to other tables do not cause
    // an emission here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"installation_step"}, new Callable<List<InstallationStepsEnt>>() {
      @Override
      public List<InstallationStepsEnt> call() throws Exception {
        // The cursor comes from the shared statement with no copy and no cancellation signal.
        // Closing it in the finally block below releases it even if building an entity throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed from SELECT *.
          // A missing column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
          final int _cursorIndexOfMtiS = CursorUtil.getColumnIndexOrThrow(_cursor, "mtiS");
          final int _cursorIndexOfIdDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "idDispositivo");
          final int _cursorIndexOfTipoDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDispositivo");
          final int _cursorIndexOfTipoVehiculo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoVehiculo");
          final int _cursorIndexOfMarcaCarrocero = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaCarrocero");
          final int _cursorIndexOfCheckGps = CursorUtil.getColumnIndexOrThrow(_cursor, "checkGps");
          final int _cursorIndexOfGpsBajoTecho = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBajoTecho");
          final int _cursorIndexOfGpsSatelites = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSatelites");
          final int _cursorIndexOfCheckModem = CursorUtil.getColumnIndexOrThrow(_cursor, "checkModem");
          final int _cursorIndexOfModemNivelGprs = CursorUtil.getColumnIndexOrThrow(_cursor, "modemNivelGprs");
          final int _cursorIndexOfCheckEsModemVodafone = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEsModemVodafone");
          final int _cursorIndexOfTermotelS = CursorUtil.getColumnIndexOrThrow(_cursor, "termotelS");
          final int _cursorIndexOfCheckEstadoDispositivos = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEstadoDispositivos");
          final int _cursorIndexOfCheckSensorPuerta = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSensorPuerta");
          final int _cursorIndexOfCheckSensorContacto = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSensorContacto");
          final int _cursorIndexOfCheckEquipoFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEquipoFrio");
          final int _cursorIndexOfPuertoEquipoFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "puertoEquipoFrio");
          final int _cursorIndexOfMarcaMotorFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaMotorFrio");
          final int _cursorIndexOfModeloMotorFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "modeloMotorFrio");
          final int _cursorIndexOfCheckDigitalMotorFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDigitalMotorFrio");
          final int _cursorIndexOfCheckEsBidireccional = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEsBidireccional");
          final int _cursorIndexOfTemperaturaInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "temperaturaInicial");
          final int _cursorIndexOfTemperaturaFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "temperaturaFinal");
          final int _cursorIndexOfCheckIcold = CursorUtil.getColumnIndexOrThrow(_cursor, "checkIcold");
          final int _cursorIndexOfProtocoloIcold = CursorUtil.getColumnIndexOrThrow(_cursor, "protocoloIcold");
          final int _cursorIndexOfCheckTpms = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTpms");
          final int _cursorIndexOfTipoTpms = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoTpms");
          final int _cursorIndexOfMarcaTpms = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaTpms");
          final int _cursorIndexOfCheckEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEbs");
          final int _cursorIndexOfTipoEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEbs");
          final int _cursorIndexOfMarcaEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaEbs");
          final int _cursorIndexOfCheckCanbus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkCanbus");
          final int _cursorIndexOfDatosCanbus = CursorUtil.getColumnIndexOrThrow(_cursor, "datosCanbus");
          final int _cursorIndexOfCheckDescargaTacografo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDescargaTacografo");
          final int _cursorIndexOfCheckTacografo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTacografo");
          final int _cursorIndexOfDatosTacografo = CursorUtil.getColumnIndexOrThrow(_cursor, "datosTacografo");
          final int _cursorIndexOfCheckTomaFuerza = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTomaFuerza");
          final int _cursorIndexOfMatriculaDefinitiva = CursorUtil.getColumnIndexOrThrow(_cursor, "matriculaDefinitiva");
          final int _cursorIndexOfFotoObligatoria = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoObligatoria");
          final int _cursorIndexOfFotoOpcional1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoOpcional1");
          final int _cursorIndexOfFotoOpcional2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoOpcional2");
          final int _cursorIndexOfFotoOpcional3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoOpcional3");
          final int _cursorIndexOfInstallationFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "installationFinish");
          final int _cursorIndexOfStepInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "stepInstallation");
          final int _cursorIndexOfOptionsSelects = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsSelects");
          final int _cursorIndexOfBidireccionalwork = CursorUtil.getColumnIndexOrThrow(_cursor, "bidireccionalwork");
          final int _cursorIndexOfDigitalColdEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "digitalColdEngine");
          final int _cursorIndexOfChangeStatusSensorDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "changeStatusSensorDoor");
          final int _cursorIndexOfNivelCombustibleCanBus = CursorUtil.getColumnIndexOrThrow(_cursor, "nivelCombustibleCanBus");
          final int _cursorIndexOfStatusCheckSondas = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCheckSondas");
          final int _cursorIndexOfCheckTermografoTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTermografoTicket");
          // The list is sized to the row count. An empty table yields an empty list rather than
          // null, so collectors can always iterate the result.
          final List<InstallationStepsEnt> _result = new ArrayList<InstallationStepsEnt>(_cursor.getCount());
          // Each loop pass turns the current row into one entity. Rows come in whatever order
          // SQLite returns, because the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final InstallationStepsEnt _item;
            final int _tmpInstallationId;
            // installationId is read with no isNull check into a primitive int, matching the
            // insert side, which never binds NULL for it.
            _tmpInstallationId = _cursor.getInt(_cursorIndexOfInstallationId);
            final Integer _tmpMtiS;
            // isNull is tested before getInt so a NULL mtiS becomes null rather than a numeric
            // default.
            if (_cursor.isNull(_cursorIndexOfMtiS)) {
              _tmpMtiS = null;
            } else {
              _tmpMtiS = _cursor.getInt(_cursorIndexOfMtiS);
            }
            // idDispositivo and tipoDispositivo are read as primitives with no null check,
            // mirroring the insert side.
            final int _tmpIdDispositivo;
            _tmpIdDispositivo = _cursor.getInt(_cursorIndexOfIdDispositivo);
            final int _tmpTipoDispositivo;
            _tmpTipoDispositivo = _cursor.getInt(_cursorIndexOfTipoDispositivo);
            final String _tmpTipoVehiculo;
            if (_cursor.isNull(_cursorIndexOfTipoVehiculo)) {
              _tmpTipoVehiculo = null;
            } else {
              _tmpTipoVehiculo = _cursor.getString(_cursorIndexOfTipoVehiculo);
            }
            final String _tmpMarcaCarrocero;
            if (_cursor.isNull(_cursorIndexOfMarcaCarrocero)) {
              _tmpMarcaCarrocero = null;
            } else {
              _tmpMarcaCarrocero = _cursor.getString(_cursorIndexOfMarcaCarrocero);
            }
            // A flag is decoded in two steps: first a nullable Integer, then null stays null and
            // any other value becomes value != 0. For example, stored 1 gives true, 0 gives false,
            // and 2 would also give true.
            final Boolean _tmpCheckGps;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckGps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckGps);
            }
            _tmpCheckGps = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpGpsBajoTecho;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGpsBajoTecho)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfGpsBajoTecho);
            }
            _tmpGpsBajoTecho = _tmp_1 == null ? null : _tmp_1 != 0;
            // gpsSatelites is read as a plain Integer with no boolean conversion, matching how it
            // was bound.
            final Integer _tmpGpsSatelites;
            if (_cursor.isNull(_cursorIndexOfGpsSatelites)) {
              _tmpGpsSatelites = null;
            } else {
              _tmpGpsSatelites = _cursor.getInt(_cursorIndexOfGpsSatelites);
            }
            final Boolean _tmpCheckModem;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCheckModem)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCheckModem);
            }
            _tmpCheckModem = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpModemNivelGprs;
            if (_cursor.isNull(_cursorIndexOfModemNivelGprs)) {
              _tmpModemNivelGprs = null;
            } else {
              _tmpModemNivelGprs = _cursor.getInt(_cursorIndexOfModemNivelGprs);
            }
            final Boolean _tmpCheckEsModemVodafone;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCheckEsModemVodafone)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCheckEsModemVodafone);
            }
            _tmpCheckEsModemVodafone = _tmp_3 == null ? null : _tmp_3 != 0;
            // termotelS is read back as an Integer, matching its bindLong write.
            final Integer _tmpTermotelS;
            if (_cursor.isNull(_cursorIndexOfTermotelS)) {
              _tmpTermotelS = null;
            } else {
              _tmpTermotelS = _cursor.getInt(_cursorIndexOfTermotelS);
            }
            final Boolean _tmpCheckEstadoDispositivos;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckEstadoDispositivos)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckEstadoDispositivos);
            }
            _tmpCheckEstadoDispositivos = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpCheckSensorPuerta;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCheckSensorPuerta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCheckSensorPuerta);
            }
            _tmpCheckSensorPuerta = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpCheckSensorContacto;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCheckSensorContacto)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCheckSensorContacto);
            }
            _tmpCheckSensorContacto = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpCheckEquipoFrio;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCheckEquipoFrio)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCheckEquipoFrio);
            }
            _tmpCheckEquipoFrio = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpPuertoEquipoFrio;
            if (_cursor.isNull(_cursorIndexOfPuertoEquipoFrio)) {
              _tmpPuertoEquipoFrio = null;
            } else {
              _tmpPuertoEquipoFrio = _cursor.getString(_cursorIndexOfPuertoEquipoFrio);
            }
            final String _tmpMarcaMotorFrio;
            if (_cursor.isNull(_cursorIndexOfMarcaMotorFrio)) {
              _tmpMarcaMotorFrio = null;
            } else {
              _tmpMarcaMotorFrio = _cursor.getString(_cursorIndexOfMarcaMotorFrio);
            }
            final String _tmpModeloMotorFrio;
            if (_cursor.isNull(_cursorIndexOfModeloMotorFrio)) {
              _tmpModeloMotorFrio = null;
            } else {
              _tmpModeloMotorFrio = _cursor.getString(_cursorIndexOfModeloMotorFrio);
            }
            final Boolean _tmpCheckDigitalMotorFrio;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCheckDigitalMotorFrio)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCheckDigitalMotorFrio);
            }
            _tmpCheckDigitalMotorFrio = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpCheckEsBidireccional;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCheckEsBidireccional)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfCheckEsBidireccional);
            }
            _tmpCheckEsBidireccional = _tmp_9 == null ? null : _tmp_9 != 0;
            // Both temperatures come back as nullable Integers through getInt, so the entity sees
            // exactly the whole numbers stored.
            final Integer _tmpTemperaturaInicial;
            if (_cursor.isNull(_cursorIndexOfTemperaturaInicial)) {
              _tmpTemperaturaInicial = null;
            } else {
              _tmpTemperaturaInicial = _cursor.getInt(_cursorIndexOfTemperaturaInicial);
            }
            final Integer _tmpTemperaturaFinal;
            if (_cursor.isNull(_cursorIndexOfTemperaturaFinal)) {
              _tmpTemperaturaFinal = null;
            } else {
              _tmpTemperaturaFinal = _cursor.getInt(_cursorIndexOfTemperaturaFinal);
            }
            final Boolean _tmpCheckIcold;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCheckIcold)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfCheckIcold);
            }
            _tmpCheckIcold = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpProtocoloIcold;
            if (_cursor.isNull(_cursorIndexOfProtocoloIcold)) {
              _tmpProtocoloIcold = null;
            } else {
              _tmpProtocoloIcold = _cursor.getString(_cursorIndexOfProtocoloIcold);
            }
            final Boolean _tmpCheckTpms;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCheckTpms)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfCheckTpms);
            }
            _tmpCheckTpms = _tmp_11 == null ? null : _tmp_11 != 0;
            final String _tmpTipoTpms;
            if (_cursor.isNull(_cursorIndexOfTipoTpms)) {
              _tmpTipoTpms = null;
            } else {
              _tmpTipoTpms = _cursor.getString(_cursorIndexOfTipoTpms);
            }
            final String _tmpMarcaTpms;
            if (_cursor.isNull(_cursorIndexOfMarcaTpms)) {
              _tmpMarcaTpms = null;
            } else {
              _tmpMarcaTpms = _cursor.getString(_cursorIndexOfMarcaTpms);
            }
            final Boolean _tmpCheckEbs;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCheckEbs)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfCheckEbs);
            }
            _tmpCheckEbs = _tmp_12 == null ? null : _tmp_12 != 0;
            final String _tmpTipoEbs;
            if (_cursor.isNull(_cursorIndexOfTipoEbs)) {
              _tmpTipoEbs = null;
            } else {
              _tmpTipoEbs = _cursor.getString(_cursorIndexOfTipoEbs);
            }
            final String _tmpMarcaEbs;
            if (_cursor.isNull(_cursorIndexOfMarcaEbs)) {
              _tmpMarcaEbs = null;
            } else {
              _tmpMarcaEbs = _cursor.getString(_cursorIndexOfMarcaEbs);
            }
            final Boolean _tmpCheckCanbus;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCheckCanbus)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfCheckCanbus);
            }
            _tmpCheckCanbus = _tmp_13 == null ? null : _tmp_13 != 0;
            final String _tmpDatosCanbus;
            if (_cursor.isNull(_cursorIndexOfDatosCanbus)) {
              _tmpDatosCanbus = null;
            } else {
              _tmpDatosCanbus = _cursor.getString(_cursorIndexOfDatosCanbus);
            }
            final Boolean _tmpCheckDescargaTacografo;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCheckDescargaTacografo)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfCheckDescargaTacografo);
            }
            _tmpCheckDescargaTacografo = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpCheckTacografo;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCheckTacografo)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCheckTacografo);
            }
            _tmpCheckTacografo = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpDatosTacografo;
            if (_cursor.isNull(_cursorIndexOfDatosTacografo)) {
              _tmpDatosTacografo = null;
            } else {
              _tmpDatosTacografo = _cursor.getString(_cursorIndexOfDatosTacografo);
            }
            final Boolean _tmpCheckTomaFuerza;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCheckTomaFuerza)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCheckTomaFuerza);
            }
            _tmpCheckTomaFuerza = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpMatriculaDefinitiva;
            if (_cursor.isNull(_cursorIndexOfMatriculaDefinitiva)) {
              _tmpMatriculaDefinitiva = null;
            } else {
              _tmpMatriculaDefinitiva = _cursor.getString(_cursorIndexOfMatriculaDefinitiva);
            }
            final String _tmpFotoObligatoria;
            if (_cursor.isNull(_cursorIndexOfFotoObligatoria)) {
              _tmpFotoObligatoria = null;
            } else {
              _tmpFotoObligatoria = _cursor.getString(_cursorIndexOfFotoObligatoria);
            }
            final String _tmpFotoOpcional1;
            if (_cursor.isNull(_cursorIndexOfFotoOpcional1)) {
              _tmpFotoOpcional1 = null;
            } else {
              _tmpFotoOpcional1 = _cursor.getString(_cursorIndexOfFotoOpcional1);
            }
            final String _tmpFotoOpcional2;
            if (_cursor.isNull(_cursorIndexOfFotoOpcional2)) {
              _tmpFotoOpcional2 = null;
            } else {
              _tmpFotoOpcional2 = _cursor.getString(_cursorIndexOfFotoOpcional2);
            }
            final String _tmpFotoOpcional3;
            if (_cursor.isNull(_cursorIndexOfFotoOpcional3)) {
              _tmpFotoOpcional3 = null;
            } else {
              _tmpFotoOpcional3 = _cursor.getString(_cursorIndexOfFotoOpcional3);
            }
            // installationFinish is read with no isNull check. A nonzero value gives true, and 0
            // gives false.
            final boolean _tmpInstallationFinish;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfInstallationFinish);
            _tmpInstallationFinish = _tmp_17 != 0;
            final String _tmpStepInstallation;
            if (_cursor.isNull(_cursorIndexOfStepInstallation)) {
              _tmpStepInstallation = null;
            } else {
              _tmpStepInstallation = _cursor.getString(_cursorIndexOfStepInstallation);
            }
            // optionsSelects is the only column read with getDouble. A NULL stays null rather than
            // becoming 0.0.
            final Double _tmpOptionsSelects;
            if (_cursor.isNull(_cursorIndexOfOptionsSelects)) {
              _tmpOptionsSelects = null;
            } else {
              _tmpOptionsSelects = _cursor.getDouble(_cursorIndexOfOptionsSelects);
            }
            final Boolean _tmpBidireccionalwork;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfBidireccionalwork)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfBidireccionalwork);
            }
            _tmpBidireccionalwork = _tmp_18 == null ? null : _tmp_18 != 0;
            // digitalColdEngine is read as a nullable Integer, not as a flag, matching its write.
            final Integer _tmpDigitalColdEngine;
            if (_cursor.isNull(_cursorIndexOfDigitalColdEngine)) {
              _tmpDigitalColdEngine = null;
            } else {
              _tmpDigitalColdEngine = _cursor.getInt(_cursorIndexOfDigitalColdEngine);
            }
            final String _tmpChangeStatusSensorDoor;
            if (_cursor.isNull(_cursorIndexOfChangeStatusSensorDoor)) {
              _tmpChangeStatusSensorDoor = null;
            } else {
              _tmpChangeStatusSensorDoor = _cursor.getString(_cursorIndexOfChangeStatusSensorDoor);
            }
            final String _tmpNivelCombustibleCanBus;
            if (_cursor.isNull(_cursorIndexOfNivelCombustibleCanBus)) {
              _tmpNivelCombustibleCanBus = null;
            } else {
              _tmpNivelCombustibleCanBus = _cursor.getString(_cursorIndexOfNivelCombustibleCanBus);
            }
            final Boolean _tmpStatusCheckSondas;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfStatusCheckSondas)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfStatusCheckSondas);
            }
            _tmpStatusCheckSondas = _tmp_19 == null ? null : _tmp_19 != 0;
            final Boolean _tmpCheckTermografoTicket;
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCheckTermografoTicket)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfCheckTermografoTicket);
            }
            _tmpCheckTermografoTicket = _tmp_20 == null ? null : _tmp_20 != 0;
            // The 52 arguments must follow the InstallationStepsEnt constructor's parameter order,
            // which here matches the INSERT column order. Swapping two arguments of the same type,
            // such as two Strings, would still compile and silently mix up fields.
            _item = new InstallationStepsEnt(_tmpInstallationId,_tmpMtiS,_tmpIdDispositivo,_tmpTipoDispositivo,_tmpTipoVehiculo,_tmpMarcaCarrocero,_tmpCheckGps,_tmpGpsBajoTecho,_tmpGpsSatelites,_tmpCheckModem,_tmpModemNivelGprs,_tmpCheckEsModemVodafone,_tmpTermotelS,_tmpCheckEstadoDispositivos,_tmpCheckSensorPuerta,_tmpCheckSensorContacto,_tmpCheckEquipoFrio,_tmpPuertoEquipoFrio,_tmpMarcaMotorFrio,_tmpModeloMotorFrio,_tmpCheckDigitalMotorFrio,_tmpCheckEsBidireccional,_tmpTemperaturaInicial,_tmpTemperaturaFinal,_tmpCheckIcold,_tmpProtocoloIcold,_tmpCheckTpms,_tmpTipoTpms,_tmpMarcaTpms,_tmpCheckEbs,_tmpTipoEbs,_tmpMarcaEbs,_tmpCheckCanbus,_tmpDatosCanbus,_tmpCheckDescargaTacografo,_tmpCheckTacografo,_tmpDatosTacografo,_tmpCheckTomaFuerza,_tmpMatriculaDefinitiva,_tmpFotoObligatoria,_tmpFotoOpcional1,_tmpFotoOpcional2,_tmpFotoOpcional3,_tmpInstallationFinish,_tmpStepInstallation,_tmpOptionsSelects,_tmpBidireccionalwork,_tmpDigitalColdEngine,_tmpChangeStatusSensorDoor,_tmpNivelCombustibleCanBus,_tmpStatusCheckSondas,_tmpCheckTermografoTicket);
            _result.add(_item);
          }
          // The finished list is returned to the Flow, which emits it. A later invalidation builds
          // a brand-new list on the next run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is returned to Room's pool only when this callable is garbage-collected,
      // because every Flow rerun reuses it while the callable is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the row matching a device id and type. The parameter order is type first,
   * then id, but the binding follows the SQL order. For example, getInstallation(3, 15) binds 15
   * to idDispositivo at index 1 and 3 to tipoDispositivo at index 2.
   */
  @Override
  public Flow<InstallationStepsEnt> getInstallation(final int tipoDispositivo, final int idDispositivo) {
    final String _sql = "SELECT * FROM installation_step WHERE idDispositivo = ? AND tipoDispositivo = ?";
    // Acquired with two argument slots. The values are bound once here, so every rerun of the Flow
    // looks up the same pair.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDispositivo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tipoDispositivo);
    // This Flow is watched on installation_step the same way getInstallations is, so inserting or
    // deleting a row for this device makes it emit the new entity or null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"installation_step"}, new Callable<InstallationStepsEnt>() {
      @Override
      public InstallationStepsEnt call() throws Exception {
        // The cursor is opened on the pre-bound two-argument query. It is closed in the finally
        // block after the single row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup by name is the same as in getInstallations, so a schema change has
          // to keep the two methods in step with each other and with the adapter.
          final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
          final int _cursorIndexOfMtiS = CursorUtil.getColumnIndexOrThrow(_cursor, "mtiS");
          final int _cursorIndexOfIdDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "idDispositivo");
          final int _cursorIndexOfTipoDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDispositivo");
          final int _cursorIndexOfTipoVehiculo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoVehiculo");
          final int _cursorIndexOfMarcaCarrocero = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaCarrocero");
          final int _cursorIndexOfCheckGps = CursorUtil.getColumnIndexOrThrow(_cursor, "checkGps");
          final int _cursorIndexOfGpsBajoTecho = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBajoTecho");
          final int _cursorIndexOfGpsSatelites = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSatelites");
          final int _cursorIndexOfCheckModem = CursorUtil.getColumnIndexOrThrow(_cursor, "checkModem");
          final int _cursorIndexOfModemNivelGprs = CursorUtil.getColumnIndexOrThrow(_cursor, "modemNivelGprs");
          final int _cursorIndexOfCheckEsModemVodafone = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEsModemVodafone");
          final int _cursorIndexOfTermotelS = CursorUtil.getColumnIndexOrThrow(_cursor, "termotelS");
          final int _cursorIndexOfCheckEstadoDispositivos = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEstadoDispositivos");
          final int _cursorIndexOfCheckSensorPuerta = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSensorPuerta");
          final int _cursorIndexOfCheckSensorContacto = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSensorContacto");
          final int _cursorIndexOfCheckEquipoFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEquipoFrio");
          final int _cursorIndexOfPuertoEquipoFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "puertoEquipoFrio");
          final int _cursorIndexOfMarcaMotorFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaMotorFrio");
          final int _cursorIndexOfModeloMotorFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "modeloMotorFrio");
          final int _cursorIndexOfCheckDigitalMotorFrio = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDigitalMotorFrio");
          final int _cursorIndexOfCheckEsBidireccional = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEsBidireccional");
          final int _cursorIndexOfTemperaturaInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "temperaturaInicial");
          final int _cursorIndexOfTemperaturaFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "temperaturaFinal");
          final int _cursorIndexOfCheckIcold = CursorUtil.getColumnIndexOrThrow(_cursor, "checkIcold");
          final int _cursorIndexOfProtocoloIcold = CursorUtil.getColumnIndexOrThrow(_cursor, "protocoloIcold");
          final int _cursorIndexOfCheckTpms = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTpms");
          final int _cursorIndexOfTipoTpms = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoTpms");
          final int _cursorIndexOfMarcaTpms = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaTpms");
          final int _cursorIndexOfCheckEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEbs");
          final int _cursorIndexOfTipoEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEbs");
          final int _cursorIndexOfMarcaEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "marcaEbs");
          final int _cursorIndexOfCheckCanbus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkCanbus");
          final int _cursorIndexOfDatosCanbus = CursorUtil.getColumnIndexOrThrow(_cursor, "datosCanbus");
          final int _cursorIndexOfCheckDescargaTacografo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDescargaTacografo");
          final int _cursorIndexOfCheckTacografo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTacografo");
          final int _cursorIndexOfDatosTacografo = CursorUtil.getColumnIndexOrThrow(_cursor, "datosTacografo");
          final int _cursorIndexOfCheckTomaFuerza = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTomaFuerza");
          final int _cursorIndexOfMatriculaDefinitiva = CursorUtil.getColumnIndexOrThrow(_cursor, "matriculaDefinitiva");
          final int _cursorIndexOfFotoObligatoria = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoObligatoria");
          final int _cursorIndexOfFotoOpcional1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoOpcional1");
          final int _cursorIndexOfFotoOpcional2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoOpcional2");
          final int _cursorIndexOfFotoOpcional3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fotoOpcional3");
          final int _cursorIndexOfInstallationFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "installationFinish");
          final int _cursorIndexOfStepInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "stepInstallation");
          final int _cursorIndexOfOptionsSelects = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsSelects");
          final int _cursorIndexOfBidireccionalwork = CursorUtil.getColumnIndexOrThrow(_cursor, "bidireccionalwork");
          final int _cursorIndexOfDigitalColdEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "digitalColdEngine");
          final int _cursorIndexOfChangeStatusSensorDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "changeStatusSensorDoor");
          final int _cursorIndexOfNivelCombustibleCanBus = CursorUtil.getColumnIndexOrThrow(_cursor, "nivelCombustibleCanBus");
          final int _cursorIndexOfStatusCheckSondas = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCheckSondas");
          final int _cursorIndexOfCheckTermografoTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTermografoTicket");
          final InstallationStepsEnt _result;
          // Only the first matching row is used. If several rows share the same id and type, the
          // rest are ignored, and which one comes first is not fixed because the query has no
          // ORDER BY.
          if (_cursor.moveToFirst()) {
            final int _tmpInstallationId;
            _tmpInstallationId = _cursor.getInt(_cursorIndexOfInstallationId);
            final Integer _tmpMtiS;
            if (_cursor.isNull(_cursorIndexOfMtiS)) {
              _tmpMtiS = null;
            } else {
              _tmpMtiS = _cursor.getInt(_cursorIndexOfMtiS);
            }
            final int _tmpIdDispositivo;
            _tmpIdDispositivo = _cursor.getInt(_cursorIndexOfIdDispositivo);
            final int _tmpTipoDispositivo;
            _tmpTipoDispositivo = _cursor.getInt(_cursorIndexOfTipoDispositivo);
            final String _tmpTipoVehiculo;
            if (_cursor.isNull(_cursorIndexOfTipoVehiculo)) {
              _tmpTipoVehiculo = null;
            } else {
              _tmpTipoVehiculo = _cursor.getString(_cursorIndexOfTipoVehiculo);
            }
            final String _tmpMarcaCarrocero;
            if (_cursor.isNull(_cursorIndexOfMarcaCarrocero)) {
              _tmpMarcaCarrocero = null;
            } else {
              _tmpMarcaCarrocero = _cursor.getString(_cursorIndexOfMarcaCarrocero);
            }
            final Boolean _tmpCheckGps;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckGps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckGps);
            }
            // Same flag decoding as in getInstallations: null stays null, and any nonzero stored
            // value is true.
            _tmpCheckGps = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpGpsBajoTecho;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGpsBajoTecho)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfGpsBajoTecho);
            }
            _tmpGpsBajoTecho = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpGpsSatelites;
            if (_cursor.isNull(_cursorIndexOfGpsSatelites)) {
              _tmpGpsSatelites = null;
            } else {
              _tmpGpsSatelites = _cursor.getInt(_cursorIndexOfGpsSatelites);
            }
            final Boolean _tmpCheckModem;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCheckModem)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCheckModem);
            }
            _tmpCheckModem = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpModemNivelGprs;
            if (_cursor.isNull(_cursorIndexOfModemNivelGprs)) {
              _tmpModemNivelGprs = null;
            } else {
              _tmpModemNivelGprs = _cursor.getInt(_cursorIndexOfModemNivelGprs);
            }
            final Boolean _tmpCheckEsModemVodafone;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCheckEsModemVodafone)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCheckEsModemVodafone);
            }
            _tmpCheckEsModemVodafone = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpTermotelS;
            if (_cursor.isNull(_cursorIndexOfTermotelS)) {
              _tmpTermotelS = null;
            } else {
              _tmpTermotelS = _cursor.getInt(_cursorIndexOfTermotelS);
            }
            final Boolean _tmpCheckEstadoDispositivos;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckEstadoDispositivos)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCheckEstadoDispositivos);
            }
            _tmpCheckEstadoDispositivos = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpCheckSensorPuerta;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCheckSensorPuerta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCheckSensorPuerta);
            }
            _tmpCheckSensorPuerta = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpCheckSensorContacto;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCheckSensorContacto)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCheckSensorContacto);
            }
            _tmpCheckSensorContacto = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpCheckEquipoFrio;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCheckEquipoFrio)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCheckEquipoFrio);
            }
            _tmpCheckEquipoFrio = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpPuertoEquipoFrio;
            if (_cursor.isNull(_cursorIndexOfPuertoEquipoFrio)) {
              _tmpPuertoEquipoFrio = null;
            } else {
              _tmpPuertoEquipoFrio = _cursor.getString(_cursorIndexOfPuertoEquipoFrio);
            }
            final String _tmpMarcaMotorFrio;
            if (_cursor.isNull(_cursorIndexOfMarcaMotorFrio)) {
              _tmpMarcaMotorFrio = null;
            } else {
              _tmpMarcaMotorFrio = _cursor.getString(_cursorIndexOfMarcaMotorFrio);
            }
            final String _tmpModeloMotorFrio;
            if (_cursor.isNull(_cursorIndexOfModeloMotorFrio)) {
              _tmpModeloMotorFrio = null;
            } else {
              _tmpModeloMotorFrio = _cursor.getString(_cursorIndexOfModeloMotorFrio);
            }
            final Boolean _tmpCheckDigitalMotorFrio;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCheckDigitalMotorFrio)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCheckDigitalMotorFrio);
            }
            _tmpCheckDigitalMotorFrio = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpCheckEsBidireccional;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCheckEsBidireccional)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfCheckEsBidireccional);
            }
            _tmpCheckEsBidireccional = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmpTemperaturaInicial;
            if (_cursor.isNull(_cursorIndexOfTemperaturaInicial)) {
              _tmpTemperaturaInicial = null;
            } else {
              _tmpTemperaturaInicial = _cursor.getInt(_cursorIndexOfTemperaturaInicial);
            }
            final Integer _tmpTemperaturaFinal;
            if (_cursor.isNull(_cursorIndexOfTemperaturaFinal)) {
              _tmpTemperaturaFinal = null;
            } else {
              _tmpTemperaturaFinal = _cursor.getInt(_cursorIndexOfTemperaturaFinal);
            }
            final Boolean _tmpCheckIcold;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCheckIcold)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfCheckIcold);
            }
            _tmpCheckIcold = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpProtocoloIcold;
            if (_cursor.isNull(_cursorIndexOfProtocoloIcold)) {
              _tmpProtocoloIcold = null;
            } else {
              _tmpProtocoloIcold = _cursor.getString(_cursorIndexOfProtocoloIcold);
            }
            final Boolean _tmpCheckTpms;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCheckTpms)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfCheckTpms);
            }
            _tmpCheckTpms = _tmp_11 == null ? null : _tmp_11 != 0;
            final String _tmpTipoTpms;
            if (_cursor.isNull(_cursorIndexOfTipoTpms)) {
              _tmpTipoTpms = null;
            } else {
              _tmpTipoTpms = _cursor.getString(_cursorIndexOfTipoTpms);
            }
            final String _tmpMarcaTpms;
            if (_cursor.isNull(_cursorIndexOfMarcaTpms)) {
              _tmpMarcaTpms = null;
            } else {
              _tmpMarcaTpms = _cursor.getString(_cursorIndexOfMarcaTpms);
            }
            final Boolean _tmpCheckEbs;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCheckEbs)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfCheckEbs);
            }
            _tmpCheckEbs = _tmp_12 == null ? null : _tmp_12 != 0;
            final String _tmpTipoEbs;
            if (_cursor.isNull(_cursorIndexOfTipoEbs)) {
              _tmpTipoEbs = null;
            } else {
              _tmpTipoEbs = _cursor.getString(_cursorIndexOfTipoEbs);
            }
            final String _tmpMarcaEbs;
            if (_cursor.isNull(_cursorIndexOfMarcaEbs)) {
              _tmpMarcaEbs = null;
            } else {
              _tmpMarcaEbs = _cursor.getString(_cursorIndexOfMarcaEbs);
            }
            final Boolean _tmpCheckCanbus;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCheckCanbus)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfCheckCanbus);
            }
            _tmpCheckCanbus = _tmp_13 == null ? null : _tmp_13 != 0;
            final String _tmpDatosCanbus;
            if (_cursor.isNull(_cursorIndexOfDatosCanbus)) {
              _tmpDatosCanbus = null;
            } else {
              _tmpDatosCanbus = _cursor.getString(_cursorIndexOfDatosCanbus);
            }
            final Boolean _tmpCheckDescargaTacografo;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCheckDescargaTacografo)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfCheckDescargaTacografo);
            }
            _tmpCheckDescargaTacografo = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpCheckTacografo;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCheckTacografo)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCheckTacografo);
            }
            _tmpCheckTacografo = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpDatosTacografo;
            if (_cursor.isNull(_cursorIndexOfDatosTacografo)) {
              _tmpDatosTacografo = null;
            } else {
              _tmpDatosTacografo = _cursor.getString(_cursorIndexOfDatosTacografo);
            }
            final Boolean _tmpCheckTomaFuerza;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCheckTomaFuerza)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCheckTomaFuerza);
            }
            _tmpCheckTomaFuerza = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpMatriculaDefinitiva;
            if (_cursor.isNull(_cursorIndexOfMatriculaDefinitiva)) {
              _tmpMatriculaDefinitiva = null;
            } else {
              _tmpMatriculaDefinitiva = _cursor.getString(_cursorIndexOfMatriculaDefinitiva);
            }
            final String _tmpFotoObligatoria;
            if (_cursor.isNull(_cursorIndexOfFotoObligatoria)) {
              _tmpFotoObligatoria = null;
            } else {
              _tmpFotoObligatoria = _cursor.getString(_cursorIndexOfFotoObligatoria);
            }
            final String _tmpFotoOpcional1;
            if (_cursor.isNull(_cursorIndexOfFotoOpcional1)) {
              _tmpFotoOpcional1 = null;
            } else {
              _tmpFotoOpcional1 = _cursor.getString(_cursorIndexOfFotoOpcional1);
            }
            final String _tmpFotoOpcional2;
            if (_cursor.isNull(_cursorIndexOfFotoOpcional2)) {
              _tmpFotoOpcional2 = null;
            } else {
              _tmpFotoOpcional2 = _cursor.getString(_cursorIndexOfFotoOpcional2);
            }
            final String _tmpFotoOpcional3;
            if (_cursor.isNull(_cursorIndexOfFotoOpcional3)) {
              _tmpFotoOpcional3 = null;
            } else {
              _tmpFotoOpcional3 = _cursor.getString(_cursorIndexOfFotoOpcional3);
            }
            final boolean _tmpInstallationFinish;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfInstallationFinish);
            // installationFinish again skips the null check and is decoded as nonzero means true.
            _tmpInstallationFinish = _tmp_17 != 0;
            final String _tmpStepInstallation;
            if (_cursor.isNull(_cursorIndexOfStepInstallation)) {
              _tmpStepInstallation = null;
            } else {
              _tmpStepInstallation = _cursor.getString(_cursorIndexOfStepInstallation);
            }
            final Double _tmpOptionsSelects;
            if (_cursor.isNull(_cursorIndexOfOptionsSelects)) {
              _tmpOptionsSelects = null;
            } else {
              _tmpOptionsSelects = _cursor.getDouble(_cursorIndexOfOptionsSelects);
            }
            final Boolean _tmpBidireccionalwork;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfBidireccionalwork)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfBidireccionalwork);
            }
            _tmpBidireccionalwork = _tmp_18 == null ? null : _tmp_18 != 0;
            final Integer _tmpDigitalColdEngine;
            if (_cursor.isNull(_cursorIndexOfDigitalColdEngine)) {
              _tmpDigitalColdEngine = null;
            } else {
              _tmpDigitalColdEngine = _cursor.getInt(_cursorIndexOfDigitalColdEngine);
            }
            final String _tmpChangeStatusSensorDoor;
            if (_cursor.isNull(_cursorIndexOfChangeStatusSensorDoor)) {
              _tmpChangeStatusSensorDoor = null;
            } else {
              _tmpChangeStatusSensorDoor = _cursor.getString(_cursorIndexOfChangeStatusSensorDoor);
            }
            final String _tmpNivelCombustibleCanBus;
            if (_cursor.isNull(_cursorIndexOfNivelCombustibleCanBus)) {
              _tmpNivelCombustibleCanBus = null;
            } else {
              _tmpNivelCombustibleCanBus = _cursor.getString(_cursorIndexOfNivelCombustibleCanBus);
            }
            final Boolean _tmpStatusCheckSondas;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfStatusCheckSondas)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfStatusCheckSondas);
            }
            _tmpStatusCheckSondas = _tmp_19 == null ? null : _tmp_19 != 0;
            final Boolean _tmpCheckTermografoTicket;
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCheckTermografoTicket)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfCheckTermografoTicket);
            }
            _tmpCheckTermografoTicket = _tmp_20 == null ? null : _tmp_20 != 0;
            // Built with the same argument order as the list query. A change to the entity
            // constructor must be applied in both places.
            _result = new InstallationStepsEnt(_tmpInstallationId,_tmpMtiS,_tmpIdDispositivo,_tmpTipoDispositivo,_tmpTipoVehiculo,_tmpMarcaCarrocero,_tmpCheckGps,_tmpGpsBajoTecho,_tmpGpsSatelites,_tmpCheckModem,_tmpModemNivelGprs,_tmpCheckEsModemVodafone,_tmpTermotelS,_tmpCheckEstadoDispositivos,_tmpCheckSensorPuerta,_tmpCheckSensorContacto,_tmpCheckEquipoFrio,_tmpPuertoEquipoFrio,_tmpMarcaMotorFrio,_tmpModeloMotorFrio,_tmpCheckDigitalMotorFrio,_tmpCheckEsBidireccional,_tmpTemperaturaInicial,_tmpTemperaturaFinal,_tmpCheckIcold,_tmpProtocoloIcold,_tmpCheckTpms,_tmpTipoTpms,_tmpMarcaTpms,_tmpCheckEbs,_tmpTipoEbs,_tmpMarcaEbs,_tmpCheckCanbus,_tmpDatosCanbus,_tmpCheckDescargaTacografo,_tmpCheckTacografo,_tmpDatosTacografo,_tmpCheckTomaFuerza,_tmpMatriculaDefinitiva,_tmpFotoObligatoria,_tmpFotoOpcional1,_tmpFotoOpcional2,_tmpFotoOpcional3,_tmpInstallationFinish,_tmpStepInstallation,_tmpOptionsSelects,_tmpBidireccionalwork,_tmpDigitalColdEngine,_tmpChangeStatusSensorDoor,_tmpNivelCombustibleCanBus,_tmpStatusCheckSondas,_tmpCheckTermografoTicket);
          } else {
            // With no matching row, the Flow emits null instead of throwing. Collectors must
            // handle a missing installation, and they see null again after the row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query when the callable is collected, for the same reason as the
      // list query: it is reused on every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters are needed. Every column maps directly to int, long, double,
   * String or a 0/1 flag handled inline in bind and in the readers above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
