/*
 * Starts inbox loads through PartnerApi, either by page number or by a next-page string, and keeps
 * the current page index as LiveData for the screen to observe.
 */
package app.viewmodels.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.InboxResponse;

import java.util.List;

public class InboxListViewModel extends ViewModel {

    /**
     * Created lazily by whichever accessor runs first: getCurrentPage seeds it with 0, and
     * setCurrentPage seeds it with the given page.
     */
    private MutableLiveData<Integer> currentPage;

    public LiveData<Resource<InboxResponse>> fetchInboxPage(int pageNo) {
        return PartnerApi.fetchInboxItems(pageNo);
    }

    public void setCurrentPage(int currentPage) {
        if(this.currentPage == null) {
            this.currentPage = new MutableLiveData<>();
        }
        // LiveData.setValue must be called on the main thread.
        this.currentPage.setValue(currentPage);
    }

    public LiveData<Integer> getCurrentPage() {
        if(currentPage == null) {
            currentPage = new MutableLiveData<>();
            currentPage.setValue(0);
        }
        return currentPage;
    }

    public LiveData<Resource<List<InboxResponse.InboxItems>>> fetchInboxItems(String nextPage) {
        return PartnerApi.searchInbox(nextPage);
    }
}
