/*
 * Lets the user pick a G-code entry from a number picker docked at the bottom of the screen, and
 * hands the whole entry back to the hosting fragment. Entries come from the bundled gcode.json
 * asset, so getListFromJSONFile must run before codes, which otherwise returns without doing
 * anything. The picker lists one column, chosen by the FUNCTION, ISO or SIEMENS constant, and
 * opens on the value the fragment's matching TextView already shows. On OK, the fragment's
 * onInvalidateUI receives the entry at the picked index.
 */
package com.siemens.simensinfo.controllers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.pojos.GCodeSetter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class GCodeController {

    public static final int FUNCTION = 0;
    public static final int ISO = 1;
    public static final int SIEMENS = 2;

    private Fragment fragment;
    private List<GCodeSetter> list;
    private OnGCodeControllerListener onGCodeControllerListner;

    public interface OnGCodeControllerListener{
        void onInvalidateUI(GCodeSetter setter);
    }

    /**
     * The fragment must implement OnGCodeControllerListener; otherwise this cast throws
     * ClassCastException when the controller is built.
     */
    public GCodeController(Fragment fragment){
        this.fragment = fragment;
        onGCodeControllerListner = (OnGCodeControllerListener) fragment;
    }
    /**
     * Maps a column constant to the matching field of an entry; an unknown constant yields an
     * empty string.
     */
    private String getData(GCodeSetter setter,int which){
        switch (which){
            case FUNCTION:return setter.getFunction();
            case ISO: return setter.getISO();
            case SIEMENS: return setter.getSiemens();
        }
        return "";
    }

    /**
     * Returns the first entry whose chosen column equals value, or null when none match.
     */
    private GCodeSetter getObject(int which,String value){
        for (GCodeSetter setter:list){
            switch (which){
                case FUNCTION:
                    if(setter.getFunction().equals(value))
                        return setter;
                    break;
                case ISO:
                    if(setter.getISO().equals(value))
                        return setter;
                    break;
                case SIEMENS:
                    if(setter.getSiemens().equals(value))
                        return setter;
                    break;
            }
        }
        return null;
    }

    private void showDialog(final int which) {
        String propertyValue = "";
        switch (which){
            // Reads the text currently shown for the chosen column so the picker can open on that
            // value.
            case FUNCTION: propertyValue = ((TextView)fragment.getView().findViewById(R.id.txt_gcode_function)).getText().toString().trim(); break;
            case ISO: propertyValue = ((TextView)fragment.getView().findViewById(R.id.txt_gcode_iso)).getText().toString().trim(); break;
            case SIEMENS: propertyValue = ((TextView)fragment.getView().findViewById(R.id.txt_gcode_siemens)).getText().toString().trim(); break;
        }
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gcode_picker);

        /*Buttons*/
        Button okButton = dialog.findViewById(R.id.button1);
        Button cancelButton = dialog.findViewById(R.id.button2);

        /*Number picker*/
        final NumberPicker picker = dialog.findViewById(R.id.numberPicker1);
        // Picker indexes 0..size-1 line up one-to-one with list positions and with the displayed
        // strings, which is what lets OK look the entry up by index.
        picker.setMaxValue(list.size()-1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);

        /*Setting the property list to display*/
        final String[] values = convertListToArray(which);

        /*Getting the index of the value currently shown for the selected property*/
        int valueIndex = -1;
        picker.setDisplayedValues(values);
        if(!propertyValue.equals("")) {
            // If the same string appears more than once, the loop keeps the last match, so the
            // picker opens on the later duplicate; no match leaves the picker at its default
            // position.
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(propertyValue))
                    valueIndex = i;
            }
            if (valueIndex != -1)
                picker.setValue(valueIndex);
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Takes the entry at the picked index, so a duplicate string still gives the
                // entry that was picked.
                GCodeSetter setter = list.get(picker.getValue());
                /*Dismissing the dialog*/
                dialog.dismiss();

                if(setter==null)
                    return;

                /*Notifying the listener of the selected code*/
                if(onGCodeControllerListner !=null)
                    onGCodeControllerListner.onInvalidateUI(setter);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Sizing is applied after show, stretching the dialog across the screen width at the
        // bottom with a transparent window background so only the layout's own shape shows.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private String[] convertListToArray(int which){
        String[] values = new String[list.size()];
        for (int i = 0;i<list.size();i++)
            values[i] = getData(list.get(i),which);
        return values;
    }

    public void codes(int which){
        if(list == null)
            return;

        showDialog(which);
    }

    private void showLog(String message){
        Log.d("siemens",message);
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available() and decodes it as
     * UTF-8; any IOException is logged and turns into null.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = fragment.getActivity().getAssets().open("gcode.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void getListFromJSONFile(){
        // Gson fills the array in file order and Arrays.asList wraps it as a fixed-size list, so
        // that order is the picker order.
        list = Arrays.asList(new Gson().fromJson(loadJSONFromAsset(),GCodeSetter[].class));
    }
}
