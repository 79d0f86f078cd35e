/*
 * Orders glossary entries by String.compareTo on their sort strings, which is case-sensitive, so
 * uppercase ASCII letters sort before lowercase ones.
 */
package com.siemens.simensinfo.lettersectionlist;

import com.siemens.simensinfo.pojos.GlossarySetter;

import java.util.Comparator;

public class LetterSectionListItemComparator implements Comparator<GlossarySetter> {
	public LetterSectionListItemComparator() {}
    @Override
    public int compare(GlossarySetter lhs, GlossarySetter rhs) {
        return lhs.getSortString().compareTo(rhs.getSortString());
    }
}
