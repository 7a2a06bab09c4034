package callback;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * The page state shown when the server answered with an error.
 */
public class ServerErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_default_page_load_failure;
    }
}
