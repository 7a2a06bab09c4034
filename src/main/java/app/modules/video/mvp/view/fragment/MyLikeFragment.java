package app.modules.video.mvp.view.fragment;

import lib.core.gamevideo.mvp.view.fragment.base.BaseVideoFragment;

/** The own short-video home's 喜欢 tab (its list stands nowhere; see BaseVideoFragment). */
public class MyLikeFragment extends BaseVideoFragment {
}
