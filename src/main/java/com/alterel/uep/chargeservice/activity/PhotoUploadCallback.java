/*
 * Receives whether a photo upload run succeeded, together with the list of paths it collected.
 */
package com.alterel.uep.chargeservice.activity;

import java.util.List;

public interface PhotoUploadCallback
{

    public abstract void onUploaded(boolean success, List<String> uploadedPaths);
}
