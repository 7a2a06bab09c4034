package lib.core.gamevideo.mvp.view.fragment;

import lib.core.gamevideo.mvp.view.fragment.base.BaseVideoFragment;

/** A user's short-video home's 发布 tab (its list stands nowhere; see BaseVideoFragment). */
public class PlayerVideoFragment extends BaseVideoFragment {
    public void releasePlayer() {
        releaseVideo();
    }
}
