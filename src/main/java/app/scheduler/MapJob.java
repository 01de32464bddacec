package app.scheduler;

import java.util.HashMap;
import java.util.Map;

import sync.SyncGuard;

/**
 * Records the map's counts for the owner inside the SyncGuard critical section and always returns
 * null.
 */
public final class MapJob implements SyncGuard.CriticalSection {
    public final UploadCoordinator owner;
    public final Map map;

    public MapJob(UploadCoordinator owner, HashMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        UploadCoordinator.recordCounts(this.owner, this.map);
        return null;
    }
}
