/*
 * Carries a member's data to subscribers, which read the public memberBean field directly.
 */
package com.synerex.first.event_bus;

import com.synerex.first.model.MemberBean;

import java.io.Serializable;

public class MemberInfoEvent implements Serializable {
    public MemberBean memberBean;


    public MemberInfoEvent(MemberBean memberBean) {
        this.memberBean = memberBean;
    }
}
