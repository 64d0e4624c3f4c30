package ads.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One unit of a placement as configured; AdConfigParser checks it and makes the AdUnit.
 */
public final class SourceSettings {
    private final Integer format;
    private final String unitId;
    private final Integer priority;
    private final String source;
    private final Integer flag;

    /**
     * All fields may be null, as every parameter is boxed and the defaults constructor passes null
     * for omitted ones.
     */
    public SourceSettings(Integer format, String unitId, Integer priority, String source, Integer flag) {
        this.format = format;
        this.unitId = unitId;
        this.priority = priority;
        this.source = source;
        this.flag = flag;
    }

    /** Default arguments: each set bit of mask puts that parameter's default (null) in place. */
    public SourceSettings(Integer format, String unitId, Integer priority, String source, Integer flag,
                          int mask, DefaultConstructorMarker marker) {
        // Example: mask 20 (4 + 16) puts null for priority and flag; format, unitId and source
        // stay as passed.
        this((mask & 1) != 0 ? null : format, (mask & 2) != 0 ? null : unitId, (mask & 4) != 0 ? null : priority,
                (mask & 8) != 0 ? null : source, (mask & 16) != 0 ? null : flag);
    }

    public Integer getFormat() {
        return format;
    }

    public String getUnitId() {
        return unitId;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getSource() {
        return source;
    }

    public Integer getFlag() {
        // An Integer here, while AdUnit holds its flag as a boolean.
        return flag;
    }
}
