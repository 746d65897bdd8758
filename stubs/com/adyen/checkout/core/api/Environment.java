// Stand-in for Adyen Checkout's Environment (com.adyen.checkout:core, not served here):
// the named regions the app picks from; each only carries its name.
package com.adyen.checkout.core.api;

public final class Environment {
    public static final Environment TEST = new Environment("test");
    public static final Environment EUROPE = new Environment("europe");
    public static final Environment UNITED_STATES = new Environment("us");
    public static final Environment AUSTRALIA = new Environment("australia");
    public static final Environment INDIA = new Environment("india");
    public static final Environment APSE = new Environment("apse");

    private final String name;

    private Environment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
