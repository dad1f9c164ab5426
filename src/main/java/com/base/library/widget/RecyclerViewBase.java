/*
 * Combines a vertical RecyclerView, a SmartRefreshLayout and LoadSir status views into one list
 * widget with pull-to-refresh, load-more and empty, loading and no-network states. init inflates
 * multitype_adapter_content and builds the MultiTypeAdapter. It also wires the refresh and
 * load-more gestures to RecyclerViewEventListener and registers the layout with LoadSir, whose
 * retry reaches ReLoadListener. Callers answer onRefreshData or onLoadMoreData by passing results
 * to addItems, which replaces or appends items and then ends the matching indicator. Both gestures
 * start disabled until setEnableRefresh or setEnableLoadMore turns them on.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.base.library.R;
import com.base.library.adapter.MultiTypeAdapter;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.utils.LoadSirUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RecyclerViewBase extends LinearLayout {



    /**
     * Kept apart from the event listener: it fires only when LoadSir reports a reload from a
     * status view.
     */
    public interface ReLoadListener {
        void reLoad();
    }

    /**
     * Positions come straight from the adapter's click callbacks. Only onItemLongClick has a
     * default, an empty body, so implementers must supply the other three.
     */
    public interface RecyclerViewEventListener {

        void onItemClick(int position);

        default void onItemLongClick(int position) {
        }

        /**
         * Called by the load-more gesture. Within this class the indicator stops only through
         * addItems with isLoadMore true, or through finish.
         */
        void onLoadMoreData();

        /**
         * Called by the pull gesture and by autoRefresh. The indicator stops through addItems with
         * isLoadMore false, or through finish.
         */
        void onRefreshData();
    }


    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created once in init and kept for the widget's lifetime; getAdapter hands out this same
     * instance.
     */
    private MultiTypeAdapter adapter;
    private RecyclerViewEventListener eventListener;
    private LoadService loadService;
    private ReLoadListener mListener;
    /**
     * These record the last value given to setEnableRefresh and setEnableLoadMore. Both are false
     * when init applies them, so neither gesture is active at first.
     */
    private boolean pullRefresh = false;
    private boolean loadMore = false;

    public RecyclerViewBase(Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null root drops the root's XML layout params, so addView below supplies
        // MATCH_PARENT in both directions.
        View layout = LayoutInflater.from(context).inflate(R.layout.multitype_adapter_content, null);
        recyclerView = layout.findViewById(R.id.recyclerContext);
        refreshLayout = layout.findViewById(R.id.refreshLayout);
        // 将refresh 添加到UI中
        addView(layout,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        // Must run before setAdapter below, which would otherwise receive a null adapter.
        initAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Zero durations make adds, changes, moves and removes apply at once. The cast below
        // relies on the default animator being a SimpleItemAnimator, which DefaultItemAnimator is.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        // 禁止刷新闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        setEnableLoadMore(loadMore);
        setEnableRefresh(pullRefresh);

        // While a refresh or load-more is running, touches on the list content are disabled.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);

        // Registers with LoadSir's default configuration. The returned service drives every show
        // method and status-text setter, and its reload callback leads to ReLoadListener.
        loadService = LoadSir.getDefault().register(layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                reLoadData();
            }
        });
    }

    /**
     * 无数据提示文本
     */
    public void setNoDataText(String text){
        // The Transport runs against the EmptyCallback's view and needs a TextView with id
        // tv_empty in it.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
            }
        });
    }

    /**
     * 无数据提示图片
     */
    public void setNoDataImg(int res){
        // Needs an ImageView with id img_empty in the EmptyCallback's view; res is a drawable
        // resource id.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(res);
            }
        });
    }

    /**
     * 无网络提示文本
     */
    public void setNoNetText(String text){
        // Needs a TextView with id tv_no_net in the NoNetWorkCallBack view.
        loadService.setCallBack(NoNetWorkCallBack.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_no_net)).setText(text);
            }
        });
    }

    /**
     * 无网络图片
     */
    public void setNoNetImg(int res){
        loadService.setCallBack(NoNetWorkCallBack.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((ImageView) view.findViewById(R.id.img_no_net)).setImageResource(res);
            }
        });
    }

    /**
     * Starts SmartRefreshLayout's refresh and returns whatever it reports; the refresh listener
     * then calls refreshData.
     */
    public boolean autoRefresh(){
        return refreshLayout.autoRefresh();
    }

    /**
     * The null check returns false instead of throwing if the list is absent; the direction sign
     * follows View's contract (negative up, positive down).
     */
    public boolean canScrollVertically(int direction){
        if(recyclerView != null){
            return recyclerView.canScrollVertically(direction);
        }else{
            return false;
        }
    }

    public void scrollToPosition(int position){
        if(recyclerView != null){
            recyclerView.scrollToPosition(position);
        }
    }

    public void setClipToPadding(boolean clipToPadding){
        if(recyclerView != null){
            recyclerView.setClipToPadding(clipToPadding);
        }
    }

    /**
     * 设置RecyclerView是否裁剪超出边界的子View
     */
    public void setClipChildren(boolean clipChildren){
        if(recyclerView != null){
            recyclerView.setClipChildren(clipChildren);
        }
    }

    /**
     * Zeroes the left, right and bottom padding while setting the top.
     */
    public void setPaddingTop(int top){
        if(recyclerView != null){
            recyclerView.setPadding(0,top,0,0);
        }
    }

    /**
     * 设置RecyclerView是否启用嵌套滚动
     */
    public void setNestedScrollingEnabled(boolean enabled){
        if(recyclerView != null){
            recyclerView.setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * Each show method hands its callback class to LoadSirUtil with a delay of 0.
     */
    public void showNoDataView() {
        LoadSirUtil.postCallbackDelayed(loadService, EmptyCallback.class, 0);
    }

    public void showLoadingView(){
        LoadSirUtil.postCallbackDelayed(loadService,LoadingCallback.class,0);
    }

    public void showNoNetWorkView(){
        LoadSirUtil.postCallbackDelayed(loadService,NoNetWorkCallBack.class,0);

    }

    /**
     * Switches LoadSir back to the success state, in which the registered list content is shown.
     */
    public void showSuccess(){
        LoadSirUtil.postSuccessDelayed(loadService,0);
    }

    private void initAdapter() {
        adapter = new MultiTypeAdapter();
        // Clicks are forwarded only while an eventListener is set; otherwise they are dropped.
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (null != eventListener) {
                    eventListener.onItemClick(position);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                if (null != eventListener) {
                    eventListener.onItemLongClick(position);
                }
            }
        });
    }

    /**
     * Example: with 20 items shown, addItems(true, ten) leaves 30 and ends load-more, while
     * addItems(false, ten) leaves 10 and ends refresh. Either way the whole adapter is redrawn
     * with notifyDataSetChanged.
     */
    public void addItems(boolean isLoadMore,List<MultiTypeAdapter.IItem> list){
        if(!isLoadMore){
            adapter.clearItems();
        }
        addDataItems(list);
        if(isLoadMore){
            loadMoreDataOver();
        }else{
            refreshDataOver();
        }
    }

    /**
     * Does exactly what addItems does, with the same arguments.
     */
    public void addNormal(boolean isLoadMore,List<MultiTypeAdapter.IItem> list){
        addItems(isLoadMore,list);
    }

    private void addDataItems(List<MultiTypeAdapter.IItem> list) {
        adapter.addItems(list);
    }

    /**
     * Inserting three items at index 5 notifies positions 5 to 7. Unlike addItems, it leaves the
     * refresh and load-more indicators alone.
     */
    public void addDataItems(int index, List<MultiTypeAdapter.IItem> list) {
        adapter.addItems(index, list);
        adapter.notifyItemRangeInserted(index,list.size());
    }

    public void addItem(int index, MultiTypeAdapter.IItem item) {
        adapter.addItem(item, index);
        adapter.notifyItemRangeInserted(index,1);
    }

    /**
     * Appends by using the adapter's current item count as the insert index.
     */
    public void addItem(MultiTypeAdapter.IItem item) {
        addItem(adapter.getItemCount(), item);
    }

    /**
     * Change animations are off, so the replaced row updates without a flash.
     */
    public void refreshItem(int index, MultiTypeAdapter.IItem item) {
        adapter.setItem(item, index);
        adapter.notifyItemChanged(index);
    }

    /**
     * Items after index move up one position, and RecyclerView is told exactly which row left.
     */
    public void removeItem(int index) {
        adapter.removeItem(index);
        adapter.notifyItemRemoved(index);
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreData() {
        if (null != eventListener) {
            eventListener.onLoadMoreData();
        }
    }

    /**网络失败刷新*/
    private void reLoadData(){
        if(null != mListener){
            mListener.reLoad();
        }
    }

    /**
     * finishLoadMore(true) ends the footer indicator as successful after the new rows are drawn.
     */
    private void loadMoreDataOver() {
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore(true);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        if (null != eventListener) {
            eventListener.onRefreshData();
        }
    }

    private void refreshDataOver() {
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    /**
     * Stops both indicators without touching the adapter, for cases where no items are handed to
     * addItems.
     */
    public void finish(){
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    public void setEnableRefresh(boolean enable) {
        pullRefresh = enable;
        refreshLayout.setEnableRefresh(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        loadMore = enable;
        refreshLayout.setEnableLoadMore(enable);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /**
     * addItemDecoration adds rather than replaces, so each call stacks another decoration.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    /**
     * Replaces any earlier listener; null stops the forwarding of clicks, refresh and load-more.
     */
    public void setEventListener(RecyclerViewEventListener listener) {
        eventListener = listener;
    }

    public void setReLoadListener(ReLoadListener listener){
        mListener = listener;
    }
}
