// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package base.theme.apply.flow;

/** Where the keyboard a theme goes to comes from. */
public enum KeyboardSource {
    PRE_INSTALL_KEYBOARD,
    STORE_KEYBOARD
}
