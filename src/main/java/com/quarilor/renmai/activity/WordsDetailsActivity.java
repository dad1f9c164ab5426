/*
 * Shows a dictionary entry fetched by the autoId intent extra: its name, its description lines and
 * a sound that plays on tap. The entry counts as collected when Realm holds a WordInfoBean with
 * the same autoId. The collect button toggles that by inserting or deleting the loaded entity. The
 * MediaPlayer is created before the request, prepared asynchronously from the returned sound
 * address and released in onDestroy. The prepared and entity fields keep the sound and collect
 * buttons inactive until their data exists.
 */
package com.quarilor.renmai.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.TextQuery;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.databinding.ActivityWordsDetailsBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;

import io.realm.RealmResults;

import java.io.IOException;

/**
 * 词典详情
 */
public class WordsDetailsActivity extends MainTopBarBaseActivity {
    private ActivityWordsDetailsBinding binding;
    private WordInfoBean entity;
    private MediaPlayer mediaPlayer;
    /**
     * Mirrors whether the entry is stored in Realm. It is set from the query in onNext and flipped
     * by each collect tap.
     */
    private boolean isCollection;
    /** Set once the sound is prepared; taps before that start nothing. */
    private boolean prepared;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("释义");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        mediaPlayer = new MediaPlayer();
        // Preparation finishes asynchronously, so this listener is the only place the flag becomes
        // true.
        mediaPlayer.setOnPreparedListener(mp -> prepared = true);
        TextQuery query = new TextQuery();
        query.autoId = getIntentInt("autoId");
        Api.getInstance(mContext).subInfo(query)
                .subscribe(new FilterSubscriber<WordInfoBean>(mContext) {
                    @Override
                    public void onNext(WordInfoBean bean) {
                        if (bean != null) {
                            // An IOException from the sound address is only printed; the text and
                            // collect state are still filled in.
                            try {
                                mediaPlayer.setDataSource(bean.sound);
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Stored before the collect button can act on it; until then that
                            // button returns early.
                            entity = bean;
                            binding.text.setText(bean.name);
                            // Each description line is followed by a newline. For example, ["a",
                            // "b"] becomes "a\nb\n".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String str : bean.desc) {
                                stringBuffer.append(str);
                                stringBuffer.append("\n");
                            }
                            binding.desc.setText(stringBuffer.toString());
                            // Any stored row with this autoId marks the entry as collected.
                            RealmResults<WordInfoBean> results = realm.where(WordInfoBean.class)
                                    .equalTo("autoId", bean.autoId)
                                    .findAll();
                            if (results != null && results.size() > 0) {
                                isCollection = true;
                                binding.collection.setImageResource(R.mipmap.ic_collect_selected);
                            } else {
                                isCollection = false;
                                binding.collection.setImageResource(R.mipmap.ic_collect_normal);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMessage(error);
                    }
                });
        binding.sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prepared) {
                    mediaPlayer.start();
                }
            }
        });
        binding.collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载时不处理收藏
                if (entity == null) {
                    return;
                }
                // Un-collecting deletes every stored row with this autoId. Collecting inserts or
                // updates the fetched entity, so repeated taps keep one row per autoId.
                if (isCollection) {
                    isCollection = false;
                    binding.collection.setImageResource(R.mipmap.ic_collect_normal);
                    realm.deleteByField(WordInfoBean.class, "autoId", entity.autoId);
                } else {
                    realm.insertOrUpdate(entity);
                    isCollection = true;
                    binding.collection.setImageResource(R.mipmap.ic_collect_selected);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the page closes, then drops the reference.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_words_details;
    }
}
