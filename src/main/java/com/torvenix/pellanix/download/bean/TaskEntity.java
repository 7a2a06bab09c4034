package com.torvenix.pellanix.download.bean;

/**
 * The running state of one file download: its status code (0 waiting, 1 connecting, 2 loading,
 * 3 failed, 4 stopped, 5 done), the bytes expected and written, and whether the file failed its
 * MD5 check.
 */
public class TaskEntity {
    private int taskStatus;
    private long totalSize;
    private long completedSize;
    private boolean validFail;

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public boolean isValidFail() {
        return validFail;
    }

    public void setValidFail(boolean validFail) {
        this.validFail = validFail;
    }
}
