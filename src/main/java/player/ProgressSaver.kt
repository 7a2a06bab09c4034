package player

import xyz.doikki.videoplayer.player.ProgressManager

/**
 * Keeps each video's last position while the app runs, so a video played again resumes there.
 */
class ProgressSaver : ProgressManager() {
    private val positions = HashMap<String, Long>()

    override fun saveProgress(url: String?, progress: Long) {
        if (url == null) return
        if (progress == 0L) positions.remove(url) else positions[url] = progress
    }

    override fun getSavedProgress(url: String?): Long = if (url == null) 0L else positions[url] ?: 0L
}
