package com.synerex.first.utils.appprocess;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

/**
 * Represents the /proc/pid/stat file.
 */
public final class Stat extends ProcFile {

    private final String[] fields;

    /**
     * Gets an {@link Stat} objects for the given pid.
     *
     * @param pid the process id.
     * @return an Stat object.
     * @throws java.io.IOException if an exception occurs while reading the stat file.
     */
    public static Stat forPid(int pid) throws IOException {
        String path = String.format("/proc/%d/stat", pid);
        return new Stat(path);
    }

    private Stat(String path) throws IOException {
        super(path);
        // A content like "1234 (zygote) S ..." gives fields[1] = "(zygote)".
        this.fields = this.content.split("\\s+");
    }

    /**
     * fields follow the ProcFile part, the same order writeToParcel uses.
     */
    private Stat(Parcel in) {
        super(in);
        this.fields = in.createStringArray();
    }

    /**
     * Returns the process name.
     *
     * @return the process name.
     */
    public String getProcessName() {
        // Removes every parenthesis, so "(zygote)" becomes "zygote".
        return this.fields[1].replace("(", "").replace(")", "");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(this.fields);
    }

    public static final Parcelable.Creator<Stat> CREATOR = new Parcelable.Creator<Stat>() {
        @Override
        public Stat createFromParcel(Parcel source) {
            return new Stat(source);
        }

        @Override
        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };
}
