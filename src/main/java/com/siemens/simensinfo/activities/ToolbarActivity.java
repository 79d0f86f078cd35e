package com.siemens.simensinfo.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.siemens.simensinfo.R;

/**
 * A list screen: shows the list layout under the toolbar of WebViewActivity, with its title and a
 * Back that closes the screen.
 */
public class ToolbarActivity extends AppCompatActivity {

    protected void setUpToolbar(String title) {
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
