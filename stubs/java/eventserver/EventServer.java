package eventserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small working replacement for the event server, on the JDK's HTTP server, listening on a free
 * port of 127.0.0.1. The app reaches it through the JVM's proxy settings (http.proxyHost and
 * http.proxyPort), so it answers by path whatever the host:
 * <ul>
 * <li>/mobile/client.php?id=C: client C's style sheet, the file client{C}.xml;</li>
 * <li>/mobile/eventinfo.php?id=E&amp;tokenid=T: {@code <result>noupdate</result>} when T is the
 * token in event{E}.xml, else that document;</li>
 * <li>any other path: that file of the data folder (the images under the style sheet's
 * baseurl).</li>
 * </ul>
 * Anything missing is a 404.
 */
public class EventServer {

    /** The data folder shipped beside this file. */
    public static final File DEFAULT_DATA = new File("stubs/eventserver-data");
    private static final Pattern TOKEN = Pattern.compile("<tokenid>(.*?)</tokenid>");

    private final File data;
    private HttpServer server;

    public EventServer(File data) {
        this.data = data;
    }

    /** Starts the server and points this JVM's HTTP proxy settings at it; returns its port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = null;
        if (path.equals("/mobile/client.php")) {
            body = read(new File(data, "client" + query.get("id") + ".xml"));
        } else if (path.equals("/mobile/eventinfo.php")) {
            body = read(new File(data, "event" + query.get("id") + ".xml"));
            if (body != null) {
                Matcher m = TOKEN.matcher(new String(body, StandardCharsets.UTF_8));
                if (m.find() && m.group(1).equals(query.get("tokenid"))) {
                    body = "<result>noupdate</result>".getBytes(StandardCharsets.UTF_8);
                }
            }
        } else {
            File file = new File(data, path);
            if (file.getCanonicalPath().startsWith(data.getCanonicalPath() + File.separator)) {
                body = read(file);
            }
        }
        exchange.getRequestBody().readAllBytes();
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
