/*
 * Uploads the pending outbox records to the server in the background and reports progress to the
 * app through broadcasts. Each onStartCommand starts a new thread on run, and a static
 * AtomicBoolean lets only one of those threads do the work at a time. run reads the user session
 * from Singleton and logs in for a JWT if the session has none. It then calls
 * UploadOutbox.UploadElement until that returns false, with a listener turning each reported
 * method id into an info broadcast. A final status or error broadcast follows, then the service
 * stops itself.
 */
package com.bravoria.actadigital.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.bravoria.actadigital.R;
import com.bravoria.actadigital.comm.AutenticacionClient;
import com.bravoria.actadigital.comm.ServiceErrorException;
import com.bravoria.actadigital.comm.UploadOutbox;
import com.bravoria.actadigital.comm.dto.JWTDTO;
import com.bravoria.actadigital.models.UserModel;
import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.Singleton;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Servicio d Ejecución de la consultas http para el envido de eventos que se guardan en una tabla OUTBOX
 */

public class UploadDataService extends Service implements Runnable {

    private static final String TAG = "UploadDataService";

    /**
     * Shared by every instance and thread of this service. Each path that leaves the guarded block
     * normally or through an Exception sets it back to false, so a later start can run again.
     */
    private static final AtomicBoolean bIsRunning = new AtomicBoolean(false);
    /**
     * Static, so it survives between runs: a batch of ten PUT/DELETE events can be counted across
     * several runs before its broadcast.
     */
    private static int numEventosEnviados = 0;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        Log.d(TAG, "0: onStartCommand");
        // The network calls run on a separate thread because onStartCommand runs on the main
        // thread. Every start creates a thread, but one that finds bIsRunning already set does
        // nothing, not even stopSelf.
        Thread UploadDataThread = new Thread( this );
        UploadDataThread.start();
        // If the process is killed, the system does not restart the service by itself; the next
        // startService call does.
        return START_NOT_STICKY;
    }

    @Override
    public void run () {

        // If two starts come close together, the first thread wins the compareAndSet and the
        // second skips the whole block.
        if ( bIsRunning.compareAndSet(false, true) ) {
            Log.d( TAG, "RUN Start" );

            boolean bErrorEnviandoDatos = false;

            try {
                UserModel userSession = null;

                // A missing entry or one that is not a UserModel leaves userSession null, which
                // leads to the error broadcast.
                Object bjUsr = Singleton.instance().get(Constants.SINGLETON_TAG_USER);

                if (bjUsr != null && bjUsr instanceof UserModel) {
                    userSession = (UserModel) bjUsr;
                }

                if (userSession != null) {

                    try {
                        //Si jwt is null o jwt is empty, recuperar el JWT
                        if (userSession.getJwtToken() == null || "".equals(userSession.getJwtToken())) {
                            //Realizamos login para obtener el token JWT y almacenar en Singleton access token (USER)
                            try {
                                JWTDTO jwtInfo = AutenticacionClient.getClient( "https://" +
                                        userSession.getUrl() + "/jwt/").doLogin(userSession.getEmail(), userSession.getPassword());
                                if (jwtInfo != null) {
                                    userSession.setJwtToken(jwtInfo.getJwt());
                                }
                                // The session is stored back so later runs reuse the token instead
                                // of logging in again.
                                Singleton.instance().put(Constants.SINGLETON_TAG_USER, userSession);
                            } catch (ServiceErrorException | IOException e) {
                                bErrorEnviandoDatos = true;
                            }
                        }
                        if (!bErrorEnviandoDatos) {

                            UploadOutbox server = new UploadOutbox();
                            server.setOnUploadDataListener( new UploadOutbox.OnUploadDataListener() {
                                @Override
                                public void dataUpload( String idMetodo ) {
                                    // Partido create/update ids and the scoresheet id each
                                    // broadcast their own message, PUT and DELETE event ids only
                                    // add to the counter, and any other id is ignored.
                                    if ( Constants.TAG_METODO_UPDATE_PARTIDO.equals( idMetodo ) || Constants.TAG_METODO_CREATE_PARTIDO.equals( idMetodo ) )
                                        sendBroadcast( R.string.config_service_datos_partido_enviados, Constants.EVENT_LEVEL_INFO );
                                    else if ( Constants.TAG_METODO_SEND_SCORESHEET.equals( idMetodo ) ) {
                                        sendBroadcast(R.string.config_service_datos_enviados, Constants.EVENT_LEVEL_INFO);
                                    } else if (Constants.TAG_METODO_PUT_EVENT.equals( idMetodo ) ) {
                                        numEventosEnviados++;
                                    } else if (Constants.TAG_METODO_DELETE_EVENT.equals( idMetodo ) ) {
                                        numEventosEnviados++;
                                    }
                                    // Example: the tenth counted event makes the count equal
                                    // NUM_EVENTOS_SEND_TO_MESSAGE (10), which sends one broadcast
                                    // and resets the count to 0.
                                    if ( numEventosEnviados == Constants.NUM_EVENTOS_SEND_TO_MESSAGE ) {
                                        sendBroadcast( R.string.config_service_eventos_enviados, Constants.EVENT_LEVEL_INFO );
                                        numEventosEnviados = 0;
                                    }
                                }
                            } );

                            String url = "https://" + userSession.getUrl() + "/ad/";

                            boolean bLoop = server.UploadElement( null, url, userSession.getJwtToken() );
                            while ( bLoop )
                                bLoop = server.UploadElement( null, url, userSession.getJwtToken() );

                            // The flag is cleared before the OK broadcast, so a start triggered by
                            // a receiver of that broadcast can run.
                            bIsRunning.set(false );

                            sendBroadcast( R.string.config_service_level_status_ok, Constants.EVENT_LEVEL_STATUS );
                        }
                    } catch (Exception e) {
                        bErrorEnviandoDatos = true;
                    }

                } else {
                    bErrorEnviandoDatos = true;
                }
                // Reached for a missing session, a failed login, or an exception thrown during the
                // upload.
                if ( bErrorEnviandoDatos ) {
                    bIsRunning.set(false);
                    sendBroadcast( R.string.config_service_error_enviando_datos, Constants.EVENT_LEVEL_ERROR );
                }
            } catch ( Exception e ) {
                bIsRunning.set(false );

                sendBroadcast( R.string.config_service_error_enviando_datos, Constants.EVENT_LEVEL_ERROR );
            }
            Log.d( TAG, "RUN Finish" );
            // The work is done: the service stops itself instead of staying started.
            stopSelf();
        }
    }

    /**
     * Sends the resource id of the message string and its level under ACTION_EVENT_SERVICE_AD, the
     * action that activities filter on.
     */
    private void sendBroadcast( int id_mssg, String id_level )
    {
        //  NOTIFICAR A LAS ACTIVITIES
        Intent intent = new Intent();
        intent.setAction(Constants.ACTION_EVENT_SERVICE_AD);
        intent.putExtra( Constants.EVENT_MSSG, id_mssg );
        intent.putExtra( Constants.EVENT_LEVEL, id_level );
        sendBroadcast( intent );
    }

}
