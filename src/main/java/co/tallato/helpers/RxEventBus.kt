/*
 * A simple event bus: posted objects reach current subscribers that asked for that type.
 */
package co.tallato.helpers

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.Subject

class RxEventBus {

    /**
     * Serialized so postEvent can be called from several threads.
     */
    private val subject: Subject<Any, Any> = PublishSubject.create<Any>().toSerialized()

    private fun observeEvents(): Observable<Any> = subject

    fun postEvent(event: Any) = subject.onNext(event)

    fun <T> observeEvents(c: Class<T>) = observeEvents().ofType(c)

}
