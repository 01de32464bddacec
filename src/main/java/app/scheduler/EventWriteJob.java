package app.scheduler;

import analytics.EventSink;
import deferred.DeferredValue;
import deferred.ValueProvider;
import events.EventPayload;
import sync.SyncGuard;
import transport.DeliveryContext;

/**
 * The two constructors put different objects into the same fields. One serves execute
 * (coordinator, events, transport), the other serves handle (backend and event names).
 */
public final class EventWriteJob implements SyncGuard.CriticalSection, DeferredValue.Handler {
    public final Object backendName;
    public final long timestamp;
    public final Object event;
    public final Object eventName;

    @Override // deferred.DeferredValue.Handler
    public final void handle(ValueProvider provider) {
        String backendName = (String) this.backendName;
        String eventName = (String) this.eventName;
        long timestamp = this.timestamp;
        EventPayload event = (EventPayload) this.event;
        ((EventSink) provider.get()).recordEvent(backendName, eventName, timestamp, event);
    }

    /**
     * Here backendName holds the coordinator, eventName the events and event the transport, so
     * handle's casts fail on an instance built this way.
     */
    public EventWriteJob(UploadCoordinator owner, Iterable events, DeliveryContext transport, long timestamp) {
        this.backendName = owner;
        this.eventName = events;
        this.event = transport;
        this.timestamp = timestamp;
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        UploadCoordinator.handleFailure((UploadCoordinator) this.backendName, (Iterable) this.eventName, (DeliveryContext) this.event, this.timestamp);
        return null;
    }

    public EventWriteJob(String backendName, String eventName, long timestamp, EventPayload event) {
        this.backendName = backendName;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.event = event;
    }
}
