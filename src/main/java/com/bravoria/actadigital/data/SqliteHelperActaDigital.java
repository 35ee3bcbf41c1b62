/*
 * Creates, upgrades and hands out a single shared SQLite database for match records (matches,
 * teams, participants, events, reports, signatures, report templates and an outbox queue). All
 * state is static, so the call order matters: SqliteHelperInitValues stores the context and path,
 * and SqliteHelperInit then builds the one helper instance. Callers get connections through
 * SqliteHelperGetForWrite or SqliteHelperGetForRead and close them with SqliteHelperRelease. Both
 * getters bump a shared counter that makes the write getter rebuild the helper now and then.
 * Schema upgrades step through each version up to 5, rebuilding tables by copying rows, and set a
 * flag so that the next open compacts the file.
 */
package com.bravoria.actadigital.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The constructor reads its context, path and cursor factory from static fields, so
 * SqliteHelperInitValues must run before any instance is built; otherwise the helper is created
 * with a null context and an empty name.
 */
public class SqliteHelperActaDigital extends SQLiteOpenHelper {

    private static Context databaseContext = null;
    private static String databasePath = "";
    private static boolean isInitialized = false;
    private static SqliteHelperActaDigital instance = null;
    private static SQLiteDatabase.CursorFactory databaseCursorFactory = null;
    static Boolean lockObject = false;
    /**
     * Number of getter calls after which SqliteHelperGetForWrite rebuilds the helper; the test is
     * a strict greater-than, so the rebuild happens on the call made after the counter has passed
     * this value.
     */
    private static int MAX_CONSULTAS_CLOSE_DATABASE = 10;
    /**
     * Shared by the read and write getters; only SqliteHelperGetForWrite resets it.
     */
    private static int iConsultasCloseDatabase = 0;
    /**
     * Set by onUpgrade: the database is compacted when it is next opened.
     */
    private static boolean compactarAlAbrir = false;
    public static Object lock = null;

    /*** FACADE ***/
    public SqliteHelperActaDigital() {
        // Schema version 5: SQLiteOpenHelper compares it with the version stored in the file and
        // calls onCreate for a new file or onUpgrade for an older one.
        super(databaseContext, databasePath, databaseCursorFactory, 5);
        if (lock == null)
            lock = new Object();
    }

