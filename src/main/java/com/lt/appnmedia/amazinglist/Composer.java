/*
 * Bundles one list row: a date, a location address and that location's agenda items, as built by
 * Data.getOneSection.
 */
package com.lt.appnmedia.amazinglist;

import com.lt.appmedia.models.AgendaItem;

import java.util.List;

public class Composer {

    public static final String TAG = Composer.class.getSimpleName();

    public String date;

    public String location;

    /**
     * This field is public and not copied, so callers can reassign or edit it directly.
     */
    public List<AgendaItem> agendaitemlist;

    public Composer(String date, String location, List<AgendaItem> agendaitemlist) {
        this.date = date;
        this.location = location;
        this.agendaitemlist = agendaitemlist;

    }


    public String getLocation() {
        return location;
    }

    public List<AgendaItem> getAgendaitemlist() {
        return agendaitemlist;
    }

    public String getDate() {
        return date;
    }
}
