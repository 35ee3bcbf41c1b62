/*
 * Schedules UploadFTPDataService through AlarmManager and cancels that schedule, keeping the
 * PendingIntent and Context in static fields. StartSend only schedules while no PendingIntent is
 * held, so repeated calls do nothing. StopSend, which the FTP service calls after a send while
 * online, cancels the alarm and clears the field.
 */
package com.bravoria.actadigital.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Clase de control del servicio UploadFTPDataService
 */
public class UploadFTPDataServiceManager {

    /**
     * 5 * 60 * 1000 = 300000 ms between alarm firings.
     */
    private static long miliSecondsInterval = 5 * 60 * 1000; // Ejecucion cada 5 minutos
    /**
     * A non-null value means an alarm is scheduled, and StartSend does nothing while it is set.
     */
    private static PendingIntent pendingIntent = null;
    /**
     * Saved by StartSend so StopSend, which takes no arguments, can reach the AlarmManager.
     */
    private static Context _ctx = null;

    /**
     * Inicia el servicio de ejecución
     * @param ctx
     * @param act
     */
    public static void StartSend( Context ctx, Activity act )
    {
        if ( pendingIntent == null )
        {
            try
            {
                _ctx = ctx;
                // The PendingIntent starts the service directly with request code 0.
                pendingIntent = PendingIntent.getService(ctx, 0,
                        new Intent(ctx, UploadFTPDataService.class), PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) act.getSystemService( Activity.ALARM_SERVICE );
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis( System.currentTimeMillis() );
                // First firing about 50 ms from now, then every 300000 ms with RTC_WAKEUP, which
                // can wake the device.
                calendar.add(Calendar.MILLISECOND, 50);    // Ejecutar en primera llamada a los 50ms
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), miliSecondsInterval, pendingIntent);
            }
            catch ( Exception e )
            {
                // Clearing the field after a failure lets a later StartSend try again.
                pendingIntent = null;
            }
        }
    }

    /**
     * Para elservicio de ejecución
     */
    public static void StopSend()
    {
        if ( pendingIntent != null ) {
            try {
                // Uses the context saved by StartSend, since this method has none of its own.
                AlarmManager alarmManager = (AlarmManager) _ctx.getSystemService(Activity.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
                // Clearing the field lets the next StartSend schedule again.
                pendingIntent = null;
            }
            catch ( Exception e ) {
            }
        }
    }
}
