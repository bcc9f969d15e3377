/*
 * Carries a store info model to observers of the storeInfo channel.
 */
package com.synerex.first.event_export.common;

import com.synerex.first.model.StoreInfoModel;

public class StoreInfoEvent {
    public StoreInfoModel storeInfoModel;

    public StoreInfoEvent(StoreInfoModel storeInfoModel) {
        this.storeInfoModel = storeInfoModel;
    }
}
