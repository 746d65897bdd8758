package co.tallato.data.sdk;

/**
 * Holds SDK-wide state such as the user's OAuth token.
 */
public class SDK {

  /**
   * This is the bearers access token use to authenticate a user.
   */
  private static String oAuthToken;

  /**
   * This method is used to set a OAuth token.
   *
   * @param token The token that will be set.
   */
  public static synchronized void setOAuthToken(String token) {
    // Synchronized static write, so setters on different threads do not interleave; null is stored
    // as given.
    SDK.oAuthToken = token;
  }
}
