package com.synerex.first.utils.appprocess;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

/**
 * Name and pid of a process, parcelable so it can be passed through Intents and Bundles.
 */
public class AndroidProcess implements Parcelable {

    /**
     * The process name. Usually something like {@code com.example.helloworld}
     */
    public final String processName;

    /**
     * The process id (PID)
     */
    public final int pid;

    /**
     * Reads the process name for the given PID.
     *
     * @param pid the pid of the process.
     * @return the process name.
     * @throws java.io.IOException if an exception occurs while reading the process data.
     */
    public static String readProcessName(int pid) throws IOException {
        String procName;
        String path = String.format("/proc/%d/cmdline", pid);
        try {
            // cmdline is NUL-separated. trim() also strips the trailing NUL, since trim treats it
            // as whitespace.
            procName = ProcFile.readFile(path).trim();
        } catch (IOException e) {
            // A failed read is treated like an empty name, so the stat file is tried next. An
            // IOException from stat propagates to the caller.
            procName = null;
        }

        // if /proc/<pid>/cmdline can't be read or is empty,
        // use the process name from the stat file.
        if (TextUtils.isEmpty(procName)) {
            // throws IOException
            procName = Stat.forPid(pid).getProcessName();
        }
        return procName;
    }

    /**
     * Get a process name for the given PID and Context.
     *
     * @param context the Context.
     * @param pid     the pid of the process.
     * @return the process name.
     */
    public static String getProcessName(Context context, int pid) {
        // judge name from activity manager.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // May be null, which is checked below. On recent Android versions this lists only the
        // caller's own processes, so other pids usually fall through to /proc.
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

        String procName = null;

        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : procInfos) {
                if (info.pid == pid) {
                    procName = info.processName;
                    break;
                }
            }
        }

        // judge name from proc info.
        if (procName == null) {
            // The IOException is swallowed, so null is returned when neither source yields a name.
            try {
                procName = readProcessName(pid);
            } catch (IOException e) {
            }
        }

        return procName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processName);
        dest.writeInt(this.pid);
    }

    /**
     * Must read processName then pid, matching writeToParcel.
     */
    protected AndroidProcess(Parcel in) {
        this.processName = in.readString();
        this.pid = in.readInt();
    }

    public static final Parcelable.Creator<AndroidProcess> CREATOR = new Parcelable.Creator<AndroidProcess>() {
        @Override
        public AndroidProcess createFromParcel(Parcel source) {
            return new AndroidProcess(source);
        }

        @Override
        public AndroidProcess[] newArray(int size) {
            return new AndroidProcess[size];
        }
    };
}
