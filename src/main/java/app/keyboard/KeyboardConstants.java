package app.keyboard;

public final class KeyboardConstants {
    /** The main keyboard app that themes are made for. */
    public static final String MAIN_PACKAGE = "com.example.keyboard";

    /**
     * Holds only constants; the private constructor blocks instances.
     */
    private KeyboardConstants() {
    }
}
