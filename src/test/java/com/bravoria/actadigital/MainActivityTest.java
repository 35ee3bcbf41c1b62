/*
 * Drives MainActivity through its sign-in form against a local stub league server: first an
 * unreachable address, then a wrong password, then valid credentials. Each step fills the form,
 * clicks, and polls the main looper until the screen shows the expected state. The valid sign-in
 * must fill the game and template lists, fill the local, visitor, referee, official and touts
 * lists for a chosen game, start the upload service and schedule an alarm.
 */
package com.bravoria.actadigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravoria.actadigital.adapters.SpinnerPartidosAdapter;
import com.bravoria.actadigital.service.UploadDataService;
import com.bravoria.actadigital.service.UploadFTPDataServiceManager;
import com.bravoria.actadigital.stubs.ServidorLiga;
import com.bravoria.actadigital.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity _activity;

    /** Sign-in errors show as text; the sample user's games, lists, service and alarm. */
    @Test
    public void entraDescargaYMuestraLosPartidos() throws Exception {
        ServidorLiga liga = new ServidorLiga(new File("stubs"));
        liga.start(0);
        try {
            UploadFTPDataServiceManager.StopSend(); // the manager's alarm is static
            _activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView estado = _activity.findViewById(R.id.estado);
            String url = "localhost:" + liga.getPort();

            // Port 1 on localhost is expected to give no connection, which the activity must show
            // as a status starting with "Sin conexión".
            entrar("localhost:1", "oficial1@liga.test", "clave1");
            esperar(() -> estado.getText().toString().startsWith("Sin conexión"));
            entrar(url, "oficial1@liga.test", "mala");
            esperar(() -> estado.getText().toString().startsWith("Error de acceso"));
            // A refused password must leave the games list without an adapter and start no
            // service.
            assertNull(((AdapterView<?>) _activity.findViewById(R.id.partidos)).getAdapter());
            assertNull(shadowOf(_activity.getApplication()).getNextStartedService());

            entrar(url, "oficial1@liga.test", "clave1");
            esperar(() -> cuenta(R.id.partidos) > 0);
            AdapterView<?> partidos = _activity.findViewById(R.id.partidos);
            SpinnerPartidosAdapter adapter = (SpinnerPartidosAdapter) partidos.getAdapter();
            // Three entries: the new-game entry comes first, then this user's games, with 1002
            // listed and 2001 not listed.
            assertEquals(3, adapter.getCount());
            assertEquals(Constants.NEW_GAME_ID, adapter.getItem(0).getIdPartido());
            assertTrue(adapter.getPositionById("1002") > 0);
            assertEquals(-1, adapter.getPositionById("2001"));
            assertEquals(2, cuenta(R.id.plantillas));

            // Waits only until the local list reaches 5 entries and then checks the other lists
            // directly, so those lists must already be filled by the time the local list is.
            partidos.setSelection(adapter.getPositionById("1001"));
            esperar(() -> cuenta(R.id.local) == 5);
            assertEquals(4, cuenta(R.id.visitante));
            assertEquals(3, cuenta(R.id.arbitros));
            assertEquals(2, cuenta(R.id.oficiales));
            assertEquals(4, cuenta(R.id.touts));

            assertEquals(UploadDataService.class.getName(),
                    shadowOf(_activity.getApplication()).getNextStartedService().getComponent().getClassName());
            assertNotNull(shadowOf(_activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        } finally {
            // Placed in finally so the stub is stopped even when an assertion fails.
            liga.stop();
        }
    }

    private void entrar(String url, String email, String password) {
        ((EditText) _activity.findViewById(R.id.url)).setText(url);
        ((EditText) _activity.findViewById(R.id.email)).setText(email);
        ((EditText) _activity.findViewById(R.id.password)).setText(password);
        _activity.findViewById(R.id.entrar).performClick();
    }

    /**
     * Returns -1 while the list has no adapter, so waits such as cuenta(...) > 0 keep polling
     * until an adapter is set.
     */
    private int cuenta(int id) {
        AdapterView<?> lista = _activity.findViewById(id);
        return lista.getAdapter() == null ? -1 : lista.getAdapter().getCount();
    }

    /**
     * Runs up to 300 rounds, each advancing the main looper 50 ms and sleeping 50 ms of real time
     * so background work can progress, so a wait gives up after about 15 seconds; the final assert
     * then fails the test if the condition is still false.
     */
    private static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 300 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condicion.getAsBoolean());
    }
}
