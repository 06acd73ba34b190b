/*
 * Shows the user's debt records in a vertical RecyclerView, fed by the same userAdjustList request
 * as the list screen. It loads once when the view is created and again on every RefreshEvent
 * posted to the default EventBus. Tapping a row serializes that item with Gson and opens
 * FolkDebtDetailActivity with it, and the apply button opens MainAppActivity with index 1. The
 * EventBus registration, the request set and the binding all last from onViewCreated to
 * onDestroyView.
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
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.FraFolkDeptRecordListBinding;
import com.prinevia.dept.event.RefreshEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

public class FolkDeptRecordListFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; callbacks reach it only while the view
     * exists.
     */
    private FraFolkDeptRecordListBinding binding;
    // Requests in flight while the view lives; cleared with the view.
    private final CompositeDisposable requests = new CompositeDisposable();

    public static FolkDeptRecordListFragment newInstance() {
        return new FolkDeptRecordListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FraFolkDeptRecordListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Created in onViewCreated before the first request, so getUserCard always has an adapter to
     * fill.
     */
    private DeptRecordAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recycle.setLayoutManager(manager);
        adapter = new DeptRecordAdapter(getContext(), true);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(getContext(), FolkDebtDetailActivity.class);
                // The whole item goes across as a JSON string under the key data; position is the
                // adapter index of the tapped row.
                intent.putExtra("data", new Gson().toJson(adapter.getItem(position)));
                startActivity(intent);
            }
        });
        binding.recycle.setAdapter(adapter);
        // The first load happens here rather than in onResume, so coming back to this screen does
        // not reload; only a RefreshEvent does.
        getUserCard();

        binding.tvApplyFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMain();
            }
        });
    }

    public void startMain() {
        Intent intent = new Intent(getActivity(), MainAppActivity.class);
        intent.putExtra("index", 1);
        // index 1 is sent as an int extra; the flag starts MainAppActivity in a new task unless a
        // task with its affinity already exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * On 200 the reply is parsed into DeptBean, and a null or empty list shows the empty layout.
     * Code 8001 opens login, any other code toasts getData(), and errors are only logged. A parse
     * failure toasts the exception and leaves the rows as they were.
     */
    public void getUserCard() {
        requests.add(HttpModule.getInstance()
                .userAdjustList()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        DeptBean bean = null;
                        try {
                            Gson gson = new Gson();
                            bean = gson.fromJson(baseResponse.getData(), DeptBean.class);
                        } catch (Exception e) {
                            ToastUtils.showShort(e.toString());
                        }
                        if (bean == null) return;
                        adapter.setData(bean.getList());
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.llEmpty.setVisibility(View.GONE);
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(getActivity());
                    } else {
                        Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing first drops any pending reply, so no callback reaches the binding after it is
        // nulled below.
        requests.clear();
        // This pairs with the register in onViewCreated, so a recreated view can register again
        // without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread, so getUserCard and its view updates run there; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(RefreshEvent event) {
        if (event != null) {
            getUserCard();
        }
    }
}
