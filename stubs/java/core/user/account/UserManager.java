// Stand-in for the sign-in service (not served by any registry here): signed out until signIn is called.
package core.user.account;

import android.content.Context;

public final class UserManager {
    private static final UserManager instance = new UserManager();

    private boolean loggedIn;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn(Context context) {
        return loggedIn;
    }

    public void signIn() {
        loggedIn = true;
    }
}
