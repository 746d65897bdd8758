package co.tallato.use_tickets;

/***
 * This interface facilitates any class (a Fragment for Eg) to declare if it
 * handles the back press.
 */
public interface BackHandler {
    /***
     * Call back for the Activity to delegate the back press call to
     * any Fragment
     * @return true if this class handles onBackPressed, else false
     */
    boolean onBackPressed();
}
