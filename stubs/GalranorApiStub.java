/*
 * Stand-in for the Galranor API server (https://api.galranor.tech/), which can't be reached here.
 * JDK only, bound to 127.0.0.1: java stubs/GalranorApiStub.java PORT CONFIGS.json
 *   POST /v1/event          a JSON object holding a "name" is kept, printed as `event: <body>`
 *                           and answered 200; any other body is answered 400.
 *   POST /v1/remote-config  answered 200 with the contents of CONFIGS.json, read at each request;
 *                           500 when the file is missing.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GalranorApiStub {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public GalranorApiStub(int port, Path configs) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/event", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            boolean named = body.matches("(?s)\\{.*\"name\"\\s*:.*\\}");
            if (named) {
                events.add(body);
                System.out.println("event: " + body);
            }
            respond(exchange, named ? 200 : 400, new byte[0]);
        });
        server.createContext("/v1/remote-config", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (Files.exists(configs)) {
                respond(exchange, 200, Files.readAllBytes(configs));
            } else {
                respond(exchange, 500, new byte[0]);
            }
        });
        server.start();
    }

    private static void respond(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        GalranorApiStub stub = new GalranorApiStub(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Galranor API stand-in on http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
    }
}
