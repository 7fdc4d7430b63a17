/*
 * Sends any object as a JSON POST body to a URL and waits for the response status, discarding the
 * response content.
 */
package Utils;

import com.alibaba.fastjson2.JSON;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PostHelper {

    // An unreachable server or an error status ends in an IOException.
    public static void post(String url, Object body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        // The doOutput flag set above is what allows this write; the bytes are the object's JSON
        // encoding from fastjson2.
        connection.getOutputStream().write(JSON.toJSONBytes(body));
        // Opening the input stream completes the request and reads the status.
        connection.getInputStream().close();
    }
}
