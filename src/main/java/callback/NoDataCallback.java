package callback;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * The page state shown when there is no data to list.
 */
public class NoDataCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_default_page_no_data;
    }
}
