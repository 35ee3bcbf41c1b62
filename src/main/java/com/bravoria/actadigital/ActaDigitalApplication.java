package com.bravoria.actadigital;

import android.app.Application;

import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.utils.Constants;

import java.io.File;

/**
 * Creates the storage folders and initialises the database once per process, so the activity and
 * both services find it.
 */
public class ActaDigitalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        File root = new File(getExternalFilesDir(null), Constants.APP_ROOT_FOLDER + File.separator + Constants.APP_ACTA_DIGITAL_FOLDER);
        File database = new File(root, Constants.APP_ACTA_DIGITAL_DATABASE_FOLDER);
        database.mkdirs();
        new File(root, Constants.APP_ACTA_DIGITAL_FTP_DATA_FOLDER).mkdirs();
        SqliteHelperActaDigital.SqliteHelperInitValues(this, new File(database, Constants.APP_DATABASE_NAME).getPath());
        SqliteHelperActaDigital.SqliteHelperInit();
    }
}
