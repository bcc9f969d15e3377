package com.synerex.first.utils.appprocess;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A File whose content is read once at construction and kept. length() reports that snapshot,
 * because /proc files report a size of 0.
 */
public class ProcFile extends File implements Parcelable {

    /**
     * Reads the file content from the given path.
     *
     * @param path the path to the file.
     * @return the file content
     * @throws java.io.IOException if an exception occurs while reading the file.
     */
    protected static String readFile(String path) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder output = new StringBuilder();
            reader = new BufferedReader(new FileReader(path));
            String line;
            boolean first = true;
            // Lines are joined with '\n' and no trailing newline is kept. For example, "a\nb\n"
            // becomes "a\nb", and an empty file gives "".
            for (line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!first)
                    output.append('\n');

                output.append(line);

                if (first)
                    first = false;
            }

            return output.toString();
        } finally {
            // Closed even when readLine throws.
            if (reader != null) reader.close();
        }
    }

    public final String content;

    /**
     * Creates a file object and reads it's content.
     *
     * @param path the file path.
     * @throws java.io.IOException if an exception occurs while reading the file.
     */
    protected ProcFile(String path) throws IOException {
        super(path);
        this.content = readFile(path);
    }

    /**
     * Path is read first, then content, matching writeToParcel.
     */
    protected ProcFile(Parcel in) {
        super(in.readString());
        content = in.readString();
    }

    @Override
    public long length() {
        // Counts chars of the cached content, not bytes on disk.
        return content.length();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }

    public static final Parcelable.Creator<ProcFile> CREATOR = new Parcelable.Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel source) {
            return new ProcFile(source);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };
}
