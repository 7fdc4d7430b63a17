// Stand-in for the log tracking server: prints the body of each POST to /api/publish and answers 200.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class LogServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
        server.createContext("/api/publish", exchange -> {
            System.out.println(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }
}
