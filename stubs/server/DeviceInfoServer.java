// Stand-in for the app's server (not rebuilt): it receives the device details that SplashActivity
// POSTs (DeviceInfoRequest), prints them, and answers with the page URL that the app should open,
// or an empty body so that the app shows its own screens.
// Run: java stubs/server/DeviceInfoServer.java [port] [url]   (port 8080 by default, no url = empty)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class DeviceInfoServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        byte[] answer = (args.length > 1 ? args[1] : "").getBytes(StandardCharsets.UTF_8);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, answer));
        server.start();
        System.out.println("Listening on http://127.0.0.1:" + port + "/");
    }

    // Prints each form field of a request as name=value and answers 200 with the URL.
    private static void handle(HttpExchange exchange, byte[] answer) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        for (String field : body.split("&")) {
            if (!field.isEmpty()) {
                System.out.println(URLDecoder.decode(field, StandardCharsets.UTF_8));
            }
        }
        System.out.flush();

        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
