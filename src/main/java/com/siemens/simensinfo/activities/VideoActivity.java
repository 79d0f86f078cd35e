/*
 * Reads a VideoSetter parcel from its intent, titles the screen with its category and lists its
 * videos. A tap passes the tapped Videos object on to VideoYoutubePlayerActivity.
 */
package com.siemens.simensinfo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.adapters.VideoAdapter;
import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.pojos.VideoSetter;
import com.siemens.simensinfo.pojos.Videos;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos of one category; a tap plays the video.
 */
public class VideoActivity extends ToolbarActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoSetter videoSetter = getIntent().getParcelableExtra(Siemens.EXTRA_VIDEO_PARCEL);
        setUpToolbar(videoSetter.getCategory());

        ListView listView = findViewById(R.id.list);
        // Arrays.asList gives a fixed-size view of the array; copying it into an ArrayList gives
        // the adapter a list of its own.
        listView.setAdapter(new VideoAdapter(new ArrayList<Videos>(Arrays.asList(videoSetter.getVideos()))));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, VideoYoutubePlayerActivity.class);
        // The extra key names a URL, but it carries the whole Videos parcel, which
        // VideoYoutubePlayerActivity reads back with getParcelableExtra before using its URL.
        intent.putExtra(Siemens.EXTRA_YOUTUBE_URL, (Videos) parent.getItemAtPosition(position));
        startActivity(intent);
    }
}
