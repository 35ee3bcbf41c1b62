/*
 * Uploads the files waiting in the ftp_data folder to the FTP server configured in resources. It
 * lists the folder first and opens no connection when nothing is there. Otherwise it connects,
 * logs in, switches to passive binary mode and stores each file under its own name. The first
 * failure aborts the rest, and the connection is always closed.
 */
package com.bravoria.actadigital.comm;

import android.content.Context;

import com.bravoria.actadigital.R;
import com.bravoria.actadigital.utils.Constants;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Envío de los ficheros de ftp_data al servidor FTP (res/values/ftp.xml)
 */
public class UploadFTPData {

    /**
     * Stores every file of the ftp_data folder under its own name. A refused login or a failed
     * store throws IOException.
     */
    public void sendFTPData(Context context) throws IOException
    {
        // The same folder that ActaDigitalApplication creates under the app's external files
        // directory.
        File carpeta = new File(context.getExternalFilesDir(null), Constants.APP_ROOT_FOLDER + "/"
                + Constants.APP_ACTA_DIGITAL_FOLDER + "/" + Constants.APP_ACTA_DIGITAL_FTP_DATA_FOLDER);
        // Only regular files are sent; subfolders are skipped. listFiles returns null when the
        // folder is missing or cannot be read.
        File[] ficheros = carpeta.listFiles(File::isFile);
        if ( ficheros == null || ficheros.length == 0 )
            return;

        FTPClient ftp = new FTPClient();
        // Host and port come from resources; a failed connect throws before the try, so there is
        // nothing to disconnect.
        ftp.connect(context.getString(R.string.ftp_host), context.getResources().getInteger(R.integer.ftp_port));
        try
        {
            // login returns false on a refusal rather than throwing, so the server's reply is
            // turned into an IOException here.
            if ( !ftp.login(context.getString(R.string.ftp_user), context.getString(R.string.ftp_password)) )
                throw new IOException("FTP login refused: " + ftp.getReplyString());
            // Passive mode makes the client open the data connection.
            ftp.enterLocalPassiveMode();
            // Binary type sends the bytes unchanged; the default ASCII type could alter line
            // endings.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            for ( File fichero : ficheros )
            {
                try ( InputStream in = new FileInputStream(fichero) )
                {
                    // storeFile also returns false instead of throwing. The stream is closed by
                    // try-with-resources whether or not the store succeeds.
                    if ( !ftp.storeFile(fichero.getName(), in) )
                        throw new IOException("FTP store failed (" + fichero.getName() + "): " + ftp.getReplyString());
                }
            }
            // Files are left in the folder after upload; this method deletes nothing.
            ftp.logout();
        }
        finally
        {
            // Runs after success or any failure, so the socket is never left open.
            ftp.disconnect();
        }
    }
}
