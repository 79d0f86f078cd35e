/*
 * Switches one fragment container between tabs. Each tab-bar button maps, by its child index, to
 * the fragment at the same index in tabs. showTab marks that button selected and replaces the
 * container's content. The five fragment instances are created once per activity and reused on
 * every switch.
 */
package com.siemens.simensinfo.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.fragments.GCodeFragment;
import com.siemens.simensinfo.fragments.ManualFragment;
import com.siemens.simensinfo.fragments.MoreFragment;
import com.siemens.simensinfo.fragments.VideoFragment;
import com.siemens.simensinfo.fragments.XyzCubeFragment;

/**
 * Start screen: five tabs, G-code, Training, Videos, 3D and More, each showing its fragment in
 * one container. The buttons of the tab bar are in the same order as the fragments.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index i must match child i of R.id.tabs, since onClick turns the tapped button's position
     * into this index. A bar with more than five children would throw
     * ArrayIndexOutOfBoundsException.
     */
    private final Fragment[] tabs = {new GCodeFragment(), new ManualFragment(),
            new VideoFragment(), new XyzCubeFragment(), new MoreFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabBar = findViewById(R.id.tabs);
        for (int i = 0; i < tabBar.getChildCount(); i++)
            tabBar.getChildAt(i).setOnClickListener(this);
        // On recreation the fragment manager restores the shown fragment itself, so tab 0 is
        // forced only on a fresh start, and the buttons' selected state is not set again here.
        if (savedInstanceState == null)
            showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Uses the button's position in its parent; for example, the fourth button gives 3 and
        // shows XyzCubeFragment.
        showTab(((ViewGroup) v.getParent()).indexOfChild(v));
    }

    private void showTab(int index) {
        ViewGroup tabBar = findViewById(R.id.tabs);
        for (int i = 0; i < tabBar.getChildCount(); i++)
            tabBar.getChildAt(i).setSelected(i == index);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tabs[index]).commit();
    }
}
