// Small stand-in for LiveEventBus's core.Observable, written for this app (the served build is AndroidX-only); only the members the app calls.
package com.jeremyliao.liveeventbus.core;

import android.arch.lifecycle.Observer;

public interface Observable<T> {
    void post(T value);

    void observeForever(Observer<T> observer);

    void removeObserver(Observer<T> observer);
}
