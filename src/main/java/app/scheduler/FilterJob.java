package app.scheduler;

import actions.Condition;
import data.TriggerData;
import messaging.CampaignFilter;
import messaging.CampaignItem;
import sync.SyncGuard;

/**
 * execute reads second as delivered items while test reads it as trigger data, so each instance
 * fits one role.
 */
public final class FilterJob implements SyncGuard.CriticalSection, Condition {
    public final Object first;
    public final Object second;

    public FilterJob(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        UploadCoordinator.markDelivered((UploadCoordinator) this.first, (Iterable) this.second);
        return null;
    }

    @Override // actions.Condition
    public final boolean test(Object obj) {
        return CampaignFilter.matchesCampaign((CampaignFilter) this.first, (TriggerData) this.second, (CampaignItem) obj);
    }
}
