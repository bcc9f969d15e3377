/*
 * Carries a token model on the token channel.
 */
package com.synerex.first.event_export.common;

import com.synerex.first.model.TokenModel;

public class TokenEvent {
    public TokenModel tokenModel;

    public TokenEvent(TokenModel tokenModel) {
        this.tokenModel = tokenModel;
    }

}
