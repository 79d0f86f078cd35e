/*
 * Builds the fixed, ordered row model for the More screen: a list of MoreListSetter entries that
 * alternates section headers (type code 0) with tappable items (type code 1). The version string
 * given to the constructor becomes the title of the row under the VERSION header, and every other
 * value comes from the constants here. The public ids are what MoreFragment switches on after a
 * tap, so the id on each item row decides which action runs.
 */
package com.siemens.simensinfo.controllers;

import com.siemens.simensinfo.pojos.MoreListSetter;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class MoreOptionsMaker {

	/**
	 * Row titles; the capitalised ones label section headers and the rest label items.
	 */
	private static final String FACEBOOK = "Facebook";
	private static final String TWITTER = "Twitter";
	private static final String YOUTUBE = " YouTube";
	private static final String FEEDBACK = "FEEDBACK";
	private static final String LEAVE_FEEDBACK = "Provide Feedback";
	private static final String RECOMMEND_APP = "Recommend App";
	private static final String CORPORATE_INFORMATION = "CORPORATE INFORMATION";
	private static final String CONTACT_INFORMATION = "Contact Information";
	private static final String PRIVACY_POLICY = "Privacy Policy";
	private static final String TERMS_OF_USE = "Terms of Use";
	private static final String WEB_LINKS = "Web Links";
	private static final String SOCIAL = "SOCIAL";
	private static final String GLOSSARY = "Glossary";
	private static final String VERSION = "VERSION";
	private static final String BLANK = "";
	/**
	 * Type codes written on every row: 1 marks a selectable item, 0 a section header or an
	 * untitled spacer.
	 */
	private static final int ITEMCODE = 1;
	private static final int HEADERCODE = 0;
	/**
	 * Shown as it is, as the title of the item row beneath the VERSION header.
	 */
	private String version;

	/**
	 * Ids stored on rows and matched in MoreFragment.onItemClick. Two actionable ids cannot share
	 * a value, because the switch there would no longer compile. Header ids 1, 4 and 7 and the
	 * version id 11 have no case there, so taps on those rows do nothing.
	 */
	public static final int FACEBOOK_ID = 2;
	public static final int TWITTER_ID = 3;
	public static final int FEEDBACK_ID = 4;
	public static final int LEAVE_FEEDBACK_ID = 5;
	public static final int RECOMMEND_APP_ID = 6;
	public static final int CORPORATE_INFORMATION_ID = 7;
	public static final int CONTACT_INFORMATION_ID = 8;
	public static final int PRIVACY_POLICY_ID = 9;
	public static final int TERMS_OF_USE_ID = 10;
	public static final int WEB_LINKS_ID = 0;
	public static final int SOCIAL_ID = 1;
	public static final int GLOSSARY_ID = 12;
	public static final int VERSION_ID = 11;
	public static final int YOUTUBE_ID = 13;

	public MoreOptionsMaker(String version) {

		this.version = version;
	}
	/**
	 * Rows accumulate here and this same object is returned, so each getList call adds 17 more
	 * rows to it; MoreFragment builds a new maker each time it builds the list.
	 */
	private ArrayList<MoreListSetter> list = new ArrayList<MoreListSetter>();

	/**
	 * Appends rows in screen order, top to bottom: spacer, Glossary, Web Links, the SOCIAL header
	 * with three icon rows, the FEEDBACK header with two items, the CORPORATE INFORMATION header
	 * with three items, the VERSION header with the version row, and a closing spacer. Reordering
	 * these blocks reorders the screen.
	 */
	public ArrayList<MoreListSetter> getList() {

		// Leading spacer: an untitled header row with id 90, which matches no action.
		MoreListSetter setter = new MoreListSetter();
		setter.setTitle(BLANK);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.HEADERCODE);
		setter.setId(90);
		list.add(setter);
		
		// Glossary and Web Links sit above the first titled header, directly under the spacer.
		setter = new MoreListSetter();
		setter.setTitle(GLOSSARY);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.GLOSSARY_ID);
		list.add(setter);
		
		setter = new MoreListSetter();
		setter.setTitle(WEB_LINKS);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.WEB_LINKS_ID);
		list.add(setter);

		// Header rows keep isNext false, unlike the tappable items beneath them.
		setter = new MoreListSetter();
		setter.setTitle(SOCIAL);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.HEADERCODE);
		setter.setId(MoreOptionsMaker.SOCIAL_ID);
		list.add(setter);

		// The three social rows are the only ones with isIcon set.
		setter = new MoreListSetter();
		setter.setTitle(FACEBOOK);
		setter.setIsIcon(true);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.FACEBOOK_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(TWITTER);
		setter.setIsIcon(true);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.TWITTER_ID);
		list.add(setter);
		
		setter = new MoreListSetter();
		setter.setTitle(YOUTUBE);
		setter.setIsIcon(true);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.YOUTUBE_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(FEEDBACK);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.HEADERCODE);
		setter.setId(MoreOptionsMaker.FEEDBACK_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(LEAVE_FEEDBACK);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.LEAVE_FEEDBACK_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(RECOMMEND_APP);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.RECOMMEND_APP_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(CORPORATE_INFORMATION);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.HEADERCODE);
		setter.setId(MoreOptionsMaker.CORPORATE_INFORMATION_ID);
		list.add(setter);

		// The contact, privacy and terms rows are the only ones with isAbout set.
		setter = new MoreListSetter();
		setter.setTitle(CONTACT_INFORMATION);
		setter.setIsIcon(false);
		setter.setIsAbout(true);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.CONTACT_INFORMATION_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(PRIVACY_POLICY);
		setter.setIsIcon(false);
		setter.setIsAbout(true);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.PRIVACY_POLICY_ID);
		list.add(setter);

		setter = new MoreListSetter();
		setter.setTitle(TERMS_OF_USE);
		setter.setIsIcon(false);
		setter.setIsAbout(true);
		setter.setIsNext(true);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.TERMS_OF_USE_ID);
		list.add(setter);

		// Header id 123 is a literal outside the public id range of 0 to 13.
		setter = new MoreListSetter();
		setter.setTitle(VERSION);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.HEADERCODE);
		setter.setId(123);
		list.add(setter);

		// Although typed as an item, the version row has isNext false, and its id 11 has no action
		// in MoreFragment.
		setter = new MoreListSetter();
		setter.setTitle(this.version);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.ITEMCODE);
		setter.setId(MoreOptionsMaker.VERSION_ID);
		list.add(setter);
		
		// Trailing spacer with id 899, mirroring the leading one.
		setter = new MoreListSetter();
		setter.setTitle(BLANK);
		setter.setIsIcon(false);
		setter.setIsAbout(false);
		setter.setIsNext(false);
		setter.setSubtitle(BLANK);
		setter.setTypeCode(MoreOptionsMaker.HEADERCODE);
		setter.setId(899);
		list.add(setter);
		
		return list;
	}
}
