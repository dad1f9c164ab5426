/*
 * Searches words on the server as the user types, lists the matches in pages of 20 and opens
 * WordsDetailsActivity for a tapped result. Each text change resets page to 1 and replaces the
 * list, while scrolling to the end raises page and appends. The key and page fields hold the
 * current query and are read by search. Its callbacks drop answers for outdated text and undo the
 * page increase after a failed load-more.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.base.library.adapter.MultiTypeAdapter;
import com.base.library.router.RouterManager;
import com.base.library.utils.StringUtils;
import com.base.library.widget.RecycleViewDivider;
import com.base.library.widget.RecyclerViewBase;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.TextQuery;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.bean.WordsList;
import com.quarilor.renmai.databinding.ActivitySearchBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.item.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MainBaseActivity {

    private ActivitySearchBinding binding;

    /**
     * Latest trimmed, non-empty search text; search compares against it to discard stale answers.
     */
    private String key;

    /**
     * 1-based page number of the next request, reset to 1 for every new text.
     */
    private int page = 1;

    private int pageSize = 20;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext).color(ContextCompat.getColor(mContext, R.color.light_gray)).thickness(1).firstLineVisible(true).lastLineVisible(true).create();
        binding.rv.setItemDecoration(divider);
        // Only load-more is used, and search turns it on or off after each answer.
        binding.rv.setEnableRefresh(false);
        binding.rv.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onRefreshData() {
                page = 1;
                search(false, key);
            }

            @Override
            public void onLoadMoreData() {
                // page is raised before the call because search reads the field, not an argument;
                // a failed load-more ends its indicator and lowers it again.
                page++;
                search(true, key);
            }

            @Override
            public void onItemClick(int position) {
                MultiTypeAdapter.IItem item = binding.rv.getAdapter().getItem(position);
                if (item instanceof SearchItem) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("autoId", ((SearchItem) item).data.autoId);
                    RouterManager.next(mContext, WordsDetailsActivity.class, bundle);
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text sends no request, so the previous results stay on
                // screen.
                if (s != null && !StringUtils.isEmpty(s.toString().trim())) {
                    key = s.toString().trim();
                    page = 1;
                    search(false, key);
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Builds the query from the key argument and the page and pageSize fields. isLoadMore decides
     * whether the results are appended or replace the list.
     */
    private void search(boolean isLoadMore, String key) {
        TextQuery query = new TextQuery();
        query.keyWord = key;
        query.page = page;
        query.pageSize = pageSize;
        Api.getInstance(mContext).searchSub(query).subscribe(new FilterSubscriber<WordsList>(mContext) {
            @Override
            public void onNext(WordsList wordsList) {
                // An answer for an earlier text is dropped once the user has typed another.
                if (!key.equals(SearchActivity.this.key)) {
                    return;
                }
                if (!StringUtils.isListEmpty(wordsList.list)) {
                    binding.rv.showSuccess();
                    List<MultiTypeAdapter.IItem> items = new ArrayList<>();
                    for (WordInfoBean words : wordsList.list) {
                        items.add(new SearchItem(words));
                    }
                    binding.rv.addNormal(isLoadMore, items);
                    // Load-more stays on only after a full page: 20 results may mean more exist,
                    // while 13 mean the end was reached.
                    binding.rv.setEnableLoadMore(wordsList.list.size() == pageSize);
                } else {
                    // No (more) matches: load-more ends, and a new text clears the earlier results.
                    binding.rv.addNormal(isLoadMore, new ArrayList<>());
                    binding.rv.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Ends whatever loading indicator the list is showing.
                binding.rv.finish();
                if (isLoadMore) {
                    // Undoes the increase from onLoadMoreData so a retry asks for the same page.
                    // For example, if page 3 fails, page goes back to 2 and the next load-more
                    // requests 3 again.
                    page--;
                }
                showMessage(error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
