/*
 * Interface for account REST calls that declares no endpoints.
 */
package co.tallato.data.net;

public interface AccountRestApi {
}
