/*
 * Checks the periodic FTP upload: files are written to the app's ftp_data folder, and
 * UploadFTPDataServiceManager schedules a repeating alarm. Each alarm tick is turned by hand into
 * a run of UploadFTPDataService. The first tick finds no server, so the alarm must stay. The
 * second tick runs with a local FTP server on port 2121, and the alarm must be cancelled once the
 * files arrive. StopSend is called before and after because the alarm state outlives a single
 * test.
 */
package com.bravoria.actadigital.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;

import com.bravoria.actadigital.stubs.ServidorFtp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UploadFTPDataServiceTest {

    /** Server down: the files stay unsent and the alarm stays; next tick with the server up: sent, alarm cancelled. */
    @Test
    public void alarmaEnviaFtpDataYSeCancela() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // Source folder under the activity's external files dir; the upload must carry both a text
        // file and a binary file from here.
        File datos = new File(act.getExternalFilesDir(null), "acb/actadigital/ftp_data");
        datos.mkdirs();
        Files.writeString(new File(datos, "acta_1.json").toPath(), "{\"id\":1}");
        Files.write(new File(datos, "firma_1.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, 10, 13});
        // Files left in the server's home by an earlier run are deleted so the existence checks
        // below start clean.
        File home = new File("target/ftp-home-test");
        for (File f : home.exists() ? home.listFiles() : new File[0]) f.delete();
        ShadowAlarmManager alarmas = shadowOf(act.getSystemService(AlarmManager.class));

        UploadFTPDataServiceManager.StopSend(); // an alarm left by another test would keep StartSend from scheduling
        UploadFTPDataServiceManager.StartSend(act, act);
        assertEquals(1, alarmas.getScheduledAlarms().size());
        // Repeating every 5 minutes: 5 * 60 * 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000, alarmas.peekNextScheduledAlarm().getIntervalMs());

        try {
            disparar(act, alarmas);
            // Any log line under the service's TAG is taken as the sign that the failed attempt
            // has finished.
            esperar(() -> !ShadowLog.getLogsForTag(UploadFTPDataService.TAG).isEmpty());
            assertEquals(1, alarmas.getScheduledAlarms().size());
            assertFalse(new File(home, "acta_1.json").exists());

            ServidorFtp servidor = new ServidorFtp(home);
            servidor.start(2121);
            try {
                disparar(act, alarmas);
                // The alarm list empties only when the service cancels the alarm after sending;
                // the server is stopped in finally even if the wait fails.
                esperar(() -> alarmas.getScheduledAlarms().isEmpty());
            } finally {
                servidor.stop();
            }
            assertEquals("{\"id\":1}", Files.readString(new File(home, "acta_1.json").toPath()));
            // The binary content must arrive byte for byte unchanged.
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(datos, "firma_1.png").toPath()),
                    Files.readAllBytes(new File(home, "firma_1.png").toPath())));
        } finally {
            UploadFTPDataServiceManager.StopSend();
        }
    }

    /** Fires the alarm (a repeating one is scheduled again) and starts the service its PendingIntent names. */
    private static void disparar(Activity act, ShadowAlarmManager alarmas) {
        // Under Robolectric, firing the alarm only records the service start, so the recorded
        // intent is checked and the service is then built and started with it explicitly.
        alarmas.fireAlarm(alarmas.peekNextScheduledAlarm());
        Intent intent = shadowOf(act.getApplication()).getNextStartedService();
        assertEquals(UploadFTPDataService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(UploadFTPDataService.class, intent).create().startCommand(0, 1);
    }

    private static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // Waits up to 200 × 50 ms, about 10 seconds, then asserts once more so a condition that
        // never held fails the test.
        for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condicion.getAsBoolean());
    }
}
