/*
 * Holds one date and the agenda locations under it, kept in the order add is called.
 */
package com.lt.appmedia.models;

import java.util.ArrayList;
import java.util.List;

public class Agenda {
    String date;
   List<Agendalocation> agendalocationlist;
    public Agenda(String date) {
        this.date = date;
        agendalocationlist = new ArrayList<Agendalocation>();
    }
    /**
     * Returns the live list, not a copy, so caller edits change this agenda.
     */
    public List<Agendalocation> getAgendalocations() {
        return agendalocationlist;
    }

    public void add(Agendalocation agendalocation){
        this.agendalocationlist.add(agendalocation);
    }

    public String getDate() {
        return date;
    }

}
