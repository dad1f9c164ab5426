/*
 * Groups five named string fields, one for each policy page and tab.
 */
package com.quarilor.renmai.bean;

public class TabUrl {
    public String privacyPolicy;
    public String userAgreement;
    public String friends;
    public String game;
    public String mine;
}
