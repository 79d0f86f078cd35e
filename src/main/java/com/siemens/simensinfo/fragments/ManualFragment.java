/*
 * Lists training manual categories as tappable text rows and opens TrainingPDFActivities with the
 * manuals for the tapped category. ManualController supplies a ManualMainSetter through
 * onManualsDownloaded, which the fragment keeps in mainSetter. Because the instance is retained,
 * later view creations rebuild the rows from mainSetter without asking the controller again. A
 * final row, ALL Training Manuals, opens every manual.
 */
package com.siemens.simensinfo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.activities.TrainingPDFActivities;
import com.siemens.simensinfo.controllers.ManualController;
import com.siemens.simensinfo.pojos.ManualMainSetter;
import com.siemens.simensinfo.pojos.ManualSetter;

import java.util.ArrayList;
import java.util.Arrays;

public class ManualFragment extends Fragment implements
		ManualController.OnManualControllerProcessedRequest {

	/**
	 * Title of the extra row appended after the categories; a tap on it selects all manuals
	 * instead of filtering them.
	 */
	private static final String ALL_MANUAL = "ALL Training Manuals";
	private ManualController manualController = null;
	private ManualMainSetter mainSetter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_training, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps mainSetter across configuration changes so loadList can skip reloading.
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		findViews();
		loadList();
	}

	private void findViews() {

		// A new controller is built from the current activity each time the activity is created.
		manualController = new ManualController(getActivity());
		manualController.setOnManualDownloadListner(this);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// The tapped row's own text is the category key, so row text and category names must
			// match exactly.
			String title = ((TextView) view).getText().toString();
			ArrayList<ManualSetter> list;

			// This check ignores case, while category filtering in getManualsList is
			// case-sensitive.
			if (title.equalsIgnoreCase(ALL_MANUAL)) {
				list = new ArrayList<ManualSetter>(Arrays.asList(mainSetter
						.getManuals()));
			} else {
				list = getManualsList(title);
			}

			// A category with no manuals opens nothing.
			if (list.size() != 0) {
				startTrainingPDFActivities(list, title);
			}
		}
	};

	private void startTrainingPDFActivities(ArrayList<ManualSetter> list,
			String title) {
		Intent intent = new Intent(getActivity(), TrainingPDFActivities.class);
		// Both extras are read by key, so these key strings must stay in step with
		// TrainingPDFActivities.
		intent.putParcelableArrayListExtra("manuals_parcelable", list);
		intent.putExtra("manual_title", title);
		startActivity(intent);
	}

	/**
	 * Returns the manuals whose category array holds the exact string, in their original order; a
	 * manual filed under several categories appears under each of them.
	 */
	private ArrayList<ManualSetter> getManualsList(String category) {

		ArrayList<ManualSetter> concatinatedList = new ArrayList<ManualSetter>();
		ArrayList<String> stringArrayList;

		for (ManualSetter set : mainSetter.getManuals()) {
			stringArrayList = new ArrayList<String>(Arrays.asList(set
					.getCategories()));
			if (stringArrayList.contains(category)) {
				concatinatedList.add(set);
			}
		}

		return concatinatedList;
	}

	private void populateGridView(final ArrayList<String> array) {

		// With the view gone, as when the tab is left, mainSetter is kept for the next view.
		if (getView() == null)
			return;
		// Adds to the list passed in, so callers wrap the categories in a new ArrayList; a
		// fixed-size Arrays.asList view would throw here. With categories A and B, the layout gets
		// A, B and ALL Training Manuals, each followed by a divider.
		array.add(array.size(), ALL_MANUAL);
		LinearLayout layout = getView().findViewById(
				R.id.llTrainingCategories);
		// Clears the rows from any earlier population so categories are not listed twice.
		layout.removeAllViews();

		TextView trainingCategory;
		View line;

		for (String categoryTitle : array) {
			trainingCategory = (TextView) View.inflate(getActivity(),
					R.layout.item_training_categories, null);
			trainingCategory.setText(categoryTitle);
			trainingCategory.setOnClickListener(onClickListener);
			layout.addView(trainingCategory);
			line = new View(getActivity());
			// The divider height of 2 is in pixels, since LayoutParams sizes are pixels.
			line.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 2));
			line.setBackgroundColor(getResources().getColor(R.color.line));
			layout.addView(line);
		}
	}

	private void loadList() {

		// A retained mainSetter is redrawn directly; otherwise the controller is asked and answers
		// through onManualsDownloaded.
		if (mainSetter != null) {
			populateGridView(new ArrayList<String>(Arrays.asList(mainSetter
					.getCategories())));
		} else {
			manualController.setManualsList();
		}
	}

	@Override
	public void onManualsDownloaded(ManualMainSetter setter) {
		this.mainSetter = setter;
		populateGridView(new ArrayList<String>(Arrays.asList(setter
				.getCategories())));
	}
}
