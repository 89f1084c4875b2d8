/*
 * Stand-in for the web sources the app reads (fixture and result pages, standings and cup pages,
 * the squad sheet feed, the video search feed, crests, photos and thumbnails), which can't be
 * reached from here: a small HTTP server on localhost that serves the files of stubs/web as they
 * are. The URL strings in the app's resources point at it. The same files are served over HTTPS
 * too, for the thumbnails that VideoAdapter asks for with https://; its certificate
 * (localhost.p12 beside this file) is trusted by the JVM that starts the server. Tests and the
 * start command start it inside their own JVM.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubWebServer {

    public static final int PORT = 18089;
    public static final int HTTPS_PORT = 18443;

    private static final Path ROOT = Paths.get("stubs/web").toAbsolutePath();
    private static final char[] PASSWORD = "stubpass".toCharArray();

    private StubWebServer() {
    }

    /** Starts both servers once per JVM; a later call, from any class loader, finds them bound. */
    public static synchronized void start() throws Exception {
        SSLContext tls = tls();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            HttpServer http = HttpServer.create(address(PORT), 0);
            HttpsServer https = HttpsServer.create(address(HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", StubWebServer::serve);
                server.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "stub-web-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            }
        } catch (BindException alreadyServing) {
            // Started earlier in this JVM by another class loader's copy of this class.
        }
    }

    private static InetSocketAddress address(int port) {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
    }

    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/localhost.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return tls;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(ROOT) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file.toString()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static String contentType(String name) {
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        return name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
    }
}
