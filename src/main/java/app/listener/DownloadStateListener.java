package app.listener;

import progress.ProgressListener;

/**
 * The download starter's listener for a task's state; see {@link ProgressListener}.
 */
public interface DownloadStateListener extends ProgressListener {
}
