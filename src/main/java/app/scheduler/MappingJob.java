package app.scheduler;

import actions.RunnableAction;
import actions.Transform;
import data.ActionData;
import data.TriggerData;
import messaging.CampaignEntry;
import messaging.CampaignFilter;
import messaging.EventDispatcher;
import sync.SyncGuard;
import transport.DeliveryContext;

/**
 * Each of the three entry points casts first and second to different types, so an instance only
 * works in the role it was built for.
 */
public final class MappingJob implements SyncGuard.CriticalSection, RunnableAction, Transform {
    public final Object first;
    public final Object second;

    public MappingJob(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // actions.Transform
    public final Object apply(Object obj) {
        // The element being mapped arrives as the argument, while first and second stay fixed as
        // context.
        return CampaignFilter.mapCampaign((CampaignFilter) this.first, (TriggerData) this.second, (CampaignEntry) obj);
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        return UploadCoordinator.loadPending((UploadCoordinator) this.first, (DeliveryContext) this.second);
    }

    @Override // actions.RunnableAction
    public final void run() {
        EventDispatcher.dispatchAction((EventDispatcher) this.first, (ActionData) this.second);
    }
}
