package co.tallato.widgets.util

/**
 Wrapper for data exposed through LiveData that represents an event.

 Used to make sure an Event gets handled once.
 */
open class LiveDataEvent<out T>(private val content: T) {

    private var isHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // The first call returns the content and later calls return null, so an observer that sees
        // the event again after re-subscribing does not handle it twice.
        return if (isHandled) {
            null
        } else {
            isHandled = true
            content
        }
    }
}
