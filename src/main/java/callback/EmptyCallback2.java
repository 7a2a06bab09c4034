package callback;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * The page state shown when a load came back without data.
 */
public class EmptyCallback2 extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_default_page_no_data;
    }
}
