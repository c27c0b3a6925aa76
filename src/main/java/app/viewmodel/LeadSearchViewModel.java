/*
 * Holds the search screen's status filter and query, and acts as SearchView's text listener. Each
 * typed change is pushed into an internal MutableLiveData. fetchLeads requests a page of leads
 * starting at the given offset.
 */
package app.viewmodel;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadSearchViewModel extends ViewModel implements SearchView.OnQueryTextListener {

    private String statusFilter;

    private String query;

    private androidx.lifecycle.MutableLiveData<String> queryLiveData = new androidx.lifecycle.MutableLiveData<>();

    public LiveData<Resource<LeadsList>> fetchLeads(int start) {
        return PartnerApi.fetchLeads(false, start);
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // setValue must run on the main thread, which is where SearchView delivers text callbacks.
        queryLiveData.setValue(query);
        return true;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning true tells SearchView the submit was handled, so it takes no default action.
        return true;
    }
}
