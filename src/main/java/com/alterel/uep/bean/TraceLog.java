package com.alterel.uep.bean;

import java.util.UUID;

/**
 * One usage log entry, queued by ApiRepository.addPendingLog and kept in uep_trace_log until
 * uploaded. Every field is text, as stored; needUpload "true" marks it as not yet sent.
 */
public class TraceLog {
    public String id;
    public String opTime;
    public String actionType;
    public String pageName;
    public String event;
    public String features;
    public String needUpload;

    /** A new entry with a fresh id, stamped now (milliseconds) and waiting for upload. */
    public void setValues(String pageName, String actionType, String event, String features) {
        // A random UUID, so entries made in the same millisecond still get distinct ids.
        this.id = UUID.randomUUID().toString();
        this.opTime = String.valueOf(System.currentTimeMillis());
        this.pageName = pageName;
        this.actionType = actionType;
        this.event = event;
        this.features = features;
        // The string "true", not a boolean, so readers must compare it as text.
        this.needUpload = "true";
    }
}
