/*
 * An immutable record of three fields that travels between components as a Parcelable.
 * writeToParcel writes an int and then two strings, and the Parcel constructor reads them back in
 * that same order. CREATOR rebuilds instances and arrays from a Parcel.
 */
package com.synerex.first.utils.appprocess;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of /proc/[pid]/cgroup: hierarchy id, subsystems and group path.
 */
public class ControlGroup implements Parcelable {

    public final int id;
    public final String subsystems;
    public final String group;

    /**
     * Reads must stay in the order writeToParcel writes, or the fields come back shifted.
     */
    protected ControlGroup(Parcel in) {
        this.id = in.readInt();
        this.subsystems = in.readString();
        this.group = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subsystems);
        dest.writeString(group);
    }

    public static final Parcelable.Creator<ControlGroup> CREATOR = new Parcelable.Creator<ControlGroup>() {
        @Override
        public ControlGroup createFromParcel(Parcel source) {
            return new ControlGroup(source);
        }

        @Override
        public ControlGroup[] newArray(int size) {
            return new ControlGroup[size];
        }
    };
}
