/*
 * Shows the video categories as a list of tappable rows, with the featured video's YouTube
 * thumbnail above them. On first display it asks VideoController for the data and draws it when
 * onVideoDownloaded is called. The instance is retained, so the list and the cached featured video
 * survive recreation, and a later view is filled from that list without a new download. A category
 * row opens VideoActivity with its VideoSetter, and the thumbnail opens VideoYoutubePlayerActivity
 * with the featured video.
 */
package com.siemens.simensinfo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.activities.VideoActivity;
import com.siemens.simensinfo.activities.VideoYoutubePlayerActivity;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.controllers.VideoController;
import com.siemens.simensinfo.pojos.VideoSetter;
import com.siemens.simensinfo.pojos.Videos;

import java.util.ArrayList;

public class VideoFragment extends Fragment implements VideoController.OnVideoControllerListener, View.OnClickListener {
    private ImageView mFeaturedVideo;
    /**
     * Created together with the fragment, with this fragment as its listener; the retained
     * instance keeps both across activity recreation.
     */
    private VideoController videoController = new VideoController(this);
    private ArrayList<VideoSetter> list = new ArrayList<>();
    private Videos mFeatured;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_main, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        loadVideos();
    }

    private void loadVideos() {
        // A non-empty list means data was already downloaded, so the rows are rebuilt from it
        // instead of asking the controller again.
        if (list.size() != 0) {
            populateGridView(list);
        } else
            videoController.loadVideos();
    }

    private void populateGridView(ArrayList<VideoSetter> dto) {
        list = dto;
        // With the view gone, as when the tab is left, the list is only kept for the next view.
        if (getView() == null)
            return;
        if(getFeaturedVideo()!=null){
            // The thumbnail URL is derived from the featured video's URL and loaded into the image
            // view through the App's displayImage.
            String imageURL = Siemens.getYoutubeThumbnailUrl(getFeaturedVideo().getUrl());
            ((App) getActivity().getApplicationContext()).displayImage(imageURL, mFeaturedVideo);
        }
        // Rows from an earlier call are removed first, so a second download does not repeat them.
        LinearLayout linearLayout = getView().findViewById(R.id.llVideoCategories);
        linearLayout.removeAllViews();
        for (VideoSetter videoSetter : list) {
            // Each category adds two children: a text row tagged with its VideoSetter, which
            // onClickListener reads back, and a divider 2 pixels tall in the line color.
            TextView tv = (TextView) View.inflate(getActivity(), R.layout.item_training_categories, null);
            tv.setText(videoSetter.getCategory());
            tv.setTag(videoSetter);
            tv.setOnClickListener(onClickListener);
            linearLayout.addView(tv);

            View v = new View(getActivity());
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
            v.setBackgroundColor(getResources().getColor(R.color.line));
            linearLayout.addView(v);
        }
    }

    private Videos getFeaturedVideoFromList(){
        // Scans categories in list order and videos in array order, caches the first featured one
        // in mFeatured and returns it. It returns null when nothing is featured or the list is
        // empty.
        for (int i = 0; i < list.size(); i++) {
            Videos[] videos = list.get(i).getVideos();
            for (int j = 0; j < videos.length; j++) {
                if(videos[j].isFeatured()){
                    return  mFeatured = videos[j];
                }
            }
        }
        return null;
    }

    private Videos getFeaturedVideo(){
        // Once a featured video is cached, later calls return it without scanning the list again.
        if(mFeatured!=null){
            return mFeatured;
        }
        return getFeaturedVideoFromList();
    }

    private void findViews() {
        mFeaturedVideo = getView().findViewById(R.id.imgVideoFeatured);
        mFeaturedVideo.setOnClickListener(this);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            VideoSetter videoSetter = (VideoSetter) tv.getTag();
            startVideoActivity(videoSetter);
        }
    };

    private void startVideoActivity(VideoSetter videoSetter) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        intent.putExtra("video_parcel", videoSetter);
        startActivity(intent);
    }

    @Override
    public void onVideoDownloaded(ArrayList<VideoSetter> dto) {
        populateGridView(dto);
    }

    private void startVideoActivity() {
        // Without a featured video, a tap on the thumbnail does nothing.
        if(getFeaturedVideo()==null){
            return;
        }
        Intent intent = new Intent(getActivity(), VideoYoutubePlayerActivity.class);
        intent.putExtra("youtube_url_extra", getFeaturedVideo());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVideoFeatured:
                startVideoActivity();
                break;
            default:
                break;
        }
    }
}