    /*** DatabaseManager ***/
    @Override
    public void onCreate(SQLiteDatabase db) {
        // All eight tables are created in one transaction, so a failure in any statement leaves
        // none of them behind.
        db.beginTransaction();
        try {
           db.execSQL("CREATE TABLE PARTIDOS( PART_IDPARTIDO nvarchar(50) NOT NULL, PART_GAMEID nvarchar(50) NULL, PART_IDEQUIPO_LOCAL nvarchar(50) NOT NULL, PART_IDEQUIPO_VISITANTE nvarchar(50) NOT NULL, PART_LOCALTEAMCOLOR nvarchar(50) NULL, PART_VISITINGTEAMCOLOR nvarchar(50) NULL, PART_SEASON nvarchar(100) NULL, PART_WEEK nvarchar(50) NULL, PART_GAMENUMBER nvarchar(50) NULL, PART_IDPABELLON nvarchar(50) NULL, PART_ARENAID nvarchar(50) NULL, PART_NOMBRE_PABELLON nvarchar(100) NULL, PART_DATE char(8) NULL, PART_HOUR char(4) NULL, PART_IDTEMPLATECONFIG nvarchar(50) NULL, PART_DESCTEMPLATECONFIG nvarchar(100) NULL, PART_NUMCUARTOS INTEGER NULL, PART_MINCUARTO INTEGER NULL, PART_MINEXTRATIME INTEGER NULL, PART_NUMEXTRATIMES INTEGER NULL, PART_NUMFOULSELIM INTEGER NULL, PART_NUMPERIDOSCHANGE INTEGER NULL, PART_NUMLICENSESALLOWED INTEGER NULL, PART_MAXTEAMFOLLOWERS INTEGER NULL, PART_MAXNONPARTICIPANTPLAYERS INTEGER NULL, PART_TEMPLATE_VALUES nvarchar(50) NULL, PART_COMISSIONER nvarchar(100) NULL, PART_MARKER nvarchar(100) NULL, PART_MARKERASSISTANT nvarchar(100) NULL, PART_SHOTCLOCKOPERATOR nvarchar(100) NULL, PART_TIMEKEEPER nvarchar(100) NULL, PART_SCOREBOARDCODE nvarchar(50) NULL, PART_IDARBITRO_1 nvarchar(50) NULL, PART_IDARBITRO_2 nvarchar(50) NULL, PART_IDARBITRO_3 nvarchar(50) NULL, PART_SIGUIENTE_POSESION nvarchar(50) NULL, PART_LOCAL_LEFT char(1) NULL, PART_STATUS nvarchar(10) NULL, PART_ORIGEN char(1) NULL, PART_STAMP_ULTIMA_MOD char(14) NULL, PART_IDDEVICE nvarchar(50) NULL, PART_RETR int NULL, PRIMARY KEY (\"PART_IDPARTIDO\"))");
           db.execSQL("CREATE TABLE EQUIPOS_PARTIDO( EQUIP_IDEQUIPO nvarchar(50) NOT NULL, EQUIP_IDPARTIDO nvarchar(50) NOT NULL, EQUIP_TEAMID nvarchar(50) NULL, EQUIP_NAME nvarchar(100) NULL, EQUIP_SHORTNAME nvarchar(50) NULL, EQUIP_COLOR nvarchar(50) NULL, EQUIP_COLORRGB nvarchar(10) NULL, EQUIP_IDENTRENADOR nvarchar(50) NULL, EQUIP_IDDELEGADO nvarchar(50) NULL, EQUIP_IDASISTENTE nvarchar(50) NULL, EQUIP_RETR int NULL, PRIMARY KEY (\"EQUIP_IDEQUIPO\",\"EQUIP_IDPARTIDO\"))");
           db.execSQL("CREATE TABLE ACTORES_PARTIDO( ACTOR_IDACTOR nvarchar(50) NOT NULL, ACTOR_IDPARTIDO nvarchar(50) NOT NULL, ACTOR_IDEQUIPO nvarchar(50) NULL, ACTOR_LICENSEID nvarchar(50) NULL, ACTOR_LICENSEROLDESCRIPTION nvarchar(100) NULL, ACTOR_LICENSEROLID nvarchar(50) NULL, ACTOR_LICENSETYPEDESCRIPTION nvarchar(100) NULL, ACTOR_LICENSETYPEID nvarchar(50) NULL, ACTOR_NAME nvarchar(100) NULL, ACTOR_SHORTNAME nvarchar(100) NULL, ACTOR_NUMBER nvarchar(3) NULL, ACTOR_CONVOCADO char(1) NULL, ACTOR_CAPTAIN char(1) NULL, ACTOR_STARTING char(1) NULL, ACTOR_ORIGEN char(1) NULL, ACTOR_RETR int NULL, PRIMARY KEY (\"ACTOR_IDACTOR\",\"ACTOR_IDPARTIDO\"))");
           db.execSQL("CREATE TABLE EVENTOS_PARTIDO( EVENT_IDJUGADA int NOT NULL, EVENT_IDEVENTO int NOT NULL, EVENT_IDPARTIDO nvarchar(50) NOT NULL, EVENT_NUMORDEN int NOT NULL, EVENT_NUMSUBORDEN int NOT NULL, EVENT_TIPO int NOT NULL, EVENT_DESCRIPCION nvarchar(100) NULL, EVENT_REFERENCIA int NULL, EVENT_IDEQUIPO nvarchar(50) NULL, EVENT_IDJUGADOR nvarchar(50) NULL, EVENT_DORSAL_JUGADOR nvarchar(3) NULL, EVENT_NOMBRE_JUGADOR nvarchar(200) NULL, EVENT_TIROS_LIBRES nvarchar(50) NULL, EVENT_COORD_X nvarchar(50) NULL, EVENT_COORD_Y nvarchar(50) NULL, EVENT_STAMP nvarchar(14) NULL, EVENT_RELOJ_APP nvarchar(4) NULL, EVENT_RELOJ_PROTOCOLO nvarchar(4) NULL, EVENT_METADATA nvarchar(500) NULL, EVENT_ARBITRO_1 nvarchar(50) NULL, EVENT_ARBITRO_2 nvarchar(50) NULL, EVENT_ARBITRO_3 nvarchar(50) NULL, EVENT_WARNING int NULL, EVENT_RETR int NULL, PRIMARY KEY (\"EVENT_IDJUGADA\",\"EVENT_IDEVENTO\",\"EVENT_IDPARTIDO\"))");
           db.execSQL("CREATE TABLE INFORMES_PARTIDO( INF_IDINFORME int NOT NULL, INF_IDPARTIDO nvarchar(50) NOT NULL, INF_TIPO nvarchar(50) NULL, INF_DESCRIPCION nvarchar(5000) NULL, INF_IDACTOR nvarchar(50) NULL, INF_IDEQUIPO nvarchar(50) NULL, INF_STAMP nvarchar(14) NULL, INF_NUMORDEN int NOT NULL, INF_NUMSUBORDEN int NOT NULL, INF_RETR int NULL, INF_PLANTILLA_ID int NULL, PRIMARY KEY (\"INF_IDINFORME\",\"INF_IDPARTIDO\"))");
           db.execSQL("CREATE TABLE FIRMAS_PARTIDO( FIR_IDFIRMA int NOT NULL, FIR_IDPARTIDO nvarchar(50) NOT NULL, FIR_TIPO nvarchar(50) NULL, FIR_IDACTOR nvarchar(50) NULL, FIR_IDEQUIPO nvarchar(50) NULL, FIR_FIRMA nvarchar(5000) NULL, FIR_STAMP nvarchar(14) NULL, FIR_NUMORDEN int NOT NULL, FIR_NUMSUBORDEN int NOT NULL, FIR_IDINFORME int NULL,FIR_PERIODO int NULL,FIR_ALINEACION nvarchar(1000) NULL, FIR_RETR int NULL, PRIMARY KEY (\"FIR_IDFIRMA\",\"FIR_IDPARTIDO\"))");
           db.execSQL("CREATE TABLE PLANTILLAS_INFORMES( PLTINF_ID int NOT NULL, PLTINF_CONTEXT_ID nvarchar(50) NULL, PLTINF_DESCRIPCION nvarchar(200) NULL, PLTINF_PLANTILLA nvarchar(5000) NULL, PLTINF_IDTIPO nvarchar(50) NULL, PLTINF_STAMP_ULTIMA_MOD char(14) NULL, PLTINF_RETR int NULL, PRIMARY KEY (\"PLTINF_ID\"))");
           // OSYNC_ID is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and
           // assigns a value when an insert omits it.
           db.execSQL("CREATE TABLE OUTBOX_SYNC( OSYNC_ID INTEGER PRIMARY KEY, OSYNC_METODO nvarchar(250) NULL, OSYNC_DATOS nvarchar(5242880) NULL) ");
            db.setTransactionSuccessful();
        }
        catch(Exception ex) {
            // Any failure is rethrown as an android SQLException that keeps the original message,
            // so the open call that triggered creation fails instead of returning a half-built
            // database.
            throw new SQLException("Error creando Base de Datos. Por favor, desinstale la aplicación y repita el proceso de instalación.\n" + ex.getMessage());
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // This transaction is nested inside the one SQLiteOpenHelper opens around onUpgrade;
            // if it ends without setTransactionSuccessful, the outer transaction is rolled back as
            // well, undoing every step below.
            db.beginTransaction();
            // Cambios para el informe con plantillas
            // Se añaden los campos PLANTILLA al informe
            if (oldVersion <= 1) {
                db.execSQL("CREATE TABLE PLANTILLAS_INFORMES( PLTINF_ID int NOT NULL, PLTINF_CONTEXT_ID nvarchar(50) NULL, PLTINF_DESCRIPCION nvarchar(200) NULL, PLTINF_PLANTILLA nvarchar(5000) NULL, PLTINF_IDTIPO nvarchar(50) NULL, PLTINF_STAMP_ULTIMA_MOD char(14) NULL, PLTINF_RETR int NULL, PRIMARY KEY (\"PLTINF_ID\"))");
                // Only the ten columns that existed before are copied; INF_PLANTILLA_ID is new in
                // the created table and stays NULL on the migrated rows.
                alterTable(db, "INFORMES_PARTIDO", "CREATE TABLE INFORMES_PARTIDO( INF_IDINFORME int NOT NULL, INF_IDPARTIDO nvarchar(50) NOT NULL, INF_TIPO nvarchar(50) NULL, INF_DESCRIPCION nvarchar(5000) NULL, INF_IDACTOR nvarchar(50) NULL, INF_IDEQUIPO nvarchar(50) NULL, INF_STAMP nvarchar(14) NULL, INF_NUMORDEN int NOT NULL, INF_NUMSUBORDEN int NOT NULL, INF_RETR int NULL, INF_PLANTILLA_ID int NULL, PRIMARY KEY (\"INF_IDINFORME\",\"INF_IDPARTIDO\"))",
                                            "INF_IDINFORME,INF_IDPARTIDO,INF_TIPO,INF_DESCRIPCION,INF_IDACTOR,INF_IDEQUIPO,INF_STAMP,INF_NUMORDEN,INF_NUMSUBORDEN,INF_RETR"
                                           );
            } // Fin if (oldVersion <= 1)

            // Se recrea la tabla PARTIDOS con su definicion actual
            if (oldVersion <= 2) {
                // This list leaves out PART_NUMLICENSESALLOWED, PART_MAXTEAMFOLLOWERS and
                // PART_MAXNONPARTICIPANTPLAYERS, so those columns in the rebuilt table are NULL
                // for existing matches. Every name listed must exist in both the old and the new
                // table.
                String strXPlayPartidoColumns = "PART_IDPARTIDO,PART_GAMEID,PART_IDEQUIPO_LOCAL,PART_IDEQUIPO_VISITANTE,PART_LOCALTEAMCOLOR,PART_VISITINGTEAMCOLOR,PART_SEASON,PART_WEEK,PART_GAMENUMBER,PART_IDPABELLON,PART_ARENAID,PART_NOMBRE_PABELLON,PART_DATE,PART_HOUR,PART_IDTEMPLATECONFIG,PART_DESCTEMPLATECONFIG,PART_NUMCUARTOS,PART_MINCUARTO,PART_MINEXTRATIME,PART_NUMEXTRATIMES,PART_NUMFOULSELIM,PART_NUMPERIDOSCHANGE,PART_TEMPLATE_VALUES,PART_COMISSIONER,PART_MARKER,PART_MARKERASSISTANT,PART_SHOTCLOCKOPERATOR,PART_TIMEKEEPER,PART_SCOREBOARDCODE,PART_IDARBITRO_1,PART_IDARBITRO_2,PART_IDARBITRO_3,PART_SIGUIENTE_POSESION,PART_LOCAL_LEFT,PART_STATUS,PART_ORIGEN,PART_STAMP_ULTIMA_MOD,PART_IDDEVICE,PART_RETR";
                alterTable(db, "PARTIDOS", "CREATE TABLE PARTIDOS( PART_IDPARTIDO nvarchar(50) NOT NULL, PART_GAMEID nvarchar(50) NULL, PART_IDEQUIPO_LOCAL nvarchar(50) NOT NULL, PART_IDEQUIPO_VISITANTE nvarchar(50) NOT NULL, PART_LOCALTEAMCOLOR nvarchar(50) NULL, PART_VISITINGTEAMCOLOR nvarchar(50) NULL, PART_SEASON nvarchar(100) NULL, PART_WEEK nvarchar(50) NULL, PART_GAMENUMBER nvarchar(50) NULL, PART_IDPABELLON nvarchar(50) NULL, PART_ARENAID nvarchar(50) NULL, PART_NOMBRE_PABELLON nvarchar(100) NULL, PART_DATE char(8) NULL, PART_HOUR char(4) NULL, PART_IDTEMPLATECONFIG nvarchar(50) NULL, PART_DESCTEMPLATECONFIG nvarchar(100) NULL, PART_NUMCUARTOS INTEGER NULL, PART_MINCUARTO INTEGER NULL, PART_MINEXTRATIME INTEGER NULL, PART_NUMEXTRATIMES INTEGER NULL, PART_NUMFOULSELIM INTEGER NULL, PART_NUMPERIDOSCHANGE INTEGER NULL, PART_NUMLICENSESALLOWED INTEGER NULL, PART_MAXTEAMFOLLOWERS INTEGER NULL, PART_MAXNONPARTICIPANTPLAYERS INTEGER NULL, PART_TEMPLATE_VALUES nvarchar(50) NULL, PART_COMISSIONER nvarchar(100) NULL, PART_MARKER nvarchar(100) NULL, PART_MARKERASSISTANT nvarchar(100) NULL, PART_SHOTCLOCKOPERATOR nvarchar(100) NULL, PART_TIMEKEEPER nvarchar(100) NULL, PART_SCOREBOARDCODE nvarchar(50) NULL, PART_IDARBITRO_1 nvarchar(50) NULL, PART_IDARBITRO_2 nvarchar(50) NULL, PART_IDARBITRO_3 nvarchar(50) NULL, PART_SIGUIENTE_POSESION nvarchar(50) NULL, PART_LOCAL_LEFT char(1) NULL, PART_STATUS nvarchar(10) NULL, PART_ORIGEN char(1) NULL, PART_STAMP_ULTIMA_MOD char(14) NULL, PART_IDDEVICE nvarchar(50) NULL, PART_RETR int NULL, PRIMARY KEY (\"PART_IDPARTIDO\"))",
                                    strXPlayPartidoColumns);
            } // Fin if (oldVersion <= 2)
            
            // Se recrea la tabla INFORMES_PARTIDO con su definicion actual
            if (oldVersion <= 3) {
                // Unlike the version-1 copy, this list includes INF_PLANTILLA_ID, because by this
                // step the column already exists in the old table.
                String strXPlayInformeColumns = "INF_IDINFORME,INF_IDPARTIDO,INF_TIPO,INF_DESCRIPCION,INF_IDACTOR,INF_IDEQUIPO,INF_STAMP,INF_NUMORDEN,INF_NUMSUBORDEN,INF_RETR,INF_PLANTILLA_ID";
                alterTable(db, "INFORMES_PARTIDO", "CREATE TABLE INFORMES_PARTIDO( INF_IDINFORME int NOT NULL, INF_IDPARTIDO nvarchar(50) NOT NULL, INF_TIPO nvarchar(50) NULL, INF_DESCRIPCION nvarchar(5000) NULL, INF_IDACTOR nvarchar(50) NULL, INF_IDEQUIPO nvarchar(50) NULL, INF_STAMP nvarchar(14) NULL, INF_NUMORDEN int NOT NULL, INF_NUMSUBORDEN int NOT NULL, INF_RETR int NULL, INF_PLANTILLA_ID int NULL, PRIMARY KEY (\"INF_IDINFORME\",\"INF_IDPARTIDO\"))",
                        strXPlayInformeColumns);
            } // Fin if (oldVersion <= 3)

            // Se recrea la tabla FIRMAS_PARTIDO con su definicion actual
            if (oldVersion <= 4) {
                // FIR_PERIODO and FIR_ALINEACION are not copied, so they start NULL on existing
                // signatures.
                String strXPlayFirmaColumns = "FIR_IDFIRMA,FIR_IDPARTIDO,FIR_TIPO,FIR_IDACTOR,FIR_IDEQUIPO,FIR_FIRMA,FIR_STAMP,FIR_NUMORDEN,FIR_NUMSUBORDEN,FIR_IDINFORME,FIR_RETR";
                alterTable(db, "FIRMAS_PARTIDO", "CREATE TABLE FIRMAS_PARTIDO( FIR_IDFIRMA int NOT NULL, FIR_IDPARTIDO nvarchar(50) NOT NULL, FIR_TIPO nvarchar(50) NULL, FIR_IDACTOR nvarchar(50) NULL, FIR_IDEQUIPO nvarchar(50) NULL, FIR_FIRMA nvarchar(5000) NULL, FIR_STAMP nvarchar(14) NULL, FIR_NUMORDEN int NOT NULL, FIR_NUMSUBORDEN int NOT NULL, FIR_IDINFORME int NULL,FIR_PERIODO int NULL,FIR_ALINEACION nvarchar(1000) NULL, FIR_RETR int NULL, PRIMARY KEY (\"FIR_IDFIRMA\",\"FIR_IDPARTIDO\"))",
                        strXPlayFirmaColumns);
            } // Fin if (oldVersion <= 4)

            db.setTransactionSuccessful();
        }
        catch(Exception ex) {
            // A failed migration becomes an SQLException with the reinstall message; because
            // setTransactionSuccessful was never reached, every change in this call is rolled
            // back.
            throw new SQLException("Error actualizando Base de Datos. Por favor, desinstale la aplicación y repita el proceso de instalación.\n" + ex.getMessage());
        }
        finally {
            db.endTransaction();
            // VACUUM cannot run inside a transaction, and SQLiteOpenHelper still holds its own
            // around onUpgrade, so the compaction runs in onOpen, once the upgrade is done.
            compactarAlAbrir = true;
        }
    }

