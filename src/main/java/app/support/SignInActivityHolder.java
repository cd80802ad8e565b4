/*
 * Loader callbacks object that keeps a reference to the sign-in hub activity it was built for.
 */
package app.support;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInActivityHolder implements loader.LoaderRegistry.Callbacks {
    public final SignInHubActivity activity;

    public SignInActivityHolder(SignInHubActivity activity) {
        this.activity = activity;
    }
}
