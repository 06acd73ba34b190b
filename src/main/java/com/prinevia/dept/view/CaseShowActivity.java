/*
 * Loads the server's case list once, when the screen is created, and shows it as a vertical list.
 * Tapping a row hands that row's HomeDataBean to CommonHpler, which opens it. The adapter field is
 * set before getCases runs because the response handler writes into it.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.adapter.CaseShowAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.databinding.ActivityListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * 案例展示: every case; a tap opens it as the home list does.
 */
public class CaseShowActivity extends BaseAppActivity {

    private CaseShowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CaseShowAdapter(this);
        // The item is looked up by position only when the tap happens, so the tap opens whatever
        // the adapter holds at that moment.
        adapter.setOnItemClickListener((recyclerView, itemView, position) ->
                CommonHpler.getInstance().startExampleContentDetail(this, adapter.getItem(position)));
        binding.recycle.setAdapter(adapter);
        getCases();
    }

    /**
     * On code 200 the data string is parsed by Gson as a JSON array of HomeDataBean, which
     * replaces the adapter's rows. Code 8001 opens login. Any other code shows the data string as
     * a toast. Request errors are only logged and leave the list unchanged.
     */
    public void getCases() {
        HttpModule.getInstance().cases()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                        }.getType());
                        adapter.setData(list);
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }
}
