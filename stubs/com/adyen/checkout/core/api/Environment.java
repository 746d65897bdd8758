// Stand-in for Adyen Checkout's Environment (com.adyen.checkout, not served here): names the
// Adyen region a payment component talks to.
package com.adyen.checkout.core.api;

public final class Environment {
    public static final Environment TEST = new Environment("test");
    public static final Environment EUROPE = new Environment("europe");
    public static final Environment UNITED_STATES = new Environment("us");
    public static final Environment AUSTRALIA = new Environment("australia");
    public static final Environment INDIA = new Environment("india");
    public static final Environment APSE = new Environment("apse");

    /**
     * Keeps only a region name; the library's Environment holds a base server URL.
     */
    private final String region;

    private Environment(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public String toString() {
        return region;
    }
}
