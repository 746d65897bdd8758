package co.tallato.sdk.pojo

/**
 * Read by Gson from the v3config.conf asset; no caller reads a member yet.
 */
class V3Configuration
