package app.solremex

import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates

/**
 * The game library page. The tree holds its binding (GameLibraryBinding) but no code opens the
 * page; the splash screen's home cache hands it the templates kept from its last load.
 */
class GameLibraryFragment : Fragment() {

    companion object {
        /** The templates of the game library's first page read from the disk cache at start. */
        var cachedTemplates: List<BmHomeNewTemplates?>? = null
            private set

        @JvmStatic
        fun setCachedTemplates(templates: List<BmHomeNewTemplates?>?) {
            cachedTemplates = templates
        }
    }
}
