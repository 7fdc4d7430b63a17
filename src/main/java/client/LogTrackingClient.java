/*
 * Builds a log-publishing request through chained calls and sends it over HTTP without waiting for
 * the result. Each client holds one mutable config that starts at medium level, single mode and an
 * empty log. The level, mode and log methods change that config and return the same client, so
 * calls can be chained. publish copies the config and gives a POST to a local endpoint to a static
 * pool that all clients share; a failure there is only logged. main shows one such chain.
 */
package client;

import Utils.LogBuilder;
import Utils.PostHelper;

import com.nju.edu.logTracking.dto.LogConfigDto;
import com.nju.edu.logTracking.enums.Level;
import com.nju.edu.logTracking.enums.PublishMode;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogTrackingClient implements logTrackingApi {

    private static final Logger log = LoggerFactory.getLogger(LogTrackingClient.class);

    // 发布线程池
    private static final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(10, 20, 10000,
            TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(50));


    /**
     * 日志配置
     */
    private final LogConfigDto logConfigDto = new LogConfigDto(Level.MEDIUM.getValue(),PublishMode.SINGLE.getValue(),"");


    /**
     * Each call makes a new instance, so config changes on one client never reach another.
     */
    public static LogTrackingClient getClient(){
        return new LogTrackingClient();
    }

    public LogTrackingClient lowLevel() {
        logConfigDto.setLevel(Level.LOW.getValue());
        return this;
    }

    public LogTrackingClient mediumLevel() {
        logConfigDto.setLevel(Level.MEDIUM.getValue());
        return this;
    }

    public LogTrackingClient highLevel() {
        logConfigDto.setLevel(Level.HIGH.getValue());
        return this;
    }

    public LogTrackingClient singleMode() {
        logConfigDto.setPublishMode(PublishMode.SINGLE.getValue());
        return this;
    }

    public LogTrackingClient batchMode() {
        logConfigDto.setPublishMode(PublishMode.BATCH.getValue());
        return this;
    }

    /**
     * Replaces any earlier log text rather than adding to it.
     */
    public LogTrackingClient log(String log) {
        logConfigDto.setLog(log);
        return this;
    }

    @Override
    public void publish() {
        // The post runs later on a pool shared by all clients: 10 core threads, 20 at most, 50
        // queued. When it is saturated, execute throws RejectedExecutionException here.
        LogConfigDto config = new LogConfigDto(logConfigDto.getLevel(), logConfigDto.getPublishMode(), logConfigDto.getLog());
        // The task posts the copy made above, so setter calls made on this client after publish
        // returns do not change what is sent.
        threadPoolExecutor.execute(() -> {
            try {
                PostHelper.post("http://localhost:8080/api/publish", config);

            } catch (IOException e) {
                // Only the message is logged; the caller gets no error and the post is not
                // retried.
                log.error(e.getMessage());
            }
        });
    }

    public static void main(String[] args) {
        String log = LogBuilder.getBuilder()
                .target("1")
                .source("2")
                .operationType(3)
                .data("======this is a kafka message=======")
                .message("be careful").build();
        // Setters may come in any order, but publish must come last because it reads the config
        // when it is called.
        getClient().singleMode().lowLevel().log(log).publish();
    }
}
