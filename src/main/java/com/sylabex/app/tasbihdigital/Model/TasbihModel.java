package com.sylabex.app.tasbihdigital.Model;

import com.orm.SugarRecord;

/**
 * A saved tasbih: its name, its count (kept as text) and the date it was first saved.
 */
public class TasbihModel extends SugarRecord {
    private String name;
    private String count;
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
