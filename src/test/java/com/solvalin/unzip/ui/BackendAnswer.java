package com.solvalin.unzip.ui;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test-only: one path of the backend stand-in (stubs/backend) answers as a test needs (a sign-in,
 * a paid order, a failure) until closed, keeping the forms it was sent. The stand-in itself never
 * signs in or pays.
 */
final class BackendAnswer implements AutoCloseable {

    final List<String> forms = new CopyOnWriteArrayList<>();
    private final HttpContext context;

    private BackendAnswer(String path, String json) throws ReflectiveOperationException {
        HttpServer server = (HttpServer) field("server");
        context = server.createContext(path, ex -> {
            forms.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    /** Answers {code: 200, data} on the path (or {code: 500} when data is null). */
    static BackendAnswer on(String path, String data) throws ReflectiveOperationException {
        return new BackendAnswer(path, data == null ? "{\"code\":500,\"msg\":\"down\"}"
                : "{\"code\":200,\"msg\":\"success\",\"data\":" + data + "}");
    }

    /** The stand-in's orders: order number to member id. */
    @SuppressWarnings("unchecked")
    static Map<String, String> orders() throws ReflectiveOperationException {
        return (Map<String, String>) field("orders");
    }

    private static Object field(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Override
    public void close() {
        context.getServer().removeContext(context);
    }
}
