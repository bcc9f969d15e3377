/*
 * Carries an updated store info model on the storeInfoUpdate channel.
 */
package com.synerex.first.event_export.common;

import com.synerex.first.model.StoreInfoModel;

public class StoreInfoUpdateEvent {
    public StoreInfoModel storeInfoModel;

    public StoreInfoUpdateEvent(StoreInfoModel storeInfoModel) {
        this.storeInfoModel = storeInfoModel;
    }
}
