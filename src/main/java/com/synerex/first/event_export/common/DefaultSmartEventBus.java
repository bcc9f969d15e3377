/*
 * Gives typed access to four named LiveEventBus channels for store info, token, store-info update
 * and logout. Senders and observers use the same method, so the key string and event class always
 * match.
 */
package com.synerex.first.event_export.common;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

public class DefaultSmartEventBus {

    public static Observable<StoreInfoEvent> storeInfo() {
        // LiveEventBus keys channels by this string, so anyone using the same key and type shares
        // this stream.
        return    LiveEventBus.get("storeInfo", StoreInfoEvent.class);
    }

    public static Observable<TokenEvent> token() {
        return    LiveEventBus.get("token", TokenEvent.class);
    }

    public static Observable<StoreInfoUpdateEvent> storeInfoUpdate() {
        return    LiveEventBus.get("storeInfoUpdate", StoreInfoUpdateEvent.class);
    }

    public static Observable<LogoutEvent> logout() {
        return    LiveEventBus.get("logout", LogoutEvent.class);
    }


}
