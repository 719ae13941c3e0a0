/*
 * Holds one agenda location: an id, an address and its agenda items in add order. The address is
 * fixed at construction, while the id can be reset.
 */
package com.lt.appmedia.models;

import java.util.ArrayList;
import java.util.List;

public class Agendalocation
{
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private List<AgendaItem> agendaitemlist = new ArrayList<AgendaItem>();
    private String address;
    private String id;
    public Agendalocation(String id,String address)
    {
        this.address =address;
        this.id = id;
    }
    /**
     * Returns the live item list, not a copy.
     */
    public List<AgendaItem> getAgendaitems()
    {
        return agendaitemlist;
    }
    public void add(AgendaItem agendaitem)
    {
        agendaitemlist.add(agendaitem);
    }
    public String getAddress() {
        return address;
    }
}
