/*
 * Mutable pair of an owner phone and a captcha code, read and written through getters and setters
 * instead of public fields.
 */
package com.synerex.first.model;

public class CaptchaModel {


    private String boss_phone;
    private String captcha;

    public String getBoss_phone() {
        return boss_phone;
    }

    public void setBoss_phone(String boss_phone) {
        this.boss_phone = boss_phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
