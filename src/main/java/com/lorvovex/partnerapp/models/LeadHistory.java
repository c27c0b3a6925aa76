/*
 * Holds the list of history entries for a lead, plus a flag marking its assigned type.
 */
package com.lorvovex.partnerapp.models;

import java.util.ArrayList;
import java.util.List;

public class LeadHistory {

    public List<LeadHistoryItem> itemList = new ArrayList<>();
    public boolean isAssignedType;
}
