/*
 * Holds a proc file's path and content plus a list of control groups, and rebuilds all three from
 * a Parcel.
 */
package com.synerex.first.utils.appprocess;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Cgroup extends ProcFile {
    private Cgroup(Parcel in) {
        super(in);
        // This runs after super(in) has read the path and content, matching writeToParcel, which
        // writes the base fields before the list.
        controlGroups = in.createTypedArrayList(ControlGroup.CREATOR);
    }
    public final ArrayList<ControlGroup> controlGroups;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(controlGroups);
    }

    public static final Parcelable.Creator<Cgroup> CREATOR = new Parcelable.Creator<Cgroup>() {
        @Override
        public Cgroup createFromParcel(Parcel source) {
            return new Cgroup(source);
        }

        @Override
        public Cgroup[] newArray(int size) {
            return new Cgroup[size];
        }
    };
}
