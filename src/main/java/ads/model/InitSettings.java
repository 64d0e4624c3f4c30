package ads.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What AdManager.configure applies to AdLog: debug output and, when set, the log tag.
 */
public final class InitSettings {
    private final boolean debug;
    private final String tag;

    public InitSettings(boolean debug, String tag) {
        this.debug = debug;
        this.tag = tag;
    }

    /** Default arguments: bit 0 puts false for debug, bit 1 null for tag. */
    public InitSettings(boolean debug, String tag, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with debug true still gives false; mask 3 gives false and a null tag.
        this((mask & 1) == 0 && debug, (mask & 2) != 0 ? null : tag);
    }

    public boolean getDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }
}
