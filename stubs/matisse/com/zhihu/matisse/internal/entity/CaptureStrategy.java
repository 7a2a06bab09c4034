package com.zhihu.matisse.internal.entity;

/** Where a photo taken in the picker is kept (its FileProvider authority). */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
