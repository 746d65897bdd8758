/*
 * Non-instantiable holder for values read by several screens.
 */
package co.tallato.helpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants shared by several screens.
 */
public final class AppConstants {

    /**
     * Request codes whose OK result makes the card list reload: creating or linking a card (112)
     * and the card actions started from the card screens (116 to 119, 121).
     */
    public static final List<Integer> CARD_RELOAD_REQUEST_CODES = Collections.unmodifiableList(Arrays.asList(
            112, 116, 117, 118, 119, 121));

    /**
     * Private and empty so the class cannot be created.
     */
    private AppConstants() {
    }
}
