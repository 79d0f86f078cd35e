/*
 * Binds a list of manual entries to a ListView, one row per entry. getView inflates the
 * item_manuals layout only when no recycled row is offered, and it caches the three child views in
 * a HolderManual stored as the row's tag. Each bind sets the title, shows a deprecated label when
 * the entry's flag equals "1", and requests the thumbnail through the App's shared image loader.
 */
package com.siemens.simensinfo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.mobile.netroid.image.NetworkImageView;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.pojos.ManualSetter;

import java.util.ArrayList;

public class ManualAdapter extends BaseAdapter {
    /**
     * Kept by reference, so later changes to the caller's list show up once the adapter is
     * notified.
     */
    private ArrayList<ManualSetter> manualSetters;

    public ManualAdapter(ArrayList<ManualSetter> manualSetters) {
        this.manualSetters = manualSetters;
    }

    @Override
    public int getCount() {
        return manualSetters.size();
    }

    @Override
    public Object getItem(int i) {
        return manualSetters.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id identifies an entry only while the list order
        // stays unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        HolderManual holderManual;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_manuals, null);
            holderManual = new HolderManual();

            holderManual.imgLogo = convertView.findViewById(R.id.imgItemLogo);
            holderManual.txtTitle = convertView.findViewById(R.id.txtItemTitle);
            holderManual.txtDeprecated = convertView.findViewById(R.id.txtItemDeprecated);
            convertView.setTag(holderManual);
        } else holderManual = (HolderManual) convertView.getTag();

        // Set in both directions on every bind, because a recycled row may still show the label
        // from an earlier deprecated entry.
        holderManual.txtDeprecated.setVisibility(manualSetters.get(i).getIsDeprecated().equals("1") ? View.VISIBLE : View.GONE);
        // The application context is cast to App, so this adapter works only when the process's
        // Application is App.
        holderManual.txtTitle.setText(manualSetters.get(i).getTitle());
        ((App) parent.getContext().getApplicationContext()).displayImage(manualSetters.get(i).getThumbnail(), holderManual.imgLogo);
        return convertView;
    }

    /**
     * One holder per inflated row, stored as that row's tag so recycled rows skip the findViewById
     * lookups.
     */
    class HolderManual {
        NetworkImageView imgLogo;
        TextView txtTitle, txtDeprecated;
    }
}
