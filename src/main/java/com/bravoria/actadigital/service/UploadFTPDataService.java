package com.bravoria.actadigital.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.bravoria.actadigital.comm.UploadFTPData;
import com.bravoria.actadigital.utils.InternetConnection;

/**
 * Servicio para el envío de datos al FTP
 */
public class UploadFTPDataService extends Service implements Runnable {

    public static final String TAG = "UploadFTPDataService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Sending runs off the main thread. START_STICKY lets the system recreate the service
        // after it is killed.
        Thread UploadFTPDataThread = new Thread( this );
        UploadFTPDataThread.start();
        return START_STICKY;
    }

    public void run ()
    {
        try
        {
            // An offline or failed run leaves the alarm in place, so the next alarm tick retries.
            if ( InternetConnection.isOnline(this) )
            {
                // After a send without exception the repeating alarm is cancelled, so no further
                // runs happen.
                UploadFTPData server = new UploadFTPData();
                server.sendFTPData(this);
                // Finaliza el servicio de envio de informacion al FTP
                UploadFTPDataServiceManager.StopSend();
            }
        }
        catch( Exception e ) {
            Log.e(TAG, "Impossible to send data. Will send next time: " + e.getMessage());
        }
        // The alarm starts it again for the next try: it does not stay started meanwhile.
        stopSelf();
    }
}
