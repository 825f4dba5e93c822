package com.alterel.uep.util;

/**
 * A conference participant: a doctor or patient (userId) or a bare phone number (userId 0).
 */
public class MeetingUser {
    public long userId;
    public String name;
    public String cellPhoneNumber;
    public String imageUrl;

    /**
     * Null when the JSON left the name out.
     */
    public String getName() {
        return name;
    }
}
