/*
 * Confirms a successful payment. As it opens, it posts a MyMessage event so that subscribers are
 * notified, and it keeps the programId it was started with. Its button opens PlanDetailActivity
 * for that same programId and then closes this screen.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevia.dept.bean.MyMessage;
import com.prinevia.dept.databinding.ActivityPaySuccessBinding;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends AppCompatActivity {

    ActivityPaySuccessBinding binding;
    private String programId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The event is posted each time the activity is created, before the programId extra is
        // read.
        EventBus.getDefault().post(new MyMessage());
        // Held only to pass on unchanged; it is null when the extra is missing.
        programId = getIntent().getStringExtra("programId");

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //返回到方案
                Intent intent = new Intent(PaySuccessActivity.this, PlanDetailActivity.class);
                // finish() after startActivity removes this screen from the back stack, so going
                // back from the plan does not return here.
                intent.putExtra("programId", programId);
                startActivity(intent);
                finish();
            }
        });
    }

}
