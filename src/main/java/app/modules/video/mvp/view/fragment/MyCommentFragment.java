package app.modules.video.mvp.view.fragment;

import lib.core.gamevideo.mvp.view.fragment.base.BaseVideoFragment;

/** The own short-video home's 评论 tab (its list stands nowhere; see BaseVideoFragment). */
public class MyCommentFragment extends BaseVideoFragment {
}
