/*
 * Mutable holder filled field by field through setters, with no checks: a typeCode other than 0 or
 * 1 is stored as given. Strings stay null and flags stay false until they are set.
 */
package com.siemens.simensinfo.pojos;

/**
 * One row of the More screen: a section heading (type code 0) or a content row (type code 1).
 */
public class MoreListSetter {

    private String title;
    private String subtitle;
    private boolean isIcon;
    private boolean isAbout;
    private boolean isNext;
    /**
     * MoreTest treats rows whose adapter view type is 0 as headings; some headings have an empty
     * title.
     */
    private int typeCode;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isIcon() {
        return isIcon;
    }

    public void setIsIcon(boolean isIcon) {
        this.isIcon = isIcon;
    }

    public void setIsAbout(boolean isAbout) {
        this.isAbout = isAbout;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
