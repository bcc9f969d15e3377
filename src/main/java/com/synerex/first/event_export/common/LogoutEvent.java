/*
 * A logout signal that carries no data; only its type matters.
 */
package com.synerex.first.event_export.common;

public class LogoutEvent {

    public LogoutEvent() {
    }

}
