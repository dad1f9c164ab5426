/*
 * Translates text the user types between the codes "zh-cn" and "en" through the Api translate
 * call. The swap button exchanges the from and to codes together with the two labels, which keeps
 * the labels in step with the codes. The translate button trims the input and rejects empty text.
 * A response with status 0 reveals the result area, showing the returned text and the
 * HTML-rendered translation.
 */
package com.quarilor.renmai.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.BaseFragment;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.R;
import com.quarilor.renmai.databinding.FragmentTranslationBinding;
import com.quarilor.renmai.http.Api;

public class TranslationFragment extends BaseFragment {
    private FragmentTranslationBinding binding;

    /**
     * Only the swap listener changes these two fields. Each request reads them at click time.
     */
    private String from = "zh-cn";
    private String to = "en";

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }


    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.change.setOnClickListener(v -> {
            String from1 = from;
            from = to;
            to = from1;
            // The labels are swapped in the same click as the codes, so text1 keeps naming the
            // source language.
            String text1 = binding.text1.getText().toString();
            binding.text1.setText(binding.text2.getText());
            binding.text2.setText(text1);
        });

        binding.btnTranslate.setOnClickListener(v -> {
            String content = binding.text.getText().toString().trim();
            if (StringUtils.isEmpty(content)){
                showMessage("请输入要翻译的内容");
                return;
            }

            Api.getInstance(mContext).translate(from, to, content).subscribe(translateBean -> {
                // A null bean or a non-zero status leaves any earlier result on screen and shows
                // no message.
                if (translateBean != null && translateBean.status == 0) {
                    binding.llResult.setVisibility(View.VISIBLE);
                    binding.resultText.setText(translateBean.result.text);
                    binding.resultTrtranslate.setText(Html.fromHtml(translateBean.result.result));
                }
            }, throwable -> {
                throwable.printStackTrace();
                // Only transport or parsing errors reach this branch. A failed status does not
                // reach it.
                showMessage("翻译失败，请稍后重试");
            });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_translation;
    }
}
