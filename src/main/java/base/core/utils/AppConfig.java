/*
 * Holds the debug flag in a static field. Builder.setDebug writes it directly, and isDebug returns
 * false until some builder sets it.
 */
package base.core.utils;

/**
 * Process-wide switches set once at start.
 */
public final class AppConfig {
    private static boolean debug;

    private AppConfig() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        public Builder setDebug(boolean value) {
            debug = value;
            return this;
        }
    }
}
