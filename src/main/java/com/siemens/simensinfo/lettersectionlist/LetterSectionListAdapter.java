/*
 * Backs an Android list of glossary entries sorted by their sort string. Each row wraps a
 * caller-supplied layout inside a shared row layout, and that row has a letter label. The label
 * shows only on the first entry of each initial letter. The constructor sorts the list once with
 * LetterSectionListItemComparator, and getView asks isFirstOfLetterGroup, which re-scans the
 * adapter's items, to decide the label's visibility.
 */
package com.siemens.simensinfo.lettersectionlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.pojos.GlossarySetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LetterSectionListAdapter extends ArrayAdapter<GlossarySetter>{
	private int resource;

	public LetterSectionListAdapter(Context context, int resource, List<GlossarySetter> items) {
		super(context, R.layout.item_row, items);
		// Sorts the caller's list in place before any row is drawn, so positions and header
		// decisions follow sort-string order; e.g. Axis, Bus, Alarm becomes Alarm, Axis, Bus.
		Collections.sort(items, new LetterSectionListItemComparator());

		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GlossarySetter item = getItem(position);

		LinearLayout rowView;
		LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled row already holds the custom view added here, so only new rows inflate and
		// attach it; adding it again would stack duplicates.
		if (convertView == null) {
			rowView = (LinearLayout) vi.inflate(R.layout.item_row, null);
			View customView = vi.inflate(resource, null);
			rowView.addView(customView);
		}
		else {
			rowView = (LinearLayout) convertView;
		}

		TextView letterView = rowView.findViewById(R.id.item_row_letter);
		// Needs a non-empty sort string, since an empty one makes substring throw
		// StringIndexOutOfBoundsException.
		letterView.setText(item.getSortString().substring(0,1));

		// Only the first entry of each letter shows the section header
		if (isFirstOfLetterGroup(item))
			letterView.setVisibility(View.VISIBLE);
		else
			letterView.setVisibility(View.GONE);

		return rowView;
	}

	/**
	 * Matches on the exact first char, so 'a' and 'A' form separate groups. With Alarm, Axis and
	 * Bus, the A group sorts Alarm first, so only Alarm's row shows the A label.
	 */
	private boolean isFirstOfLetterGroup(GlossarySetter setter) {
		List<GlossarySetter> sameLetter = new ArrayList<GlossarySetter>();
		for (int i=0; i<getCount(); i++){
			if (getItem(i).getSortString().charAt(0) == setter.getSortString().charAt(0)){
					sameLetter.add(getItem(i));
			}
		}
		Collections.sort(sameLetter, new LetterSectionListItemComparator());
		return (sameLetter.get(0).getUniqueId() == setter.getUniqueId());
	}
}
