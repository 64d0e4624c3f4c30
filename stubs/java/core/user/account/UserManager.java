// Stand-in for the sign-in service (not served by any registry here): nobody signs in here, so it answers signed out.
package core.user.account;

import android.content.Context;

public final class UserManager {
    private static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn(Context context) {
        return false;
    }
}
