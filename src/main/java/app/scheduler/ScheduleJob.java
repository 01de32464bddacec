package app.scheduler;

import sync.SyncGuard;
import transport.DeliveryContext;

/**
 * Runs one upload attempt for the transport inside a SyncGuard critical section, using the attempt
 * number fixed at construction.
 */
public final class ScheduleJob implements SyncGuard.CriticalSection {
    public final UploadCoordinator owner;
    public final DeliveryContext transport;
    public final int attempt;

    public ScheduleJob(UploadCoordinator owner, DeliveryContext transport, int attempt) {
        this.owner = owner;
        this.transport = transport;
        this.attempt = attempt;
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        int attempt = this.attempt;
        UploadCoordinator.processAttempt(this.owner, this.transport, attempt);
        // The section has no result, so this always returns null.
        return null;
    }
}
