package app.scheduler;

import actions.RunnableAction;
import listeners.ListenerRegistry;
import messaging.DisplayHandler;
import messaging.EventDispatcher;
import messaging.ImpressionHandler;
import model.DisplayEvent;
import model.ImpressionEvent;
import sync.SyncGuard;
import transport.DeliveryContext;

/**
 * The same fields serve two roles and are cast differently for each. execute needs an
 * UploadCoordinator and a DeliveryContext, while run needs the handler types chosen by kind.
 */
public final class DispatchJob implements SyncGuard.CriticalSection, RunnableAction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchJob(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        return UploadCoordinator.queryPending((UploadCoordinator) this.target, (DeliveryContext) this.argument);
    }

    // The kind selects which handler receives the target and argument.
    @Override // actions.RunnableAction
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 1:
                DisplayHandler.handle((DisplayHandler) target, (DisplayEvent) argument);
                break;
            case 2:
                EventDispatcher.dispatchEvent((EventDispatcher) target, (ListenerRegistry.Entry) argument);
                break;
            // Any kind other than 1 or 2, including 0, goes to ImpressionHandler.
            default:
                ImpressionHandler.handle((ImpressionHandler) target, (ImpressionEvent) argument);
                break;
        }
    }
}
