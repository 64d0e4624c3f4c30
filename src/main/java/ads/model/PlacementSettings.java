/*
 * Carries one placement as read from the configuration, with every field nullable so that an
 * absent setting stays null. The second constructor takes a bit mask and a marker, the way Kotlin
 * default-argument constructors do. It puts null in place of each parameter whose bit is set, then
 * delegates to the first constructor.
 */
package ads.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One placement as configured: groups of units tried in order, the default priority of its units,
 * count, autoLoad and preload (1 is on), load mode (1 highest priority, 2 timeout) and timeout.
 */
public final class PlacementSettings {
    private final String oid;
    /**
     * The outer list holds the groups in the order they are tried; each inner list holds the units
     * of one group.
     */
    private final List<List<SourceSettings>> units;
    private final Integer priority;
    private final Integer count;
    private final Integer autoLoad;
    private final Integer loadMode;
    private final Long timeout;
    private final Integer preload;

    public PlacementSettings(String oid, List<List<SourceSettings>> units, Integer priority, Integer count,
                             Integer autoLoad, Integer loadMode, Long timeout, Integer preload) {
        this.oid = oid;
        this.units = units;
        this.priority = priority;
        this.count = count;
        this.autoLoad = autoLoad;
        this.loadMode = loadMode;
        this.timeout = timeout;
        this.preload = preload;
    }

    /** Default arguments: each set bit of mask puts that parameter's default (null) in place. */
    public PlacementSettings(String oid, List<List<SourceSettings>> units, Integer priority, Integer count,
                             Integer autoLoad, Integer loadMode, Long timeout, Integer preload,
                             int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 oid, 2 units, 4 priority, 8 count, 16 autoLoad, 32
        // loadMode, 64 timeout, 128 preload. For example, mask 96 (32 + 64) nulls loadMode and
        // timeout and keeps the rest as passed.
        this((mask & 1) != 0 ? null : oid, (mask & 2) != 0 ? null : units, (mask & 4) != 0 ? null : priority,
                (mask & 8) != 0 ? null : count, (mask & 16) != 0 ? null : autoLoad,
                (mask & 32) != 0 ? null : loadMode, (mask & 64) != 0 ? null : timeout,
                (mask & 128) != 0 ? null : preload);
    }

    public String getOid() {
        return oid;
    }

    public List<List<SourceSettings>> getUnits() {
        return units;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getAutoLoad() {
        return autoLoad;
    }

    public Integer getLoadMode() {
        return loadMode;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Integer getPreload() {
        return preload;
    }

    @Override
    public String toString() {
        // Only oid and units are printed; the numeric settings are left out.
        return "PlacementSettings(oid=" + oid + ", units=" + units + ")";
    }
}
