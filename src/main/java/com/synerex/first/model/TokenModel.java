/*
 * Serializable holder of an access token string with one getter.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class TokenModel implements Serializable {
    public String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
