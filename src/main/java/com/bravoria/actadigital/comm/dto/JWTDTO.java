package com.bravoria.actadigital.comm.dto;

/** The token answered by POST jwt/login in the web service contract. */
public class JWTDTO {

    private String jwt;

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
