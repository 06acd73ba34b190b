/*
 * Lists the user's saved addresses and lets them edit, delete or mark one as default. Rows come
 * from getAddressData into the adapter; tapping a row, its edit button or the add button opens
 * EditAddressActivity with request code 111, and onActivityResult reloads the whole list when that
 * request returns. Delete and default actions call the server first and change the adapter only
 * after a 200 answer. The list field and the adapter's data are shared between the load and
 * addressDefault.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.databinding.ActivityAddressBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

public class AddressActivity extends BaseAppActivity{

    private ActivityAddressBinding binding;
    /**
     * Last parsed address list; addressDefault later replaces it with the adapter's own list.
     */
    private List<AddressBean> list;
    private AddressAdapter adapter;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recycleAddress.setLayoutManager(mLayoutManager);
        // The adapter exists before getAddressData is called, so setData has a target even if the
        // answer arrives before setAdapter below.
        adapter = new AddressAdapter(this);

        getAddressData();
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(AddressActivity.this,EditAddressActivity.class);
                Bundle bundle = new Bundle();
                // An existing address goes to the editor as a Parcelable inside a bundle under
                // ADDRESS_ID; the add button below sends no bundle.
                bundle.putParcelable(EditAddressActivity.ADDRESS_ID,adapter.getItem(position));
                intent.putExtra("bundle",bundle);
                // Request code 111 is the one onActivityResult reacts to by reloading.
                startActivityIfNeeded(intent,111);
            }
        });

        adapter.setOnChildClickListener(R.id.tv_edit, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(AddressActivity.this,EditAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(EditAddressActivity.ADDRESS_ID,adapter.getItem(position));
                intent.putExtra("bundle",bundle);
                startActivityIfNeeded(intent,111);
            }
        });

        adapter.setOnChildClickListener(R.id.tv_delete, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                showDeleteDialog(position);
            }
        });

        // Both the default row and its checkbox send the same position to setAddressDefault.
        adapter.setOnChildClickListener(R.id.ll_default, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                setAddressDefault(position);
            }
        });
        adapter.setOnChildClickListener(R.id.checkbox, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                setAddressDefault(position);
            }
        });
        binding.recycleAddress.setAdapter(adapter);

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressActivity.this,EditAddressActivity.class);
                startActivityIfNeeded(intent,111);
            }
        });

    }

    /**
     * 获取用户地址信息
     */
    public void getAddressData(){
        HttpModule.getInstance().getAddress()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // The TypeToken makes Gson build a List of AddressBean rather than raw
                        // maps.
                        list = new Gson().fromJson(baseResponse.getData(),new TypeToken<List<AddressBean>>() {
                        }.getType());
                        // Only a non-empty list hides the empty view; an empty one shows it
                        // again. setData still receives the parsed list, even when it is null.
                        if(list!=null&&list.size()>0){
                            binding.llEmpty.setVisibility(View.GONE);
                        }else{
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(list);
                    } else {
                        // Code 8001 opens the login screen instead of a toast; the delete and
                        // default calls use the same split.
                        if(baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(AddressActivity.this);
                        }else{
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 确认是否删除
     */
    public void showDeleteDialog(int position){
        // Deletion runs only from the confirm button; the cancel listener does nothing.
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认是否删除")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        deleteAddress(position);
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


    /**
     * 删除地址
     */
    public void deleteAddress(int position){
        // Deletes on the server by the item's id and removes the row locally only after a 200
        // answer, so a failed delete leaves the list unchanged.
        HttpModule.getInstance().deleteAddress(String.valueOf(adapter.getItem(position).getId()))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        adapter.removeItem(position);

                    } else {
                        if(baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(AddressActivity.this);
                        }else{
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 设置默认地址
     */
    public void setAddressDefault(int position){
        // Marks the address default on the server first; the local flags move in addressDefault
        // only after a 200 answer.
        HttpModule.getInstance().setAddressDefault(String.valueOf(adapter.getItem(position).getId()))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        addressDefault(position);
                    } else {
                        if(baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(AddressActivity.this);
                        }else{
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString()));
    }

    /**
     * Clears the default flag on every item and sets it only at position, so at most one row shows
     * as default. For example with three items and position 1 the flags become false, true, false,
     * and notifyDataSetChanged redraws all rows.
     */
    public void addressDefault(int position){
        list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDefault(false);
            if(position == i){
                list.get(i).setDefault(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 111 reloads the list whatever resultCode is, so a cancelled edit
        // also triggers a fetch.
        switch (requestCode){
            case 111:
                getAddressData();
                break;
            default:
        }
    }
}
