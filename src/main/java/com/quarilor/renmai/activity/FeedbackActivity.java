/*
 * Collects feedback text. On submit, text that is empty after trimming gets a prompt; any other
 * text shows a success message and leaves the screen through goBack.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.utils.StringUtils;
import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends MainTopBarBaseActivity {

    private ActivityFeedbackBinding binding;

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("意见建议");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, a message of only spaces counts as empty.
                String content=binding.content.getText().toString().trim();
                if(StringUtils.isEmpty(content)){
                    showMessage("请填写意见建议");
                }else {
                    showMessage("提交成功");
                    goBack();
                }

            }
        });
    }

}
