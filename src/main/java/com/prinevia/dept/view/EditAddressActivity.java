/*
 * Adds a new address or edits an existing one. An AddressBean in the "bundle" extra under
 * ADDRESS_ID switches the screen into edit mode and pre-fills the form. The province, city and
 * area fields are shared state: getEditData seeds them, the AddressDialog picker overwrites them,
 * and addAddressData reads them to build the request map. The region list that feeds the picker is
 * fetched over the network when the screen opens, and fetched again on demand if it has not
 * arrived yet. A 200 reply to either the edit call or the add call shows a toast and closes the
 * screen.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.bean.AddressDataBean;
import com.prinevia.dept.databinding.ActivityAddAddressBinding;
import com.prinevia.dept.dialog.AddressDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 编辑地址
 */
public class EditAddressActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Bundle key for the AddressBean being edited. The bundle itself is read from the intent extra
     * "bundle".
     */
    public static final String ADDRESS_ID = "address_id";

    ActivityAddAddressBinding binding;

    /**
     * Non-null means edit mode, and its id is sent with the request. Null means a new address is
     * being added.
     */
    private AddressBean bean;

    /**
     * These start as empty strings, so concatenation and the isEmpty checks work before any
     * address has been chosen.
     */
    private String mProvince = "", mCity = "", mArea = "";

    /**
     * Region data for the picker. It stays null until getAddressData gets a 200 reply.
     */
    private List<AddressDataBean> list;

    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAddressBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setToolBar();

        getEditData();
        // Registers the three text fields and the phone field with InputTextManager, with
        // btnCommit as the main view.
        InputTextManager.with(this)
                .addView(binding.etName)
                .addView(binding.etAddress)
                .addView(binding.etDeliteAddress)
                .addPhoneView(binding.etPhone)
                .setMain(binding.btnCommit)
                .build();


        binding.etAddress.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);

        // Loaded asynchronously after the views are set up. Tapping the address field before it
        // arrives shows a loading toast and asks for it again.
        getAddressData();
    }

    public void getEditData(){
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle!= null){
                bean = bundle.getParcelable(ADDRESS_ID);
            }
        }
        if (bean != null){
            mProvince = bean.getProvince();
            mCity = bean.getCity();
            mArea = bean.getArea();
            // When province equals city, the area is shifted into the city slot. Example: province
            // "A", city "A", area "B" gives mCity "B", an empty mArea and the text "AB", which
            // addAddressData shifts back.
            if (mProvince.equals(mCity)){
                mCity = mArea;
                mArea = "";
                address = mProvince+mCity;
            }else {
                address = mProvince+mCity+mArea;
            }
            binding.etAddress.setText(address);

            binding.etName.setText(bean.getName());
            binding.etDeliteAddress.setText(bean.getAddress());
            binding.etPhone.setText(bean.getPhone());
            // Fills the default-address checkbox from the stored record's default flag.
            binding.checkbox.setChecked(bean.getDefault());
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_address){
            showDialog();
        }else if (id == R.id.btn_commit){
            addAddressData();
        }
    }

    /**
     * 获取地址数据
     */
    public void getAddressData(){
        HttpModule.getInstance().getAddressData().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200){
                Gson gson = new Gson();
                // The data field is itself a JSON array string, which Gson parses into the region
                // list.
                list = gson.fromJson(baseResponse.getData(),
                        new TypeToken<List<AddressDataBean>>(){}.getType());
            }else if (baseResponse.getCode() == 8001){
                PhoneUtil.startLoginActivity(this);
            }else {
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }
        },throwable -> {
            Log.e("baseResponse",throwable.toString());
        });
    }

    /**
     * 添加或者编辑地址
     */
    public void addAddressData(){
        HashMap<String,String> map = new HashMap<>();

        map.put("address",binding.etDeliteAddress.getText().toString());
        // An empty mArea means the city slot holds the area. Example: mProvince "A", mCity "B",
        // mArea "" sends province "A", city "A", area "B".
        map.put("area",TextUtils.isEmpty(mArea) ? mCity : mArea);
        map.put("city",TextUtils.isEmpty(mArea) ? mProvince : mCity);
        map.put("province",mProvince);
        map.put("phone",binding.etPhone.getText().toString());
        map.put("name",binding.etName.getText().toString());
        // The default flag is sent as "1" or "0".
        map.put("isDefault",binding.checkbox.isChecked()? "1":"0");
        // With a bean the id is added and editAddressData is called. Without one, addAddressData
        // on HttpModule creates a new address.
        if (bean != null){
            map.put("id",String.valueOf(bean.getId()));
            HttpModule.getInstance().editAddressData(map).subscribe(baseResponse -> {
                if (baseResponse.getCode() == 200){
                    Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else if (baseResponse.getCode() == 8001){
                    PhoneUtil.startLoginActivity(this);
                }else {
                    Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
                }
            },throwable -> {
                Log.e("baseResponse",throwable.toString());
            });
        }else {
            HttpModule.getInstance().addAddressData(map).subscribe(baseResponse -> {
                if (baseResponse.getCode() == 200){
                    Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else if (baseResponse.getCode() == 8001){
                    PhoneUtil.startLoginActivity(this);
                }else {
                    Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
                }
            },throwable -> {
                Log.e("baseResponse",throwable.toString());
            });
        }
    }
    public void showDialog(){
        // If the list is still null, whether loading is slow or the first request failed, this
        // shows a toast and requests it again instead of opening the picker.
        if (list == null){
            Toast.makeText(this,"正在加载数据",Toast.LENGTH_SHORT).show();
            getAddressData();
            return;
        }
        new AddressDialog.Builder(this)
                .setAddressData(list)
                // 设置默认省份
                .setProvince(mProvince)
                // 设置默认城市
                .setCity(mCity)
                .setListener(new AddressDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog,String p,String c,String a) {
                        // The picker may return an empty area. In that case the displayed text is
                        // province plus city, and the empty mArea later triggers the shift in
                        // addAddressData.
                        mProvince = p;
                        mCity = c;
                        mArea = a;
                        if (TextUtils.isEmpty(mArea)){
                            address = mProvince +mCity;
                        }else {
                            address = mProvince +mCity+mArea;
                        }
                        binding.etAddress.setText(address);
                    }

                }).show();
    }

}
