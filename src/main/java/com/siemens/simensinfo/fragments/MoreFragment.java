/*
 * Shows the More screen as a list built by MoreOptionsMaker and turns the id of a tapped row into
 * an action. Actions open web pages and bundled HTML assets in WebViewActivity, open the glossary
 * and web links activities, or start an email composer for feedback and recommendations. The row's
 * id, not its position, chooses the action, so rows can be reordered in MoreOptionsMaker without
 * touching the switch here.
 */
package com.siemens.simensinfo.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.activities.GlossaryActivity;
import com.siemens.simensinfo.activities.WebLinksActivity;
import com.siemens.simensinfo.activities.WebViewActivity;
import com.siemens.simensinfo.adapters.MoreAdapter;
import com.siemens.simensinfo.controllers.MoreOptionsMaker;
import com.siemens.simensinfo.pojos.MoreListSetter;
import com.siemens.simensinfo.pojos.MoreWebViewOptionsSetter;

public class MoreFragment extends Fragment implements AdapterView.OnItemClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_more, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Retains the instance across configuration changes; the list itself is rebuilt on each
		// onActivityCreated.
		setRetainInstance(true);
	}
	
	private void initViews() {

		MoreAdapter adapter = null;
		ListView moreList = null;

		// Becomes the title of the row under the VERSION header.
		String version = "Ver 3.1 Build 7";

		moreList = getView().findViewById(R.id.lstMore);
		moreList.setOnItemClickListener(this);

		// A fresh maker for each build, because getList appends to the maker's own list.
		adapter = new MoreAdapter(new MoreOptionsMaker(version).getList());
		moreList.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The adapter's item at the tapped position is cast to MoreListSetter, so MoreAdapter must
		// hand back those rows.
		MoreListSetter setter = (MoreListSetter) parent.getAdapter().getItem(
				position);

		// Header, spacer and version rows carry ids with no case here and fall to default, doing
		// nothing.
		switch (setter.getId()) {
		case MoreOptionsMaker.FACEBOOK_ID: // facebook
			startWebViewActivity(new MoreWebViewOptionsSetter(
					"Facebook",
					"https://m.facebook.com/example"));
			break;
		case MoreOptionsMaker.TWITTER_ID: // Twitter
			startWebViewActivity(new MoreWebViewOptionsSetter(
					"Twitter",
					"https://twitter.com/example"));
			break;
		case MoreOptionsMaker.LEAVE_FEEDBACK_ID: // feedback
			startFeedbackActivity();
			break;
		case MoreOptionsMaker.RECOMMEND_APP_ID: // recommend app
			startRecommendActivity();
			break;
		case MoreOptionsMaker.WEB_LINKS_ID: // weblinks
			startWebLinksActivity();
			break;
		case MoreOptionsMaker.TERMS_OF_USE_ID: // terms of use
			startWebViewActivity(new MoreWebViewOptionsSetter(
					"Terms Of Use",
					"file:///android_asset/TermsOfUse.html"));
			break;
		case MoreOptionsMaker.PRIVACY_POLICY_ID: // privacy policy
			startWebViewActivity(new MoreWebViewOptionsSetter(
					"Privacy Policy",
					"file:///android_asset/PrivacyPolicy.html"));
			break;
		case MoreOptionsMaker.CONTACT_INFORMATION_ID: // contact info
			startWebViewActivity(new MoreWebViewOptionsSetter(
					"Contact Information",
					"file:///android_asset/CorporateInformation.html"));
			break;

		case MoreOptionsMaker.GLOSSARY_ID: // glossary
			startGlossaryActivity();
			break;
			
		case MoreOptionsMaker.YOUTUBE_ID: // YouTube
			startWebViewActivity(new MoreWebViewOptionsSetter(
					"YouTube",
					"https://www.youtube.com/example"));
			break;
			
		default:
			break;
		}
	}

	private void startFeedbackActivity() {

		String EmailTo = "feedback@vendor.example";
		String emailSubject = "Easy CNC App (Feedback)";
		// ACTION_SENDTO with a mailto URI is handled by apps that accept mailto; the recipient
		// comes from the URI and the subject from EXTRA_SUBJECT.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", EmailTo, null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		// A chooser is shown each time, titled like the list row.
		startActivity(Intent.createChooser(emailIntent,
				"Provide Feedback"));
	}

	private void startRecommendActivity() {

		String emailSubject = "Siemens Easy CNC App Recommendation";
		String emailText = "<html> <body>Siemens has a new app called Easy CNC. It's really helpful to quickly find compatible programming codes for Siemens and ISO. Plus, there are downloadable training manuals, along with service and support information. Check it out:</b> <a href=\"https://www.vendor.example/app\">https://www.vendor.example/app</a></body></hmtl>";
		// An empty recipient leaves the address for the user to fill in.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "", null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		// Html.fromHtml turns the markup into styled text, so mail clients that honour spans show
		// a link rather than raw tags.
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailText));
		startActivity(Intent.createChooser(emailIntent,
				"Recommend App"));
	}

	private void startWebLinksActivity() {
		startActivity(new Intent(getActivity(), WebLinksActivity.class));
	}

	private void startWebViewActivity(MoreWebViewOptionsSetter setter) {
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		// The title and URL travel together as one extra keyed more_extras.
		intent.putExtra("more_extras", setter);
		startActivity(intent);
	}

	private void startGlossaryActivity() {
		startActivity(new Intent(getActivity(), GlossaryActivity.class));
	}
}
