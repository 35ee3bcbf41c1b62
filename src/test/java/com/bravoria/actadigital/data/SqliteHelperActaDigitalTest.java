/*
 * Checks that database files of schema versions 1 and 4 are upgraded to version 5 when opened
 * through SqliteHelperActaDigital. antigua builds each old file by creating the current schema and
 * then rebuilding tables without the newer columns. The test compares the result to a fresh
 * database and checks that the old rows survive. ruta must run before SqliteHelperInit, because it
 * deletes the file and registers its path with SqliteHelperInitValues. A second test covers the
 * placeholder builder.
 */
package com.bravoria.actadigital.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.controllers.PartidoController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Schema upgrades of the app's database, and the placeholders helper. */
@RunWith(RobolectricTestRunner.class)
public class SqliteHelperActaDigitalTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        SqliteHelperActaDigital.SqliteHelperFinish();
    }

    private File ruta(String nombre) {
        // The database folder under the app's external files directory is created when it is
        // missing.
        File carpeta = new File(ctx.getExternalFilesDir(null), "acb/actadigital/database");
        carpeta.mkdirs();
        File f = new File(carpeta, nombre);
        // The file is deleted, so each call starts either empty or from the file antigua is about
        // to write.
        f.delete();
        SqliteHelperActaDigital.SqliteHelperInitValues(ctx, f.getPath());
        return f;
    }

    /** Every table with its columns, in order. */
    private static String esquema(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // Android's own tables are left out and the rest are sorted by name, so two schemas give
        // comparable strings.
        try (Cursor t = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android%' ORDER BY name", null)) {
            while (t.moveToNext()) {
                sb.append(t.getString(0)).append(':');
                try (Cursor c = db.rawQuery("SELECT name FROM pragma_table_info(?)", new String[]{t.getString(0)})) {
                    while (c.moveToNext()) sb.append(c.getString(0)).append(',');
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Does not check moveToFirst, so the query must return at least one row.
     */
    private static String fila(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) sb.append(i > 0 ? "|" : "").append(c.getString(i));
            return sb.toString();
        }
    }

    /** Rebuilds a table of the version 5 schema without the given columns. */
    private static void quitar(SQLiteDatabase db, String tabla, String columnas) {
        // Reads the table's CREATE statement so it can be recreated after the drop.
        String sql = fila(db, "SELECT sql FROM sqlite_master WHERE name = '" + tabla + "'");
        db.execSQL("DROP TABLE " + tabla);
        // Removes a comma plus a listed column's definition only where that definition, up to the
        // next comma, ends in NULL.
        db.execSQL(sql.replaceAll(",\\s*(" + columnas + ") [^,]*NULL", ""));
    }

    /** A database file of an older version, with a game, a report and a signature. */
    private void antigua(File f, int version) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
        // onCreate writes the current schema into the raw file, and the removals below then take
        // it back to the older layout.
        new SqliteHelperActaDigital().onCreate(db);
        quitar(db, "FIRMAS_PARTIDO", "FIR_PERIODO|FIR_ALINEACION");
        // Version 1 also lacks the template table, the report's template id and three game
        // columns; version 4 differs only in the two signature columns.
        if (version == 1) {
            db.execSQL("DROP TABLE PLANTILLAS_INFORMES");
            quitar(db, "INFORMES_PARTIDO", "INF_PLANTILLA_ID");
            quitar(db, "PARTIDOS", "PART_NUMLICENSESALLOWED|PART_MAXTEAMFOLLOWERS|PART_MAXNONPARTICIPANTPLAYERS");
        }
        db.execSQL("INSERT INTO PARTIDOS (PART_IDPARTIDO, PART_IDEQUIPO_LOCAL, PART_IDEQUIPO_VISITANTE, PART_NUMCUARTOS, PART_STATUS) VALUES ('100', 'L', 'V', 4, '10')");
        db.execSQL("INSERT INTO INFORMES_PARTIDO (INF_IDINFORME, INF_IDPARTIDO, INF_TIPO, INF_DESCRIPCION, INF_NUMORDEN, INF_NUMSUBORDEN) VALUES (3, '100', 'GENERICO', 'Texto', 5, 1)");
        db.execSQL("INSERT INTO FIRMAS_PARTIDO (FIR_IDFIRMA, FIR_IDPARTIDO, FIR_TIPO, FIR_FIRMA, FIR_NUMORDEN, FIR_NUMSUBORDEN) VALUES (4, '100', 'ANOTADOR_517', '[1]', 6, 2)");
        // Stamping the old version number is what makes the helper run its upgrade when it opens
        // the file.
        db.setVersion(version);
        db.close();
    }

    @Test
    public void laActualizacionDesde1Y4ConservaLasFilasYAcabaEnLaVersion5() {
        ruta("nueva.db");
        // A fresh database gives the reference schema that both upgraded files must match.
        SqliteHelperActaDigital.SqliteHelperInit();
        SQLiteDatabase nueva = SqliteHelperActaDigital.SqliteHelperGetForWrite();
        String esquema5 = esquema(nueva);
        SqliteHelperActaDigital.SqliteHelperRelease(nueva);

        for (int version : new int[]{1, 4}) {
            // The same file name is used for both versions; ruta deletes the previous pass's file
            // first.
            File f = ruta("acta_digital.db");
            antigua(f, version);
            SqliteHelperActaDigital.SqliteHelperInit();
            SQLiteDatabase db = SqliteHelperActaDigital.SqliteHelperGetForWrite();
            assertEquals(5, db.getVersion());
            assertEquals(esquema5, esquema(db));
            assertEquals("100|4|10", fila(db, "SELECT PART_IDPARTIDO, PART_NUMCUARTOS, PART_STATUS FROM PARTIDOS"));
            // The column the upgrade adds to old rows reads as null, while the stored values keep
            // their positions.
            assertEquals("3|GENERICO|Texto|5|1|null", fila(db, "SELECT INF_IDINFORME, INF_TIPO, INF_DESCRIPCION, INF_NUMORDEN, INF_NUMSUBORDEN, INF_PLANTILLA_ID FROM INFORMES_PARTIDO"));
            assertEquals("4|ANOTADOR_517|[1]|6|2|null|null", fila(db, "SELECT FIR_IDFIRMA, FIR_TIPO, FIR_FIRMA, FIR_NUMORDEN, FIR_NUMSUBORDEN, FIR_PERIODO, FIR_ALINEACION FROM FIRMAS_PARTIDO"));
            // Columns the upgrade leaves NULL keep the game's defaults when loaded
            assertEquals(1000, new PartidoController(ctx)._loadPartido("100", db).getMaxTeamFollowers());
            SqliteHelperActaDigital.SqliteHelperRelease(db);
        }
    }

    @Test
    public void marcadoresDePosicion() {
        ruta("acta_digital.db");
        // A helper built directly, only to call the placeholder method, and closed afterwards.
        SqliteHelperActaDigital helper = new SqliteHelperActaDigital();
        // n question marks joined by commas; 1 gives a single mark with no comma, and 0 gives an
        // empty string.
        assertEquals("?,?,?", helper.SqliteHelperMakePlaceHolders(3));
        assertEquals("?", helper.SqliteHelperMakePlaceHolders(1));
        assertEquals("", helper.SqliteHelperMakePlaceHolders(0));
        helper.close();
    }
}
