/*
 * Stand-in for the people-counting device (core board or sensor), which is hardware. It is not part
 * of the app: run it with `java stubs/device/DeviceStandIn.java <port>` from the project's root.
 *
 * It listens on 127.0.0.1 only and answers what the app asks of the device: the JSON files under
 * stubs/device/data, 200 for every .cgi path (with General.json where the app parses the reply) and
 * POST /upload. It prints one line per request: method, path with query, body size (and the name
 * of an uploaded file). The app keeps its fixed address; runs aim the JVM's http.proxyHost and
 * http.proxyPort here, so requests arrive in absolute form (GET http://<address>/path).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public class DeviceStandIn {

    /** .cgi requests whose reply the app reads as General.json. */
    private static final Set<String> GENERAL_REPLIES = Set.of("/General_Setting_User.cgi", "/Set_DateWork.cgi");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/device/data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("device stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String upload = exchange.getRequestHeaders().getFirst("Content-Disposition");
        System.out.println(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " " + body.length
                + (upload == null ? "" : " " + upload.replaceAll(".*filename=\"?([^\"]*)\"?.*", "$1")));

        Path file = data.resolve(path.substring(1)).normalize();
        byte[] reply;
        int status = 200;
        if (GENERAL_REPLIES.contains(path)) {
            reply = Files.readAllBytes(data.resolve("APP_data/General.json"));
        } else if (path.endsWith(".cgi") || (path.equals("/upload") && exchange.getRequestMethod().equals("POST"))) {
            reply = "OK".getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".json") && file.startsWith(data) && Files.isRegularFile(file)) {
            reply = Files.readAllBytes(file);
        } else {
            status = 404;
            reply = "Not Found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
