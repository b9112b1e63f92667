// Stand-in for Google Sign-In (play-services-auth), which needs Google Play services: sign-in is a
// service this build does not rebuild. It signs in one local account, the device's first account of
// type "com.google", which GoogleSignInClient's sign-in intent carries, and keeps it in its own
// preferences until the next sign-in. It takes the place of the library's class: tools/prepare.py
// leaves out a library's class that stubs/ holds. GoogleSignInAccount and the Task are the real ones.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String ACCOUNT_TYPE = "com.google";
    private static final String PREFERENCES = "google_sign_in_stand_in";
    private static Context context;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return getClient((Context) activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        GoogleSignIn.context = context.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("account", null);
        return name == null ? null : GoogleSignInAccount.fromAccount(new Account(name, ACCOUNT_TYPE));
    }

    /** Reads the answer of the sign-in intent: the account it names is signed in, else the sign-in failed. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || context == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        }
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("account", name).apply();
        return Tasks.forResult(GoogleSignInAccount.fromAccount(new Account(name, ACCOUNT_TYPE)));
    }
}