    /**
     * Runs after onCreate or onUpgrade have finished. Clearing the flag before VACUUM means the
     * compaction is tried only once per upgrade, even if it fails.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        if (compactarAlAbrir) {
            compactarAlAbrir = false;
            db.execSQL("VACUUM");      // Compactamos la base de datos
        }
    }

    // Para alterar una tabla: se renombra, se crea de nuevo y se copian los datos indicados
    private void alterTable(SQLiteDatabase db, String strTableName, String strNewTableCreate, String strTableFieldsToInsert)  {
        String strOldTableName = strTableName;
        strTableName = "tmp_" + strTableName;
        db.execSQL("ALTER TABLE "+ strOldTableName + " RENAME TO " + strTableName);
        db.execSQL(strNewTableCreate);
        db.execSQL("INSERT INTO "+ strOldTableName + " (" + strTableFieldsToInsert + ") "+
                "SELECT " + strTableFieldsToInsert + " FROM "+ strTableName);
        db.execSQL("DROP TABLE "+ strTableName);
    } // Fin private void alterTable()

    /**
     * Guarda los valores necesarios para inicializar la base de datos.
     *
     * @param context the context to initialize the database is needed.
     * @param path The path to database.
     */
    public static synchronized void SqliteHelperInitValues(Context context, String path) {
        // Only stores the values; nothing is opened until SqliteHelperInit builds the instance.
        databasePath = path;
        databaseContext = context;
    }
    /**
     * Permite a partir del contexto y la ruta a la BD crear la instancia
     * de @{@link SqliteHelperActaDigital}.
     * - Obtiene la instancia de SQliteOpenHelper (@{@link SqliteHelperActaDigital}).
     */
    public static synchronized void SqliteHelperInit() {
        // Re-initialising closes the previous helper first, so its open connection is released
        // before a new helper takes its place.
        if (instance != null) {
            SqliteHelperFinish();
        }
        instance = new SqliteHelperActaDigital();
        isInitialized = true;
    }
    
