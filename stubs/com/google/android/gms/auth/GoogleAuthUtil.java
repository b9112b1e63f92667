// Stand-in for GoogleAuthUtil (play-services-auth-base), through which the real GoogleAccountCredential
// asks Google Play services for an OAuth token: sign-in is a service this build does not rebuild.
// It gives a token for an account that the device holds, as the local Drive server (stubs/drive-server)
// expects one, and fails for any other. It takes the place of the library's class (tools/prepare.py).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                return "local-" + Integer.toHexString((accountName + " " + scope).hashCode());
            }
        }
        throw new GoogleAuthException("No account " + accountName + " on this device");
    }

    public static void clearToken(Context context, String token) {
    }
}
