package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the config sheet server and the video host. On localhost:8765, /sheet answers the
 * rows of sheet.tsv (ad data, full-ad timer, token, a fourth cell; tab-separated) wrapped as the
 * splash reads them, /video.mp4 the file video.mp4, both read from its folder on each request.
 * Alone: java stubs/server/stubserver/StubServer.java [folder, default stubs]
 */
public class StubServer {

    public static void main(String[] args) throws IOException {
        start(Path.of(args.length > 0 ? args[0] : "stubs"));
    }

    public static HttpServer start(Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/sheet", exchange -> send(exchange, sheet(folder.resolve("sheet.tsv")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/video.mp4", exchange -> send(exchange, Files.readAllBytes(folder.resolve("video.mp4"))));
        server.start();
        return server;
    }

    static String sheet(Path file) throws IOException {
        StringBuilder rows = new StringBuilder();
        for (String line : Files.readAllLines(file)) {
            if (line.isBlank()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            rows.append(rows.length() == 0 ? "" : ",")
                    .append("{\"c\":[{\"v\":").append(quote(cells[0]))
                    .append("},{\"v\":").append(Double.parseDouble(cells[1]))
                    .append("},{\"v\":").append(quote(cells[2]))
                    .append("},{\"v\":").append(quote(cells[3])).append("}]}");
        }
        return "sheet({\"version\":\"0.6\",\"table\":{\"cols\":["
                + "{\"id\":\"A\",\"type\":\"string\"},{\"id\":\"B\",\"type\":\"number\"},"
                + "{\"id\":\"C\",\"type\":\"string\"},{\"id\":\"D\",\"type\":\"string\"}],"
                + "\"rows\":[" + rows + "]}});";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