    /**
     * Returns false when no writable connection could be obtained (the getter then returns null
     * and execSQL throws) or when VACUUM itself fails. The connection is closed in both cases,
     * because SqliteHelperRelease ignores null.
     */
    public static synchronized boolean CompactDataBase() {
        boolean bRet = true;
        
        SQLiteDatabase database = null;
        try {
            database = SqliteHelperGetForWrite();
            database.execSQL("VACUUM");
        }
        catch (Exception ex) {
            bRet = false;
        }
        finally {
            SqliteHelperRelease(database);
        }
        
        return bRet;
    } // Fin public static synchronized boolean CompactDataBase()
    
    /**
     *
     * @return @{@code true} si la base de datos está inicializada o
     * @{code false} en caso contrario
     */
    public static synchronized boolean IsInitialized() {
        return isInitialized;
    }

    /**
     * Permite obtener una instancia para realizar actualizaciones en BD.
     * Cada cierto numero de consultas se reinicia el helper.
     * @return Objeto @{@link SQLiteDatabase}, o null si no se pudo obtener.
     */
    public static SQLiteDatabase SqliteHelperGetForWrite() {
        SQLiteDatabase _db = null;
        try {
            if (iConsultasCloseDatabase > MAX_CONSULTAS_CLOSE_DATABASE) {
                SqliteHelperInit();
                iConsultasCloseDatabase = 0;
            }
            iConsultasCloseDatabase++;
            _db = instance.getWritableDatabase();
        } catch (Exception ex) {
            // se devuelve null
        }
        return _db;
    }

