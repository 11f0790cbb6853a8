package com.mibelix.government.enterprise.view.usecar.choicesite;

/**
 * One city of the city list. title is the first letter of its pinyin; position and groupLength
 * place it inside the group of cities sharing that letter, for the sticky section headers.
 */
public class ChoiceSiteCityNameBean {

    public String content;
    public String pinYin;
    private String title;
    private int position;
    private int groupLength;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getGroupLength() {
        return groupLength;
    }

    public void setGroupLength(int groupLength) {
        this.groupLength = groupLength;
    }
}
