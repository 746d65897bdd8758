/*
 * Holds a criteria number, defaulting to 0, together with a list of key names.
 */
package co.tallato.formly.validation

class ManualValidation (val criteria: Int = 0, val whichKeys: List<String>) {

    companion object

}
