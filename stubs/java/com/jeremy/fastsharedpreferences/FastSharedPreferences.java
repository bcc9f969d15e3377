// Small stand-in for JeremyLiao's FastSharedPreferences, written for this app (not served): backed by Android
// SharedPreferences of the same name; Serializable values are kept as Base64 of Java serialization. Only the members the app calls.
package com.jeremy.fastsharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FastSharedPreferences {
    private static Context context;
    private static final Map<String, FastSharedPreferences> CACHE = new HashMap<>();
    private final SharedPreferences sp;

    private FastSharedPreferences(String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context c) {
        context = c.getApplicationContext();
        CACHE.clear(); // a new app start reads its own preferences, not those of an earlier Application
    }

    public static synchronized FastSharedPreferences get(String name) {
        return CACHE.computeIfAbsent(name, FastSharedPreferences::new);
    }

    public String getString(String key, String defValue) { return sp.getString(key, defValue); }

    public Serializable getSerializable(String key, Serializable defValue) {
        String s = sp.getString(key, null);
        if (s == null) return defValue;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return defValue;
        }
    }

    public FastEditor edit() { return new FastEditor(sp.edit()); }

    public static class FastEditor {
        private final SharedPreferences.Editor editor;

        FastEditor(SharedPreferences.Editor editor) { this.editor = editor; }

        public FastEditor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public FastEditor putSerializable(String key, Serializable value) {
            if (value == null) {
                editor.remove(key);
                return this;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            return this;
        }

        public FastEditor clear() {
            editor.clear();
            return this;
        }

        public void apply() { editor.apply(); }
    }
}
