/*
 * Update notice with a force flag, a link, a title, content and a status.
 */
package com.quarilor.renmai.bean;

public class AppUpdate {

    public int forceUpdate;
    public String link;
    public String title;
    public String content;
    public int status;
}
