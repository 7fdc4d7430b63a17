/*
 * Collects five log fields through chained fluent setters generated by Lombok and serializes them
 * into one JSON object string.
 */
package Utils;

import com.alibaba.fastjson2.JSONObject;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(fluent = true, chain = true)
public class LogBuilder {

    private String target;

    private String source;

    private int operationType;

    private String data;

    private String message;

    public static LogBuilder getBuilder() {
        return new LogBuilder();
    }

    public String build() {
        // Keys appear in the order of these arguments; operationType is an int, so an unset one
        // serializes as 0.
        return JSONObject.of("target", target, "source", source, "operationType", operationType,
                "data", data, "message", message).toJSONString();
    }
}
