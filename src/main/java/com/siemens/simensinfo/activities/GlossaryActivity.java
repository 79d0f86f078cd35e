/*
 * Shows the glossary entries fetched through GlossaryController. onCreate builds the toolbar
 * screen and asks the controller for the data, passing this activity as its listener.
 * onGlossaryDownloaded later fills the list. Until that callback runs, the list has no adapter and
 * shows no rows.
 */
package com.siemens.simensinfo.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.controllers.GlossaryController;
import com.siemens.simensinfo.lettersectionlist.LetterSectionListAdapter;
import com.siemens.simensinfo.pojos.GlossarySetter;

import java.util.List;

/**
 * Shows the glossary in letter sections, each entry with its abbreviation and phrase.
 */
public class GlossaryActivity extends ToolbarActivity implements GlossaryController.OnGlossaryControllerListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("Glossary");

        // setUpToolbar must run first, because it sets the activity_list content view that holds
        // R.id.list, which onGlossaryDownloaded looks up.
        new GlossaryController(this).getGlossaryData();
    }

    @Override
    public void onGlossaryDownloaded(List<GlossarySetter> glossaries) {
        ListView listView = findViewById(R.id.list);
        // The adapter shows the letter headings; the entry's own texts are bound here.
        listView.setAdapter(new LetterSectionListAdapter(this, R.layout.item_glossary, glossaries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses an item_glossary row. Both texts are set on
                // every call, so a recycled row never keeps an earlier entry's abbreviation or
                // phrase.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.txtGlossaryAbbr)).setText(getItem(position).getAbbr());
                ((TextView) row.findViewById(R.id.txtGlossaryPhrase)).setText(getItem(position).getPhrase());
                return row;
            }
        });
    }
}
