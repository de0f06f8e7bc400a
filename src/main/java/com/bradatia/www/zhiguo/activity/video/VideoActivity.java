/*
 * Takes a serialized video list and an index from the launching Intent and shows that video's
 * title with a back button that finishes. It then plays the entry's MovieUrls address in a
 * VideoView with standard media controls, starting at once.
 */
package com.bradatia.www.zhiguo.activity.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.model.OnlineModel;

import java.util.List;

/**
 * Plays the video at extra "position" of the list in extra "video", under its title.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        List<OnlineModel.DataBean> videos = (List<OnlineModel.DataBean>) getIntent().getSerializableExtra("video");
        // A missing "position" extra falls back to 0, the first video; an index outside the list
        // makes get throw.
        OnlineModel.DataBean video = videos.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.tvCommonTitle)).setText(video.getTitle());
        findViewById(R.id.ivCommonTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(video.getMovieUrls()));
        videoView.start();
    }
}
