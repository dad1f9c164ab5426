/*
 * Home tab that only wires navigation. The search bar opens SearchActivity, and the more view asks
 * the hosting MainActivity to switch to its category view. Nine textbook views share this
 * fragment's onClick. That handler reads the clicked view's tag as a class id and opens
 * WorksListActivity with it in a "classId" extra.
 */
package com.quarilor.renmai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.BaseFragment;
import com.base.library.router.RouterManager;
import com.quarilor.renmai.R;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.SearchActivity;
import com.quarilor.renmai.activity.WorksListActivity;
import com.quarilor.renmai.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private FragmentHomeBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }


    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Integer> banner = new ArrayList<>();
        banner.add(R.mipmap.ic_main_banner1);
        banner.add(R.mipmap.ic_main_banner2);
        banner.add(R.mipmap.ic_main_banner3);

        binding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.next(mContext, SearchActivity.class);
            }
        });

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached. The cast assumes the
                // host is MainActivity and would throw ClassCastException under any other host.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showClazz();
                }

            }
        });
        // Each textbook view needs a tag set in the layout, because onClick reads that tag as the
        // class id.
        binding.textbook1.setOnClickListener(this);
        binding.textbook2.setOnClickListener(this);
        binding.textbook3.setOnClickListener(this);
        binding.textbook4.setOnClickListener(this);
        binding.textbook5.setOnClickListener(this);
        binding.textbook6.setOnClickListener(this);
        binding.textbook7.setOnClickListener(this);
        binding.textbook8.setOnClickListener(this);
        binding.textbook9.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        // A view without a tag has a null tag, so toString here would throw NullPointerException.
        // The tag string is passed on unchanged as the class id.
        bundle.putString("classId", v.getTag().toString());
        RouterManager.next(mContext, WorksListActivity.class, bundle);

    }
}
