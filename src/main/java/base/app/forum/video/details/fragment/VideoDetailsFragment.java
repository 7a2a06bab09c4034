/*
 * Shows a video's title in a white, centred text view built in code. newInstance stores the video
 * id and a position in the arguments. onCreateView adds the id to the common request parameters,
 * loads the video details on an IO thread and sets the title on the main thread.
 */
package base.app.forum.video.details.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.util.PublicParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/** The page VideoDetailsActivity hosts: one video ("video_id", from "last_position"), showing its title. */
public class VideoDetailsFragment extends Fragment {

    public static VideoDetailsFragment newInstance(String videoId, long lastPosition) {
        Bundle args = new Bundle();
        args.putString("video_id", videoId);
        args.putLong("last_position", lastPosition);
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView titleView = new TextView(requireContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        Map<String, String> params = PublicParams.getStringParams(requireContext());
        // requireArguments throws if the fragment has no arguments, so the fragment has to be
        // created through newInstance.
        params.put("video_id", requireArguments().getString("video_id"));
        GameVideoApi.getInstance().loadVideoDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVVideoDetailsBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVVideoDetailsBean> result) {
                        // Only a state of "1" with non-null data sets the title; any other answer
                        // leaves the view empty.
                        if ("1".equals(result.getState()) && result.getData() != null) {
                            titleView.setText(result.getData().getTitle());
                        }
                    }
                });
        // The view is returned before the request answers, and the title fills in later.
        return titleView;
    }
}
