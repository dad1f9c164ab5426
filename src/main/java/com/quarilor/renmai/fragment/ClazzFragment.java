/*
 * Loads the category list from the API once, during initData, and shows each category as a
 * ClazzItem in the binding's list view. A non-empty response makes the list show success and adds
 * every item with one shared FlexboxLayout.LayoutParams. That size makes each item a square a
 * quarter of the screen width, after 60dp is removed. An empty or null list shows the no-data view
 * only if the adapter holds nothing yet. Errors go through the parent handler and are then shown
 * as a message.
 */
package com.quarilor.renmai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.BaseFragment;
import com.base.library.adapter.MultiTypeAdapter;
import com.base.library.utils.DensityUtil;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.ClazzBean;
import com.quarilor.renmai.databinding.FragmentClazzBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.item.ClazzItem;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ClazzFragment extends BaseFragment {
    /**
     * Assigned in initView and read inside the subscriber callbacks, so initView must run before
     * the response arrives.
     */
    private FragmentClazzBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }


    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 查询分类
        Api.getInstance(mContext).subList()
                .subscribe(new FilterSubscriber<List<ClazzBean>>(mContext) {
                    @Override
                    public void onNext(List<ClazzBean> data) {
                        if (!StringUtils.isListEmpty(data)) {
                            binding.rv.showSuccess();
                            List<MultiTypeAdapter.IItem> items = new ArrayList<>();
                            // Worked example: a 1080px screen at density 3 loses 180px for 60dp,
                            // giving (1080 - 180) / 4 = 225px per side. Integer division drops any
                            // remainder.
                            int screenWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(60)) / 4;
                            // Every item gets this same params instance, so all tiles share one
                            // size.
                            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(screenWidth, screenWidth);
                            for (ClazzBean clazz : data) {
                                items.add(new ClazzItem(clazz, layoutParams));
                            }
                            binding.rv.addNormal(false, items);
                        } else {
                            // Items already shown stay visible when a later response comes back
                            // empty.
                            if (binding.rv.getAdapter().getItemCount() <= 0) {
                                binding.rv.showNoDataView();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMessage(error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clazz;
    }
}
