/*
 * An empty final class that declares no fields, constructors or methods.
 */
package co.tallato.use_tickets.passview;

public final class PassViewPlaceholder {

}