    /**
     * Permite obtener una instancia para realizar selecciones en BD.
     * @return Objeto @{@link SQLiteDatabase}, o null si no se pudo obtener.
     */
    public static SQLiteDatabase SqliteHelperGetForRead() {
        // Increments the same counter as the write getter but never triggers a rebuild itself;
        // that is left to the next write request.
        SQLiteDatabase _db = null;
        try {
            iConsultasCloseDatabase++;
            _db = instance.getReadableDatabase();
        } catch (Exception ex) {
            // se devuelve null
        }
        return _db;
    }

    /**
     * Permite cerrar una selección en BD.
     * @param db instancia a cerrar.
     */
    public static void SqliteHelperRelease(SQLiteDatabase db) {
        if (db != null) {
            try {
                // Closing the database object closes its connection, so the next getter call on
                // the same helper opens a fresh one.
                db.close();
            } catch (Exception e) {
                // se ignoran los errores al cerrar
            }
        }
    }

    /**
     * Borra de memoria la instancia de la conexion actual.
     */
    public static synchronized void SqliteHelperFinish() {
        try {
            if (instance != null) {
                // If close throws, instance is not set to null, but isInitialized is still cleared
                // in the finally block.
                instance.close();
                instance = null;
            }
        } catch (Exception ex) {
            // se ignoran los errores al cerrar
        } finally {
            isInitialized = false;
        }
    }

