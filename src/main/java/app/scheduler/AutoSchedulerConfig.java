package app.scheduler;

import java.util.Map;

import schedule.ScheduleKey;
import time.TimeSource;

/**
 * An immutable holder that rejects a null clock or null values at construction.
 */
final class AutoSchedulerConfig extends SchedulerSettings {
    private final TimeSource clock;
    private final Map<ScheduleKey, SchedulerSettings.ScheduleValue> values;

    AutoSchedulerConfig(TimeSource clock, Map<ScheduleKey, SchedulerSettings.ScheduleValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override // app.scheduler.SchedulerSettings
    final TimeSource getClock() {
        return this.clock;
    }

    @Override // app.scheduler.SchedulerSettings
    final Map<ScheduleKey, SchedulerSettings.ScheduleValue> getValues() {
        return this.values;
    }

    /**
     * Any SchedulerSettings with an equal clock and equal values counts as equal, whatever its
     * concrete class.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerSettings)) {
            return false;
        }
        SchedulerSettings other = (SchedulerSettings) obj;
        return this.clock.equals(other.getClock()) && this.values.equals(other.getValues());
    }

    public final int hashCode() {
        // Both fields feed the hash, mixed with 1000003, which keeps it consistent with equals.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
