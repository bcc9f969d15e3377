// Small stand-in for tqzhang StateView's LoadState, written for this app (not served): the global registry of state controls.
package com.tqzhang.stateview.core;

import com.tqzhang.stateview.stateview.BaseStateControl;

import java.util.HashMap;
import java.util.Map;

public class LoadState {
    static Map<Class<?>, BaseStateControl> states = new HashMap<>();
    static Class<? extends BaseStateControl> defaultState;

    public static class Builder {
        private final Map<Class<?>, BaseStateControl> states = new HashMap<>();
        private Class<? extends BaseStateControl> defaultState;

        public Builder register(BaseStateControl control) {
            states.put(control.getClass(), control);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends BaseStateControl> state) {
            defaultState = state;
            return this;
        }

        public void build() {
            LoadState.states = states;
            LoadState.defaultState = defaultState;
        }
    }
}