    /**
     * Comprueba si existe el fichero de la base de datos.
     * @return @{code true} si existe, en caso contrario @{code false}
     */
    public synchronized static boolean SqliteHelperExistDatabase()  {
        boolean _exist = false;
        try {
            // Checks the stored path as a plain file path, so it returns false when
            // SqliteHelperInitValues has not been called and the path is still empty.
            _exist = (new File(databasePath)).exists();
        } catch (Exception ex) {
            // se devuelve false
        }
        return _exist;
    }

    /**
     * Example: ("ABCDEF", 4) gives "ABCD", while any string of length 4 or less is returned
     * unchanged. A null input throws NullPointerException, and a negative limit makes substring
     * throw.
     */
    public static String truncateString(String strInput, int iMaxSize) {
        if (strInput.length() > iMaxSize) {
            return strInput.substring(0, iMaxSize);
        } else {
            return strInput;
        }
    }

    /**
     * Builds the comma-separated parameter list for an SQL IN clause or VALUES list. Example: len
     * 3 builds "?,?,?," and the trailing comma is cut off to give "?,?,?". A negative len skips
     * the loop and, thanks to Math.max, returns "" without an exception.
     */
    public String SqliteHelperMakePlaceHolders(int len) {
        String _s = "";
        if (len == 0)
            return "";
        for (int i = 0; i < len; i++) {
            _s += "?,";
        }
        return _s.substring(0, Math.max(0, _s.length() - 1));
    }

}
