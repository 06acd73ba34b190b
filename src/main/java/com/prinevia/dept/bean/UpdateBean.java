/*
 * Holds the reply of an update check. An unset updateStatus stays 0, which reads as no update, and
 * the text fields stay null.
 */
package com.prinevia.dept.bean;

/**
 * appVersionInfo: updateStatus 0 none, 1 optional, other forced.
 */
public class UpdateBean {

    private int updateStatus;
    private String version;
    private String reason;
    private String path;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getReason() {
        return reason;
    }

    public String getPath() {
        return path;
    }
}
