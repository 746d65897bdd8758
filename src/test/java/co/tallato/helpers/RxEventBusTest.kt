/*
 * Verifies that the event bus delivers each posted object to subscribers of its class or a
 * superclass, and that a subscriber added later gets only events posted after it subscribed.
 */
package co.tallato.helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import rx.observers.TestSubscriber

class RxEventBusTest {

    private open class Event(val name: String)
    private class SubEvent(name: String) : Event(name)

    @Test
    fun subscribersGetTheirTypeAndSubtypesOnlyAndNothingIsReplayed() {
        val bus = RxEventBus()
        val events = TestSubscriber<Event>()
        val strings = TestSubscriber<String>()
        bus.observeEvents(Event::class.java).subscribe(events)
        bus.observeEvents(String::class.java).subscribe(strings)

        bus.postEvent(Event("a"))
        bus.postEvent("text")
        /**
         * The SubEvent reaches the Event subscriber, so that list holds a and b, while the String
         * subscriber sees only the text.
         */
        bus.postEvent(SubEvent("b"))

        assertEquals(listOf("a", "b"), events.onNextEvents.map { it.name })
        assertEquals(listOf("text"), strings.onNextEvents)

        val late = TestSubscriber<Event>()
        bus.observeEvents(Event::class.java).subscribe(late)
        late.assertNoValues()
        bus.postEvent(Event("c"))
        assertEquals(listOf("c"), late.onNextEvents.map { it.name })
    }
}
