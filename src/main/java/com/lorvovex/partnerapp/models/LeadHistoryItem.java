/*
 * One history entry for a lead, with its comment, status, date and time stored as plain strings.
 */
package com.lorvovex.partnerapp.models;

public class LeadHistoryItem {
    public String comment;
    public String status;
    public String date;
    public String time;
}
