/*
 * Renders a mixed list of section headings and content rows. Each item's type code picks the row
 * kind. The ListView only hands back a recycled row of the same type, so getView inflates a layout
 * by type when convertView is null and then fills either the heading text or the content row's
 * icon, arrow, title and subtitle. There is no view holder, so child views are looked up again on
 * every bind.
 */
package com.siemens.simensinfo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.pojos.MoreListSetter;

import java.util.ArrayList;

public class MoreAdapter extends BaseAdapter {

    /**
     * Filled from the raw list given to the constructor, so callers must pass only MoreListSetter
     * elements or getView fails with a ClassCastException.
     */
    private ArrayList<MoreListSetter> data;

    public MoreAdapter(ArrayList data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int pos) {
        return data.get(pos);
    }

    @Override
    public int getViewTypeCount() {
        // The ListView requires each getItemViewType result to lie in [0, 2), so item type codes
        // must be 0 or 1.
        return 2;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a heading, and any other code is treated as a content row by getView.
        return data.get(position).getTypeCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        MoreListSetter moreListSetter = data.get(position);

        // Recycling is per type, so a non-null convertView already holds the right layout for this
        // position.
        if (convertView == null) {

            // Type 0 is a section heading, everything else a content row
            if (type == 0) {
                convertView = View.inflate(parent.getContext(), R.layout.list_item_more_section, null);

            } else {
                convertView = View.inflate(parent.getContext(), R.layout.list_item_more_content, null);
            }

        }

        if (type == 0) {
            TextView headingView = convertView.findViewById(R.id.headingView);
            headingView.setText(moreListSetter.getTitle());
        } else {
            TextView title = convertView.findViewById(R.id.textView2);
            ImageView leadingImageView = convertView.findViewById(R.id.imageView);
            ImageView next = convertView.findViewById(R.id.imageView5);
            ImageView innerNext = convertView.findViewById(R.id.imageView4);
            TextView subtitle = convertView.findViewById(R.id.textView6);

            // The drawable is picked by exact title match, for example "Twitter" gives the twitter
            // icon, and any other title on an icon row falls through to youtube_symbol.
            if (moreListSetter.isIcon()) {
                leadingImageView.setImageResource(moreListSetter.getTitle().equals("Facebook") ?
                        R.drawable.facebook :
                        moreListSetter.getTitle().equals("Twitter") ?
                                R.drawable.twitter : R.drawable.youtube_symbol);
            } else {
                // Cleared so that a recycled row does not keep the icon of the item it showed
                // before.
                leadingImageView.setImageDrawable(null);
            }

            // INVISIBLE hides the arrow but keeps its layout space.
            innerNext.setVisibility(moreListSetter.isNext() ? View.VISIBLE : View.INVISIBLE);
            // A null title is shown as empty text.
            title.setText(moreListSetter.getTitle() != null ? moreListSetter.getTitle() : "");
            subtitle.setText(moreListSetter.getSubtitle() != "" ? moreListSetter.getSubtitle() : "");
        }

        return convertView;
    }


}
