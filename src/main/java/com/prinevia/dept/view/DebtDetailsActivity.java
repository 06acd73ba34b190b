/*
 * Acts as a router. It fetches the applied-record list, scans it for the record whose id matches
 * the "id" extra, and starts the matching detail screen with that record serialized as JSON in the
 * "data" extra. The result is handled entirely inside the subscribe callbacks.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

/**
 * Finds the applied record of the "id" extra and opens its detail screen: business (type 2) or
 * credit card / online loan (types 0, 1). Has no view of its own and closes once done.
 */
public class DebtDetailsActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        HttpModule.getInstance().applyList()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        DeptBean bean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                        if (bean != null && bean.getList() != null) {
                            for (DeptBean.ListDTO dto : bean.getList()) {
                                // The numeric id is turned into a string to compare with the
                                // string extra. If the extra is missing, nothing matches.
                                if (String.valueOf(dto.getId()).equals(id)) {
                                    boolean business = dto.getType() == 2;
                                    // Only type 2 picks the business screen. Every other type
                                    // value goes to the record detail screen.
                                    Intent intent = new Intent(this, business ? BusinessDetailActivity.class : DeptRecordDetailActivity.class);
                                    intent.putExtra("data", new Gson().toJson(dto));
                                    startActivity(intent);
                                    // The scan stops at the first matching record, so only one
                                    // screen is started.
                                    break;
                                }
                            }
                        }
                        // This runs whether or not a match was found, so an unknown id simply
                        // closes this screen with nothing opened.
                        finish();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                    // A request error also closes the screen, after logging.
                    finish();
                });
    }
}
