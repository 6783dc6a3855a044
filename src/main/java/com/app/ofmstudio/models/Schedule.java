/*
 * Holds one slot string and whether it is active. isActive starts false unless set through the
 * two-argument constructor or setActive.
 */
package com.app.ofmstudio.models;

public class Schedule {
    String slot;
    boolean isActive = false;

    public Schedule() {
    }

    public Schedule(String slot, boolean isActive) {
        this.slot = slot;
        this.isActive = isActive;
    }

    public String getSlot() {
        return slot;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
}
