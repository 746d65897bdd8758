package co.tallato.gtfs.DataObjects;

/**
 * Defines a generic interface for callbacks passed when processing GTFS data.
 */
public interface GtfsCallback {
    /**
     * Reports that GTFS processing finished; carries no result, so callers read the outcome from
     * shared state.
     */
    void onCompleted();

    void onError();
}
