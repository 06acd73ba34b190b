/*
 * Lists the user's credit-card and online-loan application records and refreshes them whenever the
 * fragment becomes visible or a RefreshEvent arrives. getUserCard fetches the list, fills the
 * adapter and toggles the empty view; each request is kept in a CompositeDisposable that is
 * cleared with the view. Tapping a record opens DebtDetailsActivity with its id, and the apply
 * button sends the user to MainAppActivity with index 1.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.FraCardAndDeptRecordListBinding;
import com.prinevia.dept.event.RefreshEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 信用卡、网贷进度
 */
public class CardAndDeptRecordListFragment extends Fragment {

    /**
     * Valid from onCreateView until onDestroyView, where it is set to null.
     */
    private FraCardAndDeptRecordListBinding binding;
    // Requests in flight while the view lives; cleared with the view.
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * Takes no arguments; all data comes from the network.
     */
    public static CardAndDeptRecordListFragment newInstance() {
        return new CardAndDeptRecordListFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FraCardAndDeptRecordListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    private DeptRecordAdapter adapter;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers for RefreshEvent. It is unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycle.setLayoutManager(layoutManager);

        adapter = new DeptRecordAdapter(getContext(),false);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(getContext(),DebtDetailsActivity.class);
                // The id is read from the adapter's current data at the tapped position.
                intent.putExtra("id",adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        binding.recycle.setAdapter(adapter);
        // The first fetch runs once the adapter is attached; onResume fetches again while visible.
        getUserCard();
        binding.tvApplyFor.setOnClickListener(listener);

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_apply_for:
                    startMain();
                    break;
                default:
            }
        }
    };

    public void startMain(){
        Intent intent = new Intent(getActivity(),MainAppActivity.class);
        // Index 1 in a new task, unlike the index 2 that the business debt upload sends.
        intent.putExtra("index",1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 获取申请记录
     */
    public void getUserCard(){
        requests.add(HttpModule.getInstance().applyList()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        DeptBean bean = null;
                        // A parse error shows a short toast with the exception text and leaves
                        // bean null, so the method returns without touching the list or the empty
                        // view.
                        try{
                            bean = new Gson().fromJson(baseResponse.getData(),DeptBean.class );
                        } catch (Exception e) {
                            ToastUtils.showShort(e.toString());
                        }

                        if (bean == null) {
                            return;
                        }

                        adapter.setData(bean.getList());
                        // The empty view is decided from the adapter after setData, so a null or
                        // empty list both show it.
                        if(adapter.getData()==null||adapter.getData().size()==0){
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }else{
                            binding.llEmpty.setVisibility(View.GONE);
                        }

                    } else {
                        if (baseResponse.getCode() == 8001) {
                            // Code 8001 opens the login screen from the host activity; other codes
                            // show the server text.
                            PhoneUtil.startLoginActivity(getActivity());
                        } else {
                            Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString())));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment goes from hidden to shown.
        if(!hidden){
            getUserCard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming refreshes only while visible, so a hidden fragment waits for onHiddenChanged
        // instead.
        if(!isHidden()){
            getUserCard();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops late answers and refresh events, then clears the binding when the view goes away.
        requests.clear();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread, so getUserCard starts from the UI thread; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(RefreshEvent event) {
        if(event!=null){
            getUserCard();
        }
    }
}
