// Stand-in for Google Play services, the app that answers sign-in on a phone (see the class comment).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for Google Play services, the app on a phone that answers the sign-in and permission
 * intents of the served play-services-auth library (GoogleSignIn). It signs in the account of the
 * address the user gives, keeps it as the last signed-in account (so that
 * GoogleSignIn.getLastSignedInAccount sees it) and returns the result intent the library reads.
 */
public final class PlayServicesStandIn {

    private PlayServicesStandIn() {
    }

    /** Answers GoogleSignInClient.getSignInIntent(): the account of {@code email} is signed in. */
    public static Intent answerSignIn(Context context, String email) {
        GoogleSignInAccount account = account(email, new HashSet<>(GoogleSignInOptions.DEFAULT_SIGN_IN.getScopes()));
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Answers GoogleSignIn.requestPermissions(): the signed-in account is granted the extension's scopes. */
    public static int grantPermissions(Context context, GoogleSignInOptionsExtension extension) {
        GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(context);
        if (last == null) {
            return Activity.RESULT_CANCELED;
        }
        Set<Scope> scopes = new HashSet<>(last.getGrantedScopes());
        scopes.addAll(extension.getImpliedScopes());
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account(last.getEmail(), scopes));
        return Activity.RESULT_OK;
    }

    private static GoogleSignInAccount account(String email, Set<Scope> scopes) {
        String local = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
        String[] names = local.split("[._]", 2);
        String given = capitalise(names[0]);
        String family = names.length > 1 ? capitalise(names[1]) : "";
        long expiresSecs = System.currentTimeMillis() / 1000 + 3600;
        return GoogleSignInAccount.zaa(String.valueOf(Math.abs(email.hashCode())), "id-token-" + email, email,
                (given + " " + family).trim(), given, family, null, expiresSecs, email, scopes);
    }

    private static String capitalise(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
}
