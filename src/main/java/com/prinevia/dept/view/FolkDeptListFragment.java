/*
 * Shows the user's debt plans as an expandable list: each group is one plan and its children are
 * that plan's pay orders, reloaded from userAdjustList on every onResume. Child taps and detail
 * clicks open PlanDetailActivity with the pay order id, and the group detail click opens
 * PlanGroupDetailActivity. Signing first checks the stored realNameStatus flag. When the flag is
 * false, an input dialog collects a name and ID card and setRealName posts them before startDetail
 * runs; otherwise startDetail runs at once. Paying stores the pay order id in programId and opens
 * the pay dialog, and the next reload uses that field in showPaySuccess.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.DeptExpandAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.FragmentDeptListBinding;
import com.prinevia.dept.dialog.InputDialog;
import com.prinevia.dept.dialog.PayDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PayHelper;
import com.prinevia.dept.util.PhoneUtil;

import io.reactivex.disposables.CompositeDisposable;

public class FolkDeptListFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only between those two
     * calls.
     */
    private FragmentDeptListBinding binding;
    // Requests in flight while the view lives; cleared with the view.
    private final CompositeDisposable requests = new CompositeDisposable();

    public static FolkDeptListFragment newInstance() {
        return new FolkDeptListFragment();
    }

    /**
     * Created in onViewCreated and read by the network callbacks, which therefore must not run
     * before the view exists.
     */
    private DeptExpandAdapter expandAdapter;

    /**
     * Created with the fragment and reused by every pay dialog this fragment opens.
     */
    private PayHelper mPayHelper = new PayHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeptListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty; getUserProgram fills it from onResume, which runs after this
        // method.
        expandAdapter = new DeptExpandAdapter(getActivity());
        binding.list.setAdapter(expandAdapter);
        binding.list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(getContext(), PlanDetailActivity.class);
                // Finds the pay order by group index and then child index in the adapter's current
                // data, and passes its id as a string under the key programId.
                intent.putExtra("programId", String.valueOf(expandAdapter.getData().get(groupPosition).getPayOrders().get(childPosition).getId()));
                startActivity(intent);
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });

        // Group header taps arrive through the adapter, so this listener toggles the group itself:
        // an expanded group at position 2 collapses, and a collapsed one expands with animation.
        expandAdapter.setOnExpandItemClickListener(new DeptExpandAdapter.OnExpandItemClickListener() {
            @Override
            public void onExpandItemClick(int position) {
                if (binding.list.isGroupExpanded(position)) {
                    binding.list.collapseGroup(position);
                } else {
                    binding.list.expandGroup(position, true);
                }
            }

            @Override
            public void onGroupDetailItemClick(int position, int debtId) {
                Intent intent = new Intent(getContext(), PlanGroupDetailActivity.class);
                intent.putExtra("id", String.valueOf(debtId));
                startActivity(intent);
            }

            @Override
            public void onSignItemClick(int position, int debtId) {
                // realNameStatus reads false when it was never saved, so the first sign tap shows
                // the input dialog; setRealName stores true on success, so later taps skip the
                // dialog.
                if (!SPUtils.getInstance().getBoolean("realNameStatus", false)) {
                    showEditDialog(debtId);
                } else {
                    startDetail(debtId);
                }
            }

            @Override
            public void onPayItemClick(int position, int childPosition) {
                // The id is kept in the field as well as passed on, so showPaySuccess can match it
                // after onResume reloads the list.
                programId = String.valueOf(expandAdapter.getData().get(position).getPayOrders().get(childPosition).getId());
                showDialog(programId);
            }

            @Override
            public void onDetailItemClick(int position, int childPosition) {
                Intent intent = new Intent(getContext(), PlanDetailActivity.class);
                intent.putExtra("programId", String.valueOf(expandAdapter.getData().get(position).getPayOrders().get(childPosition).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Confirm hands the entered name, the ID card and the debt id to setRealName; cancel only runs
     * the interface's default behavior.
     */
    public void showEditDialog(int debtId) {
        new InputDialog.Builder(getActivity())
                .setTitle("签约提示")//标题
                .setConfirm(getString(R.string.common_confirm))//确定按钮文本
                .setCancel(getString(R.string.common_cancel))//取消按钮文本
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String realname, String idCard) {
                        setRealName(realname, idCard, debtId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        InputDialog.OnListener.super.onCancel(dialog);
                    }

                }).show();
    }

    /**
     * The request takes idCard before realname, the reverse of this method's parameter order.
     */
    public void setRealName(String realname, String idCard, int debtId) {
        requests.add(HttpModule.getInstance()
                .setRealName(idCard, realname)
                .subscribe(baseResponse -> {
                    // On 200 the flag is saved before navigating, because startDetail finishes the
                    // host activity. On 8001 the user is sent to login. Any other code shows
                    // getData() as the toast text. Network errors are only logged. A reply after
                    // the view is gone is dropped.
                    if (baseResponse.getCode() == 200) {
                        SPUtils.getInstance().put("realNameStatus", true);
                        startDetail(debtId);
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(getActivity());
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }));
    }

    /**
     * Passes the debt id as a string under the key deptId and then finishes the host activity, so
     * the host is no longer on the back stack when ContentDetailActivity closes.
     */
    public void startDetail(int debtId) {
        Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
        intent.putExtra("deptId", String.valueOf(debtId));
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, and the answers still on their way are dropped.
        requests.clear();
        binding = null;
    }

    /**
     * Id of the last pay order sent to the pay dialog, as a string; null until a pay click, and
     * null again once the success screen opens.
     */
    private String programId;

    /**
     * Reloads on every resume, including the return from any screen this fragment started, so a
     * completed payment is seen on the way back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserProgram();
    }

    /**
     * The reply codes are handled as in setRealName. On 200 the data string is parsed into
     * DeptBean, and a parse failure toasts the exception text and leaves the list unchanged.
     */
    public void getUserProgram() {
        requests.add(HttpModule.getInstance()
                .userAdjustList()
                .subscribe(baseResponse -> {
                    int code = baseResponse.getCode();
                    if (code == 200) {
                        DeptBean bean = null;
                        try {
                            bean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                        } catch (Exception e) {
                            ToastUtils.showShort(e.toString());
                        }
                        // A null bean covers a thrown parse as well as data that Gson turns into
                        // null.
                        if (bean == null) return;
                        expandAdapter.setData(bean.getList());
                        // A null or empty list shows the empty layout; only a non-empty list goes
                        // on to check for a finished payment.
                        if (expandAdapter.getData() == null || expandAdapter.getData().size() == 0) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.llEmpty.setVisibility(View.GONE);
                            showPaySuccess();
                        }
                    } else if (code == 8001) {
                        PhoneUtil.startLoginActivity(getActivity());
                    } else {
                        Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }));
    }

    /**
     * Opens the pay success screen once the pay order kept in programId comes back paid.
     */
    private void showPaySuccess() {
        // Scans every child of every group. With programId "17", an order whose id is 17 and whose
        // status is 1 matches: the field is cleared so later reloads do not reopen the screen, and
        // PaySuccessActivity starts.
        for (DeptBean.ListDTO dto : expandAdapter.getData()) {
            for (DeptBean.PayOrders order : dto.getPayOrders()) {
                if (String.valueOf(order.getId()).equals(programId) && order.getStatus() == 1) {
                    programId = null;
                    Intent intent = new Intent(getContext(), PaySuccessActivity.class);
                    // Unlike the other screens, this extra is the value returned by getId rather
                    // than its String.valueOf form.
                    intent.putExtra("programId", order.getId());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Opens a bottom dialog with two choices, and each one hands the activity and the pay order id
     * to the matching PayHelper method.
     */
    public void showDialog(String id) {
        new PayDialog.Builder(getActivity())
                .setListener(new PayDialog.OnListener() {
                    @Override
                    public void onSelectWx() {
                        if (mPayHelper != null) {
                            mPayHelper.setHuiJuWxPay(getActivity(), id);
                        }
                    }

                    @Override
                    public void onSelectAlipay() {
                        if (mPayHelper != null) {
                            mPayHelper.setHuiJuAliPay(getActivity(), id);
                        }
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }
}
