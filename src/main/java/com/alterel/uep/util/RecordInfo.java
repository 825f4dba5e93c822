package com.alterel.uep.util;

/**
 * One stored parameter row of LocalDataStore: label is its key, url its type, remark the stored
 * text and length that text read as a number (the value the red-dot checks compare).
 */
public class RecordInfo {
    private String label;
    private String url;
    private long length;
    private String remark;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLength() {
        return length;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Same field as getLength. The red-dot checks read it, so both must stay in step with
     * setLength.
     */
    public long getValue() {
        return length;
    }
}
