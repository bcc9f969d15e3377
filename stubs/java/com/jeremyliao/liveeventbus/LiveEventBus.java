// Small stand-in for LiveEventBus, written for this app (the served build is AndroidX-only): one channel per key,
// post delivers on the main thread to observeForever observers. Only the members the app calls.
package com.jeremyliao.liveeventbus;

import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveEventBus {
    private static final Map<String, Channel<?>> CHANNELS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        return (Observable<T>) CHANNELS.computeIfAbsent(key, k -> new Channel<T>());
    }

    private static final class Channel<T> implements Observable<T> {
        private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) deliver(value);
            else new Handler(Looper.getMainLooper()).post(() -> deliver(value));
        }

        private void deliver(T value) {
            for (Observer<T> o : observers) o.onChanged(value);
        }

        public void observeForever(Observer<T> observer) { observers.add(observer); }

        public void removeObserver(Observer<T> observer) { observers.remove(observer); }
    }
}
