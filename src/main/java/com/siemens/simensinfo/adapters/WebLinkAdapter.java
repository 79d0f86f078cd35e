/*
 * Shows web link entries as section headings and content rows, using the same two layouts as the
 * "more" list. Each entry's view type decides which layout a row gets. Rows are recycled per type,
 * so getView inflates only when convertView is null and then sets the heading text or the content
 * title. Every other view in a content row keeps its layout default.
 */
package com.siemens.simensinfo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.pojos.WebLinkSectionListSetter;

import java.util.ArrayList;

public class WebLinkAdapter extends BaseAdapter {
    private ArrayList<WebLinkSectionListSetter> webLinksSetters;

    public WebLinkAdapter(ArrayList<WebLinkSectionListSetter> webLinksSetters) {
        this.webLinksSetters = webLinksSetters;
    }

    @Override
    public int getCount() {
        return webLinksSetters.size();
    }

    @Override
    public Object getItem(int i) {
        return webLinksSetters.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids carry no information here.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Along with getItemViewType, this requires every entry's view type to be 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 gives a heading row, and any other value gives a content row in getView.
        return webLinksSetters.get(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        WebLinkSectionListSetter moreListSetter = webLinksSetters.get(position);

        if (convertView == null) {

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
            // A null title is shown as empty text rather than passed to setText.
            title.setText(moreListSetter.getTitle() != null ? moreListSetter.getTitle() : "");
        }


        return convertView;
    }
}
