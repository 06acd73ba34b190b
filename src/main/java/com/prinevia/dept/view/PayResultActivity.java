/*
 * Shows the payment result screen from its view binding layout with the shared toolbar;
 * OnlinePaymentActivity opens it after a confirmed payment.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActPayResultBinding;

public class PayResultActivity extends BaseAppActivity {

    private ActPayResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
    }
}
