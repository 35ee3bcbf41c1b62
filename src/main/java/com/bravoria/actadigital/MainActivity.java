/*
 * Signs the user in against the web service, downloads their games into the local database, lists
 * them and starts both upload services. The enter button runs entrar on a worker thread. The login
 * returns a JWT, which is kept in the Singleton together with the credentials.
 * DownloadDatosPartidos then fills the database while reporting progress, and the games and report
 * templates are read back under the database lock. mostrarPartidos fills the game spinner, whose
 * selection drives mostrarPartido to fill the licence, referee, official and tout lists. A
 * broadcast receiver, registered for the activity's lifetime, shows messages from the services.
 */
package com.bravoria.actadigital;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravoria.actadigital.adapters.SpinnerActorNoJugadorAdapter;
import com.bravoria.actadigital.adapters.SpinnerJugadorPartidoAdapter;
import com.bravoria.actadigital.adapters.SpinnerPartidosAdapter;
import com.bravoria.actadigital.adapters.SpinnerPlantillasInformesAdapter;
import com.bravoria.actadigital.adapters.SpinnerRefereesAdapter;
import com.bravoria.actadigital.adapters.ToutDetalleGridViewAdapter;
import com.bravoria.actadigital.comm.AutenticacionClient;
import com.bravoria.actadigital.comm.DownloadDatosPartidos;
import com.bravoria.actadigital.comm.ServiceErrorException;
import com.bravoria.actadigital.comm.dto.ActorDTO;
import com.bravoria.actadigital.comm.dto.JWTDTO;
import com.bravoria.actadigital.controllers.PartidoController;
import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.models.ActorNoJugador;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.models.PlantillaInforme;
import com.bravoria.actadigital.models.UserModel;
import com.bravoria.actadigital.service.UploadDataService;
import com.bravoria.actadigital.service.UploadFTPDataServiceManager;
import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.DTOUtils;
import com.bravoria.actadigital.utils.Singleton;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher: signs in, downloads the user's games, starts both upload services and shows the
 * chosen game's lists.
 */
public class MainActivity extends Activity {

    /**
     * Restored from preferences in onCreate and read again by entrar on every sign-in.
     */
    private EditText _url;
    private EditText _email;
    private EditText _password;
    private ProgressBar _progreso;
    private TextView _estado;
    private TextView _mensaje;
    private Spinner _partidos;
    /**
     * Backs the game spinner. After a sign-in it holds a placeholder game at index 0 followed by
     * the downloaded ones, so a spinner position is also an index into this list.
     */
    private ArrayList<Partido> _listaPartidos = new ArrayList<Partido>();

    /**
     * Shows the message of each ACTION_EVENT_SERVICE_AD broadcast. The EVENT_MSSG extra is read as
     * an int and passed to setText, which takes it as a string resource id.
     */
    private final BroadcastReceiver _receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _mensaje.setText(intent.getIntExtra(Constants.EVENT_MSSG, 0));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        _url = findViewById(R.id.url);
        _email = findViewById(R.id.email);
        _password = findViewById(R.id.password);
        _progreso = findViewById(R.id.progreso);
        _estado = findViewById(R.id.estado);
        _mensaje = findViewById(R.id.mensaje);
        _partidos = findViewById(R.id.partidos);

        // Prefills the sign-in fields with what entrar saved last time; a missing key leaves the
        // field empty.
        SharedPreferences prefs = getSharedPreferences(Constants.APP_PREFERENCES_GROUP, MODE_PRIVATE);
        _url.setText(prefs.getString(Constants.APP_PREFERENCES_LAST_LOGIN_URL, ""));
        _email.setText(prefs.getString(Constants.APP_PREFERENCES_LAST_LOGIN_EMAIL, ""));
        _password.setText(prefs.getString(Constants.APP_PREFERENCES_LAST_LOGIN_PWD, ""));

