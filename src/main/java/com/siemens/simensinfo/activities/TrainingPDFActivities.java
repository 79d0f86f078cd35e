package com.siemens.simensinfo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.adapters.ManualAdapter;
import com.siemens.simensinfo.controllers.ManualController;
import com.siemens.simensinfo.pojos.ManualSetter;

/**
 * Lists the manuals of one training category; a tap opens the manual's PDF, downloading it first
 * when it is not on the device yet.
 */
public class TrainingPDFActivities extends ToolbarActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar(getIntent().getStringExtra(ManualController.EXTRA_MANUAL_NAME));

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ManualAdapter(getIntent().<ManualSetter>getParcelableArrayListExtra(ManualController.EXTRA_PARCEL_MANUALS)));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new ManualController(this).showOrDownloadPDF((ManualSetter) parent.getItemAtPosition(position));
    }
}
