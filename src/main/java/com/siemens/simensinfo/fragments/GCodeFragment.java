/*
 * Shows one GCodeSetter entry as its function, two codes and a format for each code, with
 * GCodeController supplying the data. The controller is created with this fragment as its listener
 * and reports the entry to show through onInvalidateUI. Taps on a column's label or value pass
 * that column's constant to controller.codes.
 */
package com.siemens.simensinfo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.controllers.GCodeController;
import com.siemens.simensinfo.pojos.GCodeSetter;

public class GCodeFragment extends Fragment implements View.OnClickListener,
		GCodeController.OnGCodeControllerListener {

	/**
	 * Built when the fragment is constructed, with the fragment serving as its callback listener.
	 */
	private GCodeController controller = new GCodeController(this);
	private TextView mTxtFormatISO;
	private TextView mTxtFunction;
	private TextView mTxtISO;
	private TextView mTxtFormatSiemens;
	private TextView mTxtSiemens;
	private TextView mLblFunction;
	private TextView mLblISO;
	private TextView mLblSiemens;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_gcode, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are looked up and wired before the controller loads, so the fields are set before
		// any onInvalidateUI callback arrives.
		findViews();
		setListeners();
		controller.getListFromJSONFile();
	}

	private void findViews() {

		mTxtFormatISO = getView().findViewById(
				R.id.txt_gcode_format_iso);
		mTxtFormatSiemens = getView().findViewById(
				R.id.txt_gcode_format_siemens);
		mTxtFunction = getView().findViewById(R.id.txt_gcode_function);
		mTxtISO = getView().findViewById(R.id.txt_gcode_iso);
		mTxtSiemens = getView().findViewById(R.id.txt_gcode_siemens);
		mLblFunction = getView().findViewById(R.id.label_gcode_function);
		mLblISO = getView().findViewById(R.id.label_gcode_iso);
		mLblSiemens = getView().findViewById(R.id.label_gcode_siemens);
	}

	private void setListeners() {

		mTxtFunction.setOnClickListener(this);
		mTxtISO.setOnClickListener(this);
		mTxtSiemens.setOnClickListener(this);
		mTxtFormatISO.setOnClickListener(this);
		mTxtFormatSiemens.setOnClickListener(this);
		mLblFunction.setOnClickListener(this);
		mLblISO.setOnClickListener(this);
		mLblSiemens.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		// A column's label and value views send the same constant; the two format views are
		// registered too but reach only the default branch.
		switch (view.getId()) {
		case R.id.label_gcode_function:
			controller.codes(GCodeController.FUNCTION);
			break;
		case R.id.label_gcode_iso:
			controller.codes(GCodeController.ISO);
			break;
		case R.id.label_gcode_siemens:
			controller.codes(GCodeController.SIEMENS);
			break;
		case R.id.txt_gcode_function:
			controller.codes(GCodeController.FUNCTION);
			break;
		case R.id.txt_gcode_iso:
			controller.codes(GCodeController.ISO);
			break;
		case R.id.txt_gcode_siemens:
			controller.codes(GCodeController.SIEMENS);
			break;

		default:
			break;
		}
	}

	@Override
	public void onInvalidateUI(GCodeSetter setter) {

		// Only the five value views change; the three labels keep their layout text.
		mTxtFunction.setText(setter.getFunction());
		mTxtISO.setText(setter.getISO());
		mTxtSiemens.setText(setter.getSiemens());
		mTxtFormatISO.setText(setter.getFormatISO());
		mTxtFormatSiemens.setText(setter.getFormatSiemens());
	}

}
