/*
 * A proc file that adds no fields of its own, so parcelling restores only the path and content
 * kept by the base class.
 */
package com.synerex.first.utils.appprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status extends ProcFile {

    private Status(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
