package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play-services sign-in activity, as on a device with one local account: it
 * offers that account (button1); choosing it returns the account with a success status and makes
 * it the signed-in account (GoogleSignIn.getLastSignedInAccount). Back cancels: RESULT_CANCELED with
 * no data.
 */
public class SignInHubActivity extends Activity {
    public static final String LOCAL_ACCOUNT = "player@example.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button account = new Button(this);
        account.setId(android.R.id.button1);
        account.setText(LOCAL_ACCOUNT);
        account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInAccount signedIn = new GoogleSignInAccount(LOCAL_ACCOUNT);
                GoogleSignIn.setLastSignedInAccount(SignInHubActivity.this, signedIn);
                setResult(RESULT_OK, new Intent()
                        .putExtra("googleSignInAccount", signedIn)
                        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
                finish();
            }
        });
        setContentView(account);
    }
}
