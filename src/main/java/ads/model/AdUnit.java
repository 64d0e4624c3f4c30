package ads.model;

/**
 * One ad unit of a placement: the source that loads it, its priority (higher first), its format
 * (see AdFormat), the unit id and a free flag.
 */
public final class AdUnit {
    private final String source;
    private final int priority;
    private final int format;
    private final String unitId;
    private final boolean flag;

    public AdUnit(String source, int priority, int format, String unitId, boolean flag) {
        this.source = source;
        this.priority = priority;
        this.format = format;
        this.unitId = unitId;
        this.flag = flag;
    }

    public String getSource() {
        return source;
    }

    /**
     * Higher values are taken first. AdPlacement orders loaded ads by this value, highest first.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Returns the same field as getType; the two are interchangeable.
     */
    public int getFormat() {
        return format;
    }

    /** The format, as the sources call it. */
    public int getType() {
        return format;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * The unit id is printed too, so any log of an AdUnit includes it.
     */
    @Override
    public String toString() {
        return "AdUnit(source=" + source + ", priority=" + priority + ", format=" + format
                + ", unitId=" + unitId + ", flag=" + flag + ")";
    }
}
