package c2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play-services GoogleSignInResult: the account (null on failure) and its status k.
 */
public class d_2 {
    public final GoogleSignInAccount j;
    public final Status k;

    public d_2(GoogleSignInAccount account, Status status) {
        this.j = account;
        this.k = status;
    }
}
