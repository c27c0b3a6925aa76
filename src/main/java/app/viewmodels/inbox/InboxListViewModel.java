package app.viewmodels.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.u;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.InboxResponse;

import java.util.List;

public class InboxListViewModel extends u {

    private p<Integer> currentPage;

    public LiveData<Resource<InboxResponse>> fetchInboxPage(int pageNo) {
        return PartnerApi.fetchInboxItems(pageNo);
    }

    /**
     * The holder is created lazily, so a set before any get still works.
     */
    public void setCurrentPage(int currentPage) {
        if(this.currentPage == null) {
            this.currentPage = new p<>();
        }
        this.currentPage.b(currentPage);
    }

    /**
     * A first read with nothing set yields page 0; later calls return the same instance.
     */
    public LiveData<Integer> getCurrentPage() {
        if(currentPage == null) {
            currentPage = new p<>();
            currentPage.b(0);
        }
        return currentPage;
    }

    /**
     * nextPage is passed through as a string, unlike the numeric page in fetchInboxPage.
     */
    public LiveData<Resource<List<InboxResponse.InboxItems>>> fetchInboxItems(String nextPage) {
        return PartnerApi.searchInbox(nextPage);
    }
}
