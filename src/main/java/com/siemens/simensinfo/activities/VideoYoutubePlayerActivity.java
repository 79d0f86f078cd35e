package com.siemens.simensinfo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.pojos.Videos;

/**
 * Plays a video by handing its URL to the video player on the device.
 */
public class VideoYoutubePlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Videos video = getIntent().getParcelableExtra(Siemens.EXTRA_YOUTUBE_URL);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
        finish();
    }
}
