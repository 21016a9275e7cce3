package com.solvalin.unzip.ui;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Test-only: the paths under one prefix of the backend stand-in (stubs/backend) fail until closed;
 * and an order of the stand-in is marked paid, which the stand-in itself never does.
 */
final class BackendAnswer implements AutoCloseable {

    private final HttpContext context;

    private BackendAnswer(String path) throws ReflectiveOperationException {
        HttpServer server = (HttpServer) field("server");
        context = server.createContext(path, ex -> {
            byte[] out = "{\"code\":500,\"msg\":\"down\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    /** Answers {code: 500} on the paths under the prefix. */
    static BackendAnswer down(String path) throws ReflectiveOperationException {
        return new BackendAnswer(path);
    }

    /** The stand-in's orders: order number to member id. */
    @SuppressWarnings("unchecked")
    static Map<String, String> orders() throws ReflectiveOperationException {
        return (Map<String, String>) field("orders");
    }

    /** Marks the stand-in's order paid: its member is VIP until the given time (ms). */
    @SuppressWarnings("unchecked")
    static void pay(String orderNo, long vipUntil) throws ReflectiveOperationException {
        ((Map<String, Map<String, Object>>) field("paid")).put(orderNo, Map.of("v_t", vipUntil, "m_id", "1"));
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
