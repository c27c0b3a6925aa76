package app.viewmodels.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.u;

public class InboxPageViewModel extends u {

    private int pageCount;

    private final p<String> pageLabel = new p<>();

    public void setPageCount(int pages) {
        this.pageCount = pages;
    }

    public LiveData<String> getPageLabel() {
        return pageLabel;
    }

    public void updatePageLabel(String label, int pageNo) {
        // pageNo is zero-based and shown one-based, so label "Page ", pageNo 2 and pageCount 5
        // give "Page 3/5". Call setPageCount first, or the total shows as 0.
        pageLabel.b(label + (pageNo + 1) + "/" + this.pageCount);
    }
}
