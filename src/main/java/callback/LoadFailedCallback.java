package callback;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * The page state shown when the load failed.
 */
public class LoadFailedCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_default_page_load_failure;
    }
}
