/*
 * Builds one flat row list from assets/weblinks.json and shows it with WebLinkAdapter. getRows
 * flattens each section into a heading row followed by its link rows. onItemClick ignores headings
 * and sends the tapped link row, which carries its title and URL, to WebViewActivity.
 */
package com.siemens.simensinfo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.adapters.WebLinkAdapter;
import com.siemens.simensinfo.controllers.MoreController;
import com.siemens.simensinfo.pojos.Link;
import com.siemens.simensinfo.pojos.WebLinkSectionListSetter;
import com.siemens.simensinfo.pojos.WebLinksSetter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Lists the web links of assets/weblinks.json under their section headings; a link opens in
 * WebViewActivity.
 */
public class WebLinksActivity extends ToolbarActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("Web Links");

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new WebLinkAdapter(getRows()));
        listView.setOnItemClickListener(this);
    }

    /**
     * A heading row (view type 0) for each section, followed by a row (view type 1) for each of
     * its links.
     */
    private ArrayList<WebLinkSectionListSetter> getRows() {
        ArrayList<WebLinkSectionListSetter> rows = new ArrayList<>();
        try {
            // Gson parses the whole file as an array of sections. If the asset cannot be opened,
            // the IOException is only printed and the empty list is returned, so the screen shows
            // no rows instead of failing.
            InputStreamReader reader = new InputStreamReader(getAssets().open("weblinks.json"), "UTF-8");
            for (WebLinksSetter section : new Gson().fromJson(reader, WebLinksSetter[].class)) {
                // Heading rows carry a null URL. For example, a section with two links yields
                // three rows at positions 0, 1 and 2, and the next section starts at 3.
                rows.add(new WebLinkSectionListSetter(section.getSection(), null, 0));
                for (Link link : section.getLinks())
                    rows.add(new WebLinkSectionListSetter(link.getTitle(), link.getUrl(), 1));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rows;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WebLinkSectionListSetter setter = (WebLinkSectionListSetter) parent.getItemAtPosition(position);
        // A tap on a heading row does nothing and starts no activity.
        if (setter.getViewType() == 0)
            return;
        Intent intent = new Intent(this, WebViewActivity.class);
        // The whole row is parcelled, so WebViewActivity receives both the title and the URL.
        intent.putExtra(MoreController.EXTRAS_WEB_LINK, setter);
        startActivity(intent);
    }
}
