/*
 * Shows the words saved in the local Realm database as a divided list and opens
 * WordsDetailsActivity for a tapped word. The list is rebuilt in every onResume rather than once,
 * so changes made on other screens appear when the user returns.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.base.library.adapter.MultiTypeAdapter;
import com.base.library.router.RouterManager;
import com.base.library.widget.RecycleViewDivider;
import com.base.library.widget.RecyclerViewBase;
import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.databinding.ActivityMyCollectionBinding;
import com.quarilor.renmai.item.WordsItem;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends MainTopBarBaseActivity {

    private ActivityMyCollectionBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("我的收藏");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // Divider lines are also drawn above the first row and below the last.
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext).color(ContextCompat.getColor(mContext, R.color.light_gray)).thickness(1).firstLineVisible(true).lastLineVisible(true).create();
        binding.rv.setItemDecoration(divider);
        // The whole collection is loaded at once, so pull-to-refresh and load-more are off and
        // their callbacks stay empty.
        binding.rv.setEnableRefresh(false);
        binding.rv.setEnableLoadMore(false);
        binding.rv.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onRefreshData() {

            }

            @Override
            public void onLoadMoreData() {

            }

            @Override
            public void onItemClick(int position) {
                MultiTypeAdapter.IItem item = binding.rv.getAdapter().getItem(position);
                if (item instanceof WordsItem) {
                    Bundle bundle = new Bundle();
                    // Only the word's autoId goes to the details screen, not the word itself.
                    bundle.putInt("autoId", ((WordsItem) item).data.autoId);
                    RouterManager.next(mContext, WordsDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // findAll returns every stored WordInfoBean without a filter; an empty result shows the
        // no-data view instead of a list.
        RealmResults<WordInfoBean> results = realm.where(WordInfoBean.class).findAll();
        if (results != null && results.size() > 0) {
            List<MultiTypeAdapter.IItem> items = new ArrayList<>();
            for (WordInfoBean realmObject : results) {
                // copyFromRealm gives detached copies, so the items do not depend on the live
                // query result.
                items.add(new WordsItem(realm.copyFromRealm(realmObject)));
            }
            binding.rv.addNormal(false, items);
        } else {
            binding.rv.showNoDataView();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_collection;
    }

}
