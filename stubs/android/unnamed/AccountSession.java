/*
 * Stand-in for the host app's sign-in session: the signed-in user is always user 1, whose role is
 * the app's default preference "user_role" ("student" when unset). To sign in as a teacher, store
 * "teacher" under "user_role" before the app starts.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public class AccountSession {
    private final String role;

    private AccountSession(String role) {
        this.role = role;
    }

    public class User {
        public long getId() {
            return 1;
        }

        public String getRole() {
            return role;
        }
    }

    public static AccountSession getSession(Context context) {
        return new AccountSession(PreferenceManager.getDefaultSharedPreferences(context).getString("user_role", "student"));
    }

    public User getUser() {
        return new User();
    }
}
