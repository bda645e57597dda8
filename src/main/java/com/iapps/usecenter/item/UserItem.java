/*
 * A mutable holder for a user's auth value and profile fields, all kept as strings and set through
 * their setters.
 */
package com.iapps.usecenter.item;

public class UserItem {
    /**
     * Util copies this into a request that has no auth of its own. The tests sign in by setting it
     * and reset it to null afterwards.
     */
    private String auth;
    private String sightml;// 签名
    /**
     * Kept as a string code; the profile test sends "2".
     */
    private String gender;// 性别
    private String affectivestatus;// 情感状态
    private String birth;// 生日 年-月-日

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getSightml() {
        return sightml;
    }

    public void setSightml(String sightml) {
        this.sightml = sightml;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAffectivestatus() {
        return affectivestatus;
    }

    public void setAffectivestatus(String affectivestatus) {
        this.affectivestatus = affectivestatus;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
