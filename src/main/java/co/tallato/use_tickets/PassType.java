/*
 * Four pass states; constants only, with no fields or methods.
 */
package co.tallato.use_tickets;

public enum PassType {
    AVAILABLE,

    ACTIVE,

    EXPIRED,

    UNATTACHED
}
