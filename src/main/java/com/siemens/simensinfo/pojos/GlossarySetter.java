package com.siemens.simensinfo.pojos;

/**
 * One glossary entry. The sort string orders and groups the entries by letter.
 */
public class GlossarySetter {

    private int id;
    private String abbr;
    private String phrase;
    private String sortString;

    public void setId(int id) {
        this.id = id;
    }

    public int getUniqueId() {
        return id;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getSortString() {
        return sortString;
    }

    /**
     * Entries sort and group by their abbreviation.
     */
    public void calculateSortString() {
        sortString = abbr.trim();
    }
}
