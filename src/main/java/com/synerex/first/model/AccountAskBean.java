/*
 * Serializable holder that pairs an ask text with its answer.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class AccountAskBean implements Serializable {
    public String answer;
    public String ask;
}
