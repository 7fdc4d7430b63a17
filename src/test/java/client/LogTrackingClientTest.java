/*
 * Checks that a log tracking client posts its configuration as it stood at publish time. A local
 * HTTP server on port 8080 captures the POST body to /api/publish. The test then compares its
 * level, mode and log fields.
 */
package client;

import Utils.LogBuilder;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class LogTrackingClientTest {

    @Test
    public void publishPostsTheConfigAsItWasWhenCalled() throws Exception {
        // With capacity one, a second body makes add throw inside the server thread.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
        server.createContext("/api/publish", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Length -1 sends the status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.add(new String(body));
        });
        server.start();
        try {
            String log = LogBuilder.getBuilder().target("t").source("s").operationType(3).data("d").message("m").build();
            LogTrackingClient client = LogTrackingClient.getClient().highLevel().batchMode().log(log);
            client.publish();
            // Changing the log after publish must leave the already sent body untouched.
            client.log("changed");
            // Waits up to ten seconds for the handler to queue the body.
            JSONObject config = JSON.parseObject(received.poll(10, TimeUnit.SECONDS));
            // 3 and 2 match the HIGH and BATCH codes.
            assertEquals(3, config.getIntValue("level"));
            assertEquals(2, config.getIntValue("publishMode"));
            assertEquals("{\"target\":\"t\",\"source\":\"s\",\"operationType\":3,\"data\":\"d\",\"message\":\"m\"}", config.getString("log"));
        } finally {
            // Zero delay frees port 8080 even when an assertion fails.
            server.stop(0);
        }
    }
}
