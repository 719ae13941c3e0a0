/*
 * Holds only a description, which has a setter and no getter.
 */
package com.lt.appmedia.models;

/**
 * The about text of an event.
 */
public class About {
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }
}
