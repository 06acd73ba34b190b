/*
 * Shows the platform's about-us page: on creation it wires two rows that open ProtocolActivity
 * with a type extra, then fetches platform info and renders its HTML into a WebView.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AboutMeBean;
import com.prinevia.dept.databinding.ActivityAboutMeBinding;
import com.prinevia.dept.http.HttpModule;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseAppActivity {

    /**
     * View binding inflated in onCreate; the fetch callback reaches the WebView through it.
     */
    ActivityAboutMeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeActivity.this,ProtocolActivity.class);
                // The type extra tells ProtocolActivity which document to show; this row sends 7
                // and the row below sends 8.
                intent.putExtra("type",7);
                startActivity(intent);
            }
        });
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeActivity.this,ProtocolActivity.class);
                intent.putExtra("type",8);
                startActivity(intent);
            }
        });

        getPlatformInfo();
    }

    /**
     * 获取平台信息
     */
    public void getPlatformInfo() {
        HttpModule.getInstance().getPlatformInfo()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // On code 200 the data string is parsed as JSON into AboutMeBean and only
                        // its aboutUs HTML is loaded; a null parse leaves the WebView blank.
                        AboutMeBean bean = new Gson().fromJson(baseResponse.getData(),AboutMeBean.class);
                        if(bean!=null){
                            binding.webView.loadData(bean.getAboutUs(),"text/html;charset=UTF-8","");
                        }

                    } else {
                        // For any other code the data field itself is shown as the error text.
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();

                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString()));
    }

}
