package unnamed;

// Stand-in for the host app's sign-in session: the signed-in user is always user 1, a student.

import android.content.Context;

public class AccountSession {
    public static class User {
        public long getId() {
            return 1;
        }

        public String getRole() {
            return "student";
        }
    }

    public static AccountSession getSession(Context context) {
        return new AccountSession();
    }

    public User getUser() {
        return new User();
    }
}
