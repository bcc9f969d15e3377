/*
 * Wraps a single BossModel in the field user.
 */
package com.synerex.first.model.dto;

import com.synerex.first.model.BossModel;

import java.io.Serializable;

public class UserInfoDto implements Serializable {

    public BossModel user;

}
