/*
 * Carries a search keyword to subscribers; the no-argument form leaves keyword null.
 */
package com.synerex.first.event_bus;

import java.io.Serializable;

public class SearchOrderEvent implements Serializable {
    public String keyword;

    public SearchOrderEvent(String keyword) {
        this.keyword = keyword;
    }

    public SearchOrderEvent() {
    }
}
