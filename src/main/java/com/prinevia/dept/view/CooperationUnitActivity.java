/*
 * Fetches the partner list when the screen is created and shows it in a grid. Each tap passes the
 * tapped HomeDataBean to CommonHpler. The adapter is built and wired before getPartners starts,
 * because the response callback fills that same field.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.adapter.CooperationUnitAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.databinding.ActivityListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * 合作单位: every partner, three to a row; a tap opens it as the home list does.
 */
public class CooperationUnitActivity extends BaseAppActivity {

    private CooperationUnitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Three columns fill row by row, so position n sits in row n/3 and column n%3. For
        // example, position 4 is in row 1, column 1.
        binding.recycle.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CooperationUnitAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) ->
                CommonHpler.getInstance().startExampleContentDetail(this, adapter.getItem(position)));
        binding.recycle.setAdapter(adapter);
        getPartners();
    }

    /**
     * A 200 response is parsed by Gson as a JSON array of HomeDataBean and becomes the adapter's
     * full data set. Code 8001 sends the user to login. Any other code toasts the data string as
     * the message. Errors are logged and nothing else changes.
     */
    public void getPartners() {
        HttpModule.getInstance().cooperations()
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