        findViewById(R.id.entrar).setOnClickListener(v -> entrar());
        _partidos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes _listaPartidos directly, which holds because the adapter is
                // built on that same list object.
                mostrarPartido(_listaPartidos.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // From Android 13 a receiver registered at runtime must say whether other apps may reach
        // it; RECEIVER_NOT_EXPORTED limits it to broadcasts from this app, and older versions take
        // no flag.
        IntentFilter filter = new IntentFilter(Constants.ACTION_EVENT_SERVICE_AD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(_receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(_receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(_receiver);
        super.onDestroy();
    }

    private void entrar() {
        final String url = _url.getText().toString().trim();
        final String email = _email.getText().toString().trim();
        // Unlike the URL and email, the password is not trimmed, so leading or trailing spaces are
        // kept.
        final String pwd = _password.getText().toString();
        // Saved before connecting, so the fields are prefilled next time even when the login
        // fails.
        getSharedPreferences(Constants.APP_PREFERENCES_GROUP, MODE_PRIVATE).edit()
                .putString(Constants.APP_PREFERENCES_LAST_LOGIN_URL, url)
                .putString(Constants.APP_PREFERENCES_LAST_LOGIN_EMAIL, email)
                .putString(Constants.APP_PREFERENCES_LAST_LOGIN_PWD, pwd)
                .apply();
        _estado.setText(R.string.main_conectando);
        _progreso.setProgress(0);

        // Network and database work runs off the main thread, since every web service call here is
        // synchronous; each UI update goes back through runOnUiThread.
        new Thread(() -> {
            try {
                JWTDTO jwt = AutenticacionClient.getClient("https://" + url + "/jwt/").doLogin(email, pwd);
                UserModel user = new UserModel();
                user.setUrl(url);
                user.setEmail(email);
                user.setPassword(pwd);
                user.setJwtToken(jwt.getJwt());
                // Stores the signed-in user and token in the shared Singleton under
                // SINGLETON_TAG_USER.
                Singleton.instance().put(Constants.SINGLETON_TAG_USER, user);

                DownloadDatosPartidos download = new DownloadDatosPartidos(this, "https://" + url + "/ad/", jwt.getJwt(), false);
                // Progress is reported on this worker thread, so each value is posted to the UI
                // thread before it touches the bar.
                download.setCustomEventListener(progress -> runOnUiThread(() -> _progreso.setProgress(progress)));
                download.Download();

                PartidoController controller = new PartidoController(this);
                ArrayList<Partido> partidos;
                ArrayList<PlantillaInforme> plantillas;
                SQLiteDatabase db = null;
                // Reads happen under the helper's shared lock, the same one UploadOutbox takes.
                // The database is released in finally even when a load throws.
                synchronized (SqliteHelperActaDigital.lock) {
                    try {
                        db = SqliteHelperActaDigital.SqliteHelperGetForRead();
                        partidos = controller._loadPartidos(db);
                        plantillas = controller._loadPlantillasInformes(Constants.CONTEXT_ID_AD, db);
                    } finally {
                        SqliteHelperActaDigital.SqliteHelperRelease(db);
                    }
                }
                runOnUiThread(() -> mostrarPartidos(partidos, plantillas));
            } catch (ServiceErrorException e) {
                runOnUiThread(() -> _estado.setText(getString(R.string.main_error_acceso, e.getMessage())));
            } catch (IOException e) {
                runOnUiThread(() -> _estado.setText(getString(R.string.main_error_conexion, e.getMessage())));
            } catch (Exception e) {
                runOnUiThread(() -> _estado.setText(getString(R.string.main_error, e.toString())));
            }
        }).start();
    }

    private void mostrarPartidos(ArrayList<Partido> partidos, ArrayList<PlantillaInforme> plantillas) {
        _progreso.setProgress(100);
        // The count is taken before the placeholder is added, so with 3 downloaded games the text
        // says 3 while the spinner lists 4.
        _estado.setText(getString(R.string.main_partidos_descargados, partidos.size()));
        _listaPartidos = partidos;
        // Inserts the placeholder carrying NEW_GAME_ID in place, into the list the controller
        // returned.
        _listaPartidos.add(0, new Partido(Constants.NEW_GAME_ID));
        _partidos.setAdapter(new SpinnerPartidosAdapter(this, android.R.layout.simple_spinner_item, _listaPartidos));
        ((Spinner) findViewById(R.id.plantillas)).setAdapter(new SpinnerPlantillasInformesAdapter(this, android.R.layout.simple_spinner_item, plantillas));

        // The services start only after a successful download, and again on each later sign-in.
        startService(new Intent(this, UploadDataService.class));
        UploadFTPDataServiceManager.StartSend(this, this);
    }

    private void mostrarPartido(Partido partido) {
        // The referee spinner adapter takes ActorDTO, so each ActorNoJugador is converted first.
        ArrayList<ActorDTO> arbitros = new ArrayList<ActorDTO>();
        for (ActorNoJugador arbitro : partido.getRefereesLicenses()) {
            arbitros.add(DTOUtils.toDTO(arbitro, false));
        }
        // Must run before getToutDetalleList feeds the grid below.
        partido.initToutDetalleList();
        ((Spinner) findViewById(R.id.local)).setAdapter(new SpinnerJugadorPartidoAdapter(this, android.R.layout.simple_spinner_item, partido.getLocalLicenses()));
        ((Spinner) findViewById(R.id.visitante)).setAdapter(new SpinnerJugadorPartidoAdapter(this, android.R.layout.simple_spinner_item, partido.getVisitingLicenses()));
        ((Spinner) findViewById(R.id.arbitros)).setAdapter(new SpinnerRefereesAdapter(this, android.R.layout.simple_spinner_item, arbitros));
        ((Spinner) findViewById(R.id.oficiales)).setAdapter(new SpinnerActorNoJugadorAdapter(this, android.R.layout.simple_spinner_item, partido.getActorsFEBLicenses()));
        ((GridView) findViewById(R.id.touts)).setAdapter(new ToutDetalleGridViewAdapter(this, partido.getToutDetalleList()));
    }
}
