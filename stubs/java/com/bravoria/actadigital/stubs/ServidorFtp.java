/*
 * Stand-in for the league's FTP server, which receives the data files of ftp_data
 * (comm.UploadFTPData). Apache FtpServer with one user (the one in res/values/ftp.xml) who may
 * write in its home folder.
 */
package com.bravoria.actadigital.stubs;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.List;

public class ServidorFtp {

    public static final String USUARIO = "actadigital";
    public static final String PASSWORD = "actadigital";

    private final File _home;
    private FtpServer _server;

    /** @param home folder that receives the uploaded files (created when missing) */
    public ServidorFtp(File home) {
        _home = home;
    }

    public void start(int port) throws FtpException {
        _home.mkdirs();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        UserManager usuarios = new PropertiesUserManagerFactory().createUserManager();
        BaseUser usuario = new BaseUser();
        usuario.setName(USUARIO);
        usuario.setPassword(PASSWORD);
        usuario.setHomeDirectory(_home.getAbsolutePath());
        usuario.setAuthorities(List.of(new WritePermission()));
        usuarios.save(usuario);
        factory.setUserManager(usuarios);
        _server = factory.createServer();
        _server.start();
        System.out.println("FTP stand-in on port " + port + ", home " + _home.getAbsolutePath());
    }

    public void stop() {
        _server.stop();
    }
}
