/*
 * User tab whose click handlers open the login, collection, about, feedback and invitation screens
 * through RouterManager. Logout clears the stored account data and user data first. It then resets
 * the header by hand: the name button goes back to the register/login text and becomes clickable,
 * the avatar is cleared and the logout button is hidden. Nothing in this class sets a logged-in
 * state, so the header keeps its layout defaults until logout changes it.
 */
package com.quarilor.renmai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.BaseFragment;
import com.base.library.router.RouterManager;
import com.quarilor.renmai.R;
import com.quarilor.renmai.activity.AboutActivity;
import com.quarilor.renmai.activity.FeedbackActivity;
import com.quarilor.renmai.activity.InvitationActivity;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MyCollectionActivity;
import com.quarilor.renmai.databinding.FragmentUserBinding;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.UserManager;

public class UserFragment extends BaseFragment {
    private FragmentUserBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }


    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clicks reach this listener only while the button is clickable. Logout turns clickability
        // back on.
        binding.btnName.setOnClickListener(v -> {
            RouterManager.next(mContext, LoginActivity.class);
        });
        binding.llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, MyCollectionActivity.class);
            }
        });
        //关于我们
        binding.llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, AboutActivity.class);
            }
        });
        //意见反馈
        binding.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, FeedbackActivity.class);
            }
        });
        //应用分享
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, InvitationActivity.class);
            }
        });

        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both managers are cleared before the views change, so any screen opened
                // afterwards sees the logged-out state.
                AccountManager.getInstance(mContext).clear();
                UserManager.getInstance(mContext).clear();
                binding.btnName.setText("注册/登录");
                // Without this call the name button could stay unclickable, and the login screen
                // would be unreachable after logout.
                binding.btnName.setClickable(true);
                binding.head.setUserHead("");
                // Hiding the button stops a second logout until something shows it again.
                binding.btnLogout.setVisibility(View.GONE);
            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
