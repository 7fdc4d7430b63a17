package client;

/**
 * Declares a client contract with one no-argument publish operation.
 */
public interface logTrackingApi {

    void publish();
}
