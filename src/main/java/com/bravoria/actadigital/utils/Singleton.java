/*
 * One eagerly built instance keeps a thread-safe map of shared objects by string key; get returns
 * null for an absent key, and put replaces any object already stored under that key.
 */
package com.bravoria.actadigital.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Objetos compartidos por la aplicación (actividades y servicios), guardados por clave.
 */
public class Singleton {
    private static final Singleton _instance = new Singleton();
    private final ConcurrentHashMap<String, Object> _objetos = new ConcurrentHashMap<String, Object>();

    public static Singleton instance() {
        return _instance;
    }

    public Object get(String key) {
        return _objetos.get(key);
    }

    /**
     * ConcurrentHashMap rejects nulls, so a null key or value throws NullPointerException.
     */
    public void put(String key, Object value) {
        _objetos.put(key, value);
    }
}
