/*
 * Builds small non-cancelable tip dialogs showing a Lottie animation chosen by icon type, with
 * optional text underneath. The Builder collects the type and text, create inflates the matching
 * layout, and an animator listener dismisses the dialog when a success or fail animation ends,
 * first telling the single static AnimationListener. Width is set to wrap content when the dialog
 * is first created.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.R;
import com.base.library.utils.StringUtils;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TipDialog extends Dialog {

    public static class Builder {

        /**
         * 一些常量
         */
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        /* 图标改变：动画
         * 0 nothing
         * 1 loading
         * 2 success
         * 3 fail
         * 4 infomessage
         */

        private Context mContext;

        /**
         * 一些配置
         */
        private String mTipWord;                                             // 提示的文字
        /**
         * Read again inside the animator listener when an animation ends, so changing it on the
         * builder after create changes which end branch runs.
         */
        private int mCurrentIconType = ICON_TYPE_NOTHING;                          // 当前的icontype,回调的时候类型

        @IntDef({ICON_TYPE_NOTHING, ICON_TYPE_LOADING, ICON_TYPE_SUCCESS, ICON_TYPE_FAIL, ICON_TYPE_INFO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface IconType {
        }

        public Builder setIconType(@IconType int iconType) {
            mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public Builder(Context context) {
            mContext = context;
        }

        public TipDialog create() {
            // The dialog is made first so the animator listener below can dismiss it.
            final TipDialog dialog = new TipDialog(mContext);
            View rootView = null;
            switch (mCurrentIconType) {
                case ICON_TYPE_NOTHING:
                    // No icon: the tip text alone.
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_info, null);
                    break;
                case ICON_TYPE_LOADING:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_loading, null);
                    LottieAnimationView lav = rootView.findViewById(R.id.animation_view);
                    AssetManager am = mContext.getAssets();
                    try {
                        // The asset stream is loaded under the cache key lottie_loading; if
                        // opening it fails, the stack trace is printed and the dialog is still
                        // built with whatever the layout already holds.
                        lav.setAnimation(am.open("lottie_loading.json"),"lottie_loading");
                        // Scales the view threefold on both axes and stretches the frames to fill
                        // it.
                        lav.setScaleX(3);
                        lav.setScaleY(3);
                        lav.setScaleType(ImageView.ScaleType.FIT_XY);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case ICON_TYPE_SUCCESS:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_right, null);
                    break;
                case ICON_TYPE_FAIL:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_wrong, null);
                    break;
                case ICON_TYPE_INFO:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_info, null);
                    break;
                default:
                    break;
            }

            // Every layout inflated above must contain animation_view, since it is used without a
            // null check.
            LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Success and fail animations end by notifying the listener, if any, and then
                    // closing the dialog; loading and info dialogs stay open until dismissed by
                    // code.
                    switch (mCurrentIconType){
                        case ICON_TYPE_LOADING:
                            break;
                        case ICON_TYPE_SUCCESS:{
                            if(animationListener!=null)
                                animationListener.onSuccessEnd();
                            dialog.dismiss();
                        }
                        break;
                        case ICON_TYPE_FAIL:{
                            if(animationListener!=null)
                                animationListener.onFailEnd();
                            dialog.dismiss();
                        }
                        break;
                        case ICON_TYPE_INFO:
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            TextView tipTextView = rootView.findViewById(R.id.tv_tips);

            // tv_tips is optional in a layout; when present, the text view is hidden for an empty
            // tip word so only the animation shows.
            if (tipTextView != null) {
                tipTextView.setText(mTipWord);
                tipTextView.setVisibility(StringUtils.isEmpty(mTipWord) ? View.GONE : View.VISIBLE);
            }

            dialog.setContentView(rootView);
            return dialog;
        }
    }

    public TipDialog(Context context) {
        this(context,R.style.centerDialog);
        this.context = context;
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
        // Neither an outside touch nor the back key closes the dialog, so it ends only through
        // dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, once the window exists, so the width change is applied
        // then.
        initDialogWidth();
    }

    private void initDialogWidth() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
            dialogParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(dialogParams);
        }
    }

    private Context context;

    /**
     * Static, so setAnimationListener on any TipDialog replaces the listener every TipDialog uses
     * at animation end.
     */
    private static AnimationListener animationListener;


    public interface AnimationListener {
        /**
         * success animation end
         */
        void onSuccessEnd();

        /**
         * fail animation end
         */
        void onFailEnd();
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

}
