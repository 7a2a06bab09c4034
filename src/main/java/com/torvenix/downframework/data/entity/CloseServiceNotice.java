package com.torvenix.downframework.data.entity;

/**
 * Posted on the event bus once no download is running any more, so the download service's notice
 * can be closed.
 */
public class CloseServiceNotice {
}
