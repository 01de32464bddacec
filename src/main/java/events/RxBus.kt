package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's one event bus: publish hands an event to every current subscriber of its class, and
 * get(Class) is an Observable of the events of that class. Events are delivered on the
 * publisher's thread; nothing is kept for later subscribers.
 */
object RxBus {
    // Read by the publishers only to load this class (the shrinker's class-init reads).
    const val counter = 0
    const val version = 0

    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun publish(event: Any) {
        subject.onNext(event)
    }

    @JvmStatic
    fun <T : Any> get(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}
