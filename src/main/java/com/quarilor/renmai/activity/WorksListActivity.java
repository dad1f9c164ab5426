/*
 * Shows a paged list of word entries for the class id passed in the intent extra "classId", and
 * opens a detail screen for a tapped entry. initContentData requests the first page and sets up
 * the list view. Each load-more raises the shared page counter and calls loadData. The response
 * callback then appends the items, turns load-more off once a short or empty page arrives, and
 * steps the page back if the request fails.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.base.library.adapter.MultiTypeAdapter;
import com.base.library.router.RouterManager;
import com.base.library.utils.StringUtils;
import com.base.library.widget.RecycleViewDivider;
import com.base.library.widget.RecyclerViewBase;
import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.TextQuery;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.bean.WordsList;
import com.quarilor.renmai.databinding.ActivityWordsListBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.item.WordsItem;

import java.util.ArrayList;
import java.util.List;

public class WorksListActivity extends MainTopBarBaseActivity {
    private ActivityWordsListBinding binding;
    /**
     * Page number, starting at 1, sent with each request and shared by the list listener and the
     * response callbacks.
     */
    private int page = 1;
    /**
     * Items asked for per request; a response with exactly this many items keeps load-more on.
     */
    private int pageSize = 20;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("词汇列表");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        loadData(false);
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.light_gray))
                .thickness(1)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.rv.setItemDecoration(divider);
        binding.rv.setEnableRefresh(false);
        binding.rv.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onLoadMoreData() {
                // The page number is bumped before the request, so the request asks for the next
                // page; a failed request ends the indicator and lowers it again.
                page++;
                loadData(true);
            }

            @Override
            public void onRefreshData() {
                // Resets paging to the first page, and the request goes out as a non-load-more
                // one.
                page = 1;
                loadData(false);
            }

            @Override
            public void onItemClick(int position) {
                MultiTypeAdapter.IItem iItem = binding.rv.getAdapter().getItem(position);
                // Only WordsItem entries open details, and the detail screen gets the word's
                // autoId under the key "autoId".
                if (iItem instanceof WordsItem) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("autoId", ((WordsItem) iItem).data.autoId);
                    RouterManager.next(mContext, WordsDetailsActivity.class, bundle);
                }
            }
        });
    }

    private void loadData(boolean isLoadMore) {
        TextQuery req = new TextQuery();
        req.page = page;
        req.pageSize = pageSize;
        // The class filter is read from the intent on every request, and type keeps its default of
        // 2.
        req.classId = getIntentString("classId");
        Api.getInstance(mContext).subInfoList(req)
                .subscribe(new FilterSubscriber<WordsList>(mContext) {
                    @Override
                    public void onNext(WordsList data) {
                        // A null body is ignored and leaves the view as it was.
                        if (data != null) {
                            if (!StringUtils.isListEmpty(data.list)) {
                                binding.rv.showSuccess();
                                List<MultiTypeAdapter.IItem> iItems = new ArrayList<>();
                                for (WordInfoBean info : data.list) {
                                    iItems.add(new WordsItem(info));
                                }
                                // isLoadMore tells addNormal whether these items follow earlier
                                // pages.
                                binding.rv.addNormal(isLoadMore, iItems);
                                // Example: with pageSize 20, a page of 20 items keeps load-more
                                // on, while a page of 13 items is taken as the last and turns it
                                // off.
                                binding.rv.setEnableLoadMore(data.list.size() == pageSize);
                            } else {
                                // An empty page ends the loading state and load-more.
                                binding.rv.finish();
                                binding.rv.setEnableLoadMore(false);
                                // The no-data view appears when the list holds nothing at all, and
                                // for any empty first-page response even if items remain.
                                if (binding.rv.getAdapter().getItemCount() <= 0) {
                                    binding.rv.showNoDataView();
                                }
                                if (!isLoadMore) {
                                    binding.rv.showNoDataView();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.rv.finish();
                        if (isLoadMore) {
                            page--;
                        }
                        showMessage(error);
                    }
                });
    }


    @Override
    public int getContentView() {
        return R.layout.activity_words_list;
    }
}
