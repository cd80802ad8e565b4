package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play-services Status: a status code and an optional message m. p is success, r is
 * an internal error; u0() is isSuccess.
 */
public final class Status implements Parcelable {
    public static final Status p = new Status(0, null);
    public static final Status r = new Status(8, null);

    public final int code;
    public final String m;

    public Status(int code, String message) {
        this.code = code;
        this.m = message;
    }

    public final boolean u0() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(m);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
