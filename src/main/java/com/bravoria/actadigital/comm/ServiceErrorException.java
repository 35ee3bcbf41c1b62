package com.bravoria.actadigital.comm;

/**
 * A non-2xx answer of the web service: its HTTP code and message.
 */
public class ServiceErrorException extends Exception {
    private final int _code;

    public ServiceErrorException(int code, String message) {
        super(message);
        _code = code;
    }

    public int getCode() {
        return _code;
    }
}
