package com.bravoria.actadigital.models;

/**
 * The signed-in user: the service's url, the credentials and the JWT once signed in.
 */
public class UserModel {

    String _url = "";
    String _email = "";
    String _password = "";
    String _jwtToken = "";

    public String getUrl() { return _url; }
    public void setUrl(String url) { _url = url; }

    public String getEmail() { return _email; }
    public void setEmail(String email) { _email = email; }

    public String getPassword() { return _password; }
    public void setPassword(String password) { _password = password; }

    public String getJwtToken() { return _jwtToken; }
    public void setJwtToken(String jwtToken) { _jwtToken = jwtToken; }
}
