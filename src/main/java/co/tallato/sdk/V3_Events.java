/*
 * Private constructor and no members: the class cannot be instantiated.
 */
package co.tallato.sdk;

public class V3_Events {

    private V3_Events(){
    }
}
