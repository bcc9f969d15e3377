/*
 * Extends the process record with a foreground flag and a uid, and writes both to a Parcel after
 * the base class's name and pid.
 */
package com.synerex.first.utils.appprocess;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class AndroidAppProcess extends AndroidProcess {

    public final boolean foreground;
    public final int uid;

    /**
     * Evaluated once when the class loads, from whether the cgroup tasks file exists at that
     * moment.
     */
    private static final boolean hasCpuCtl = (new File("/dev/cpuctl/tasks")).exists();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag travels as one byte, 1 or 0; the Parcel constructor must read the fields in
        // this same order, base fields first.
        dest.writeByte((byte) (this.foreground ? 1 : 0));
        dest.writeInt(this.uid);
    }

    protected AndroidAppProcess(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true.
        this.foreground = in.readByte() != 0;
        this.uid = in.readInt();
    }

    public static final Parcelable.Creator<AndroidAppProcess> CREATOR = new Parcelable.Creator<AndroidAppProcess>() {
        @Override
        public AndroidAppProcess createFromParcel(Parcel source) {
            return new AndroidAppProcess(source);
        }

        @Override
        public AndroidAppProcess[] newArray(int size) {
            return new AndroidAppProcess[size];
        }
    };
}
