/*
 * Lists videos with a title and thumbnail and reuses the item_manuals row layout. getView inflates
 * a row only when none is recycled and caches the logo and title views in a holder tag. On each
 * bind the thumbnail URL is derived from the video's URL by a static helper and requested through
 * the App's image loader. The layout's deprecated label is not touched, so it stays as the layout
 * declares.
 */
package com.siemens.simensinfo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.mobile.netroid.image.NetworkImageView;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.pojos.Videos;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {
    private ArrayList<Videos> videos;

    public VideoAdapter(ArrayList<Videos> videos) {
        if (this.videos != null)
            this.videos.clear();
        // Keeps the caller's list by reference.
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        HolderManual holderManual;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_manuals, null);
            holderManual = new HolderManual();

            holderManual.imgLogo = convertView.findViewById(R.id.imgItemLogo);
            holderManual.txtTitle = convertView.findViewById(R.id.txtItemTitle);
            convertView.setTag(holderManual);
        } else holderManual = (HolderManual) convertView.getTag();


        holderManual.txtTitle.setText(videos.get(i).getTitle());
        // The thumbnail URL is recomputed from the video URL on every bind, since nothing caches
        // it per item.
        String url = Siemens.getYoutubeThumbnailUrl(videos.get(i).getUrl());
        ((App) parent.getContext().getApplicationContext()).displayImage(url, holderManual.imgLogo);
        return convertView;
    }

    /**
     * Separate from the holder in ManualAdapter despite the same name, and holds only the two
     * views this adapter sets.
     */
    class HolderManual {
        NetworkImageView imgLogo;
        TextView txtTitle;
    }
}
