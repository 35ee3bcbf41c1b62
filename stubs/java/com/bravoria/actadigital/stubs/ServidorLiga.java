/*
 * Builds one in-memory copy of the JSON data at construction and answers every request through the
 * single synchronized handle method, so reads and uploads never interleave. handle maps the bearer
 * token to the email recorded by login, folds any /ad/games/{id}/events path into one route key,
 * then dispatches on method plus route: reads wrap the in-memory arrays in a named object, while
 * uploads replace the entries that share an id, or only remove them for DELETE. A missing user on
 * /ad/ gives 401, an unknown route 404 and a body that does not fit 400, all sent without a body.
 */
package com.bravoria.actadigital.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the league's web service: sign-in under /jwt/ and the game API under /ad/, over
 * HTTPS with the self-signed certificate in stubs/keystore.jks (trusted through
 * stubs/truststore.jks, password changeit). Users, games (per user), report templates and events
 * (per game) are read from stubs/data/*.json and kept in memory; uploads change them. One line is
 * printed per request.
 */
public class ServidorLiga implements HttpHandler {

    private static final char[] CLAVE = "changeit".toCharArray();

    private final File _dir;
    private final JsonArray _usuarios;
    private final JsonObject _partidos;
    private final JsonArray _plantillas;
    private final JsonObject _eventos;
    private final JsonArray _logs = new JsonArray();
    private final JsonArray _scoresheets = new JsonArray();
    private final Map<String, String> _tokens = new HashMap<>();
    private HttpsServer _server;

    /** @param dir the stubs folder, holding keystore.jks and data/. */
    public ServidorLiga(File dir) throws IOException {
        _dir = dir;
        _usuarios = leer("users.json").getAsJsonArray();
        _partidos = leer("games.json").getAsJsonObject();
        _plantillas = leer("reporttemplates.json").getAsJsonArray();
        _eventos = leer("events.json").getAsJsonObject();
    }

    private JsonElement leer(String nombre) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(_dir, "data/" + nombre).toPath())) {
            return JsonParser.parseReader(r);
        }
    }

    /** Starts on the port given, 0 for any free one. */
    public void start(int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(new File(_dir, "keystore.jks"))) {
            ks.load(in, CLAVE);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, CLAVE);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        _server = HttpsServer.create(new InetSocketAddress(port), 0);
        _server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        _server.createContext("/", this);
        _server.start();
    }

    public int getPort() {
        return _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    /** The games served to this user (live: changes show in later answers). */
    public synchronized JsonArray getPartidos(String email) {
        return lista(_partidos, email);
    }

    /** The events of this game (live). */
    public synchronized JsonArray getEventos(String idPartido) {
        return lista(_eventos, idPartido);
    }

    public synchronized JsonArray getLogs() {
        return _logs;
    }

    public synchronized JsonArray getScoresheets() {
        return _scoresheets;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String email = auth == null ? null : _tokens.get(auth.replaceFirst("^Bearer ", ""));
        String idPartido = ruta.replaceFirst("^/ad/games/([^/]+)/events$", "$1");
        String clave = ex.getRequestMethod() + " " + (idPartido.equals(ruta) ? ruta : "/ad/games/*/events");
        JsonElement respuesta = null;
        int codigo = 200;

        try {
            JsonElement cuerpo = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            respuesta = cuerpo;
            if (ruta.startsWith("/ad/") && email == null) {
                codigo = 401;
            } else switch (clave) {
                case "POST /jwt/login":
                    respuesta = login(cuerpo.getAsJsonObject());
                    codigo = respuesta == null ? 401 : 200;
                    break;
                case "GET /ad/games":
                    respuesta = objeto("games", getPartidos(email));
                    break;
                case "GET /ad/reporttemplates":
                    respuesta = objeto("reportTemplates", _plantillas);
                    break;
                case "GET /ad/games/*/events":
                    respuesta = objeto("events", getEventos(idPartido));
                    break;
                case "POST /ad/games":
                case "PUT /ad/games":
                    reemplazar(getPartidos(email), cuerpo.getAsJsonObject(), true);
                    break;
                case "PUT /ad/events":
                case "DELETE /ad/events":
                    reemplazar(getEventos(cuerpo.getAsJsonObject().get("gameId").getAsString()),
                            cuerpo.getAsJsonObject(), clave.startsWith("PUT"));
                    break;
                case "POST /ad/log":
                    _logs.add(cuerpo);
                    break;
                case "POST /ad/scoresheet":
                    _scoresheets.add(cuerpo);
                    break;
                default:
                    codigo = 404;
            }
        } catch (RuntimeException e) {
            // A body the contract does not expect
            codigo = 400;
        }

        System.out.println("[liga] " + ex.getRequestMethod() + " " + ruta + " " + (email == null ? "-" : email) + " -> " + codigo);
        if (codigo != 200) {
            ex.sendResponseHeaders(codigo, -1);
        } else {
            byte[] datos = respuesta.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, datos.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(datos);
            }
        }
        ex.close();
    }

    /** A token for good credentials, null otherwise. */
    private JsonObject login(JsonObject credenciales) {
        for (JsonElement u : _usuarios) {
            JsonObject usuario = u.getAsJsonObject();
            if (usuario.get("email").equals(credenciales.get("email"))
                    && usuario.get("password").equals(credenciales.get("password"))) {
                String token = UUID.randomUUID().toString();
                _tokens.put(token, usuario.get("email").getAsString());
                return objeto("jwt", new JsonPrimitive(token));
            }
        }
        return null;
    }

    /** Removes the entries with the same id, then adds the new one when poner. */
    private static void reemplazar(JsonArray lista, JsonObject nuevo, boolean poner) {
        for (int i = lista.size() - 1; i >= 0; i--) {
            if (Objects.equals(lista.get(i).getAsJsonObject().get("id"), nuevo.get("id"))) {
                lista.remove(i);
            }
        }
        if (poner) {
            lista.add(nuevo);
        }
    }

    private static JsonArray lista(JsonObject mapa, String clave) {
        if (!mapa.has(clave)) {
            mapa.add(clave, new JsonArray());
        }
        return mapa.getAsJsonArray(clave);
    }

    private static JsonObject objeto(String nombre, JsonElement valor) {
        JsonObject o = new JsonObject();
        o.add(nombre, valor);
        return o;
    }

    /** Entry point of the stand-ins (this one and ServidorFtp), run from the project folder. */
    public static void main(String[] args) throws Exception {
        File stubs = new File("stubs");

        ServidorLiga liga = new ServidorLiga(stubs);
        liga.start(8443);
        System.out.println("League web service stand-in: https://localhost:" + liga.getPort() + "/");
        new ServidorFtp(new File("target/ftp")).start(2121);
    }
}
