package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play-services GoogleSignInAccount: the signed-in account, named by its e-mail,
 * handed back in the sign-in result's extras.
 */
public class GoogleSignInAccount implements Parcelable {
    public final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the e-mail; the library's account also carries id, tokens and profile
        // details.
        dest.writeString(email);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
