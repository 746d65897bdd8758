/*
 * Four constants naming the kinds a group can be.
 */
package co.tallato.sdk;

public enum GroupType {
    ACTIVE,
    EXPIRY,
    NONEXPIRY,
    LOCKED
}
