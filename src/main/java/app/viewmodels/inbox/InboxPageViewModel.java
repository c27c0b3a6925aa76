/*
 * Holds the inbox page label as LiveData for the screen to observe.
 */
package app.viewmodels.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InboxPageViewModel extends ViewModel {

    private int pageCount;

    private final MutableLiveData<String> pageLabel = new MutableLiveData<>();

    public void setPageCount(int pages) {
        this.pageCount = pages;
    }

    public LiveData<String> getPageLabel() {
        return pageLabel;
    }

    /**
     * Turns a zero-based page number into a one-based label: "Page ", 2 and a page count of 5 give
     * "Page 3/5". setPageCount must be called first, or the total reads 0.
     */
    public void updatePageLabel(String label, int pageNo) {
        pageLabel.setValue(label + (pageNo + 1) + "/" + this.pageCount);
    }
}
