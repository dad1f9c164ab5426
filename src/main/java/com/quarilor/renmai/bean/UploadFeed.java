/*
 * Feedback form with contact details, subject, object, content text and attached UploadFile
 * entries.
 */
package com.quarilor.renmai.bean;

import java.util.List;

public class UploadFeed {

    public String name;
    public String mobile;
    public String subject;
    public String object;
    public String content;
    public List<UploadFile> images;
}
