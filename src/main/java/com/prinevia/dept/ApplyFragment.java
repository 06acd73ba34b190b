/*
 * Shows a menu of four tappable rows, each opening a debt-entry screen. The view binding is
 * inflated in onCreateView, the row listeners are wired in onViewCreated, and the binding is
 * dropped in onDestroyView. The first two rows open the same bulk-add screen and differ only in
 * the integer "type" extra, 0 or 1. The other two rows open their own screens with no extras.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.databinding.FraApplyBinding;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;

public class ApplyFragment extends Fragment {

    private BaseDialog mWaitDialog;
    private FraApplyBinding binding;
    private String phone, token;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FraApplyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
        // Offsets the toolbar by the status-bar height so its contents are not drawn underneath
        // the status bar.
        ImmersionBar.setTitleBar(this, binding.toolbar);

        binding.rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                // BulkAddActivity reads "type" to tell its two modes apart. HomeFragment uses the
                // same 0/1 pairing in its menu dialog and in its link routing, so the values must
                // stay in step across both classes.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });


        binding.rlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        binding.rlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BusinessDebtAddActivity.class);
                startActivity(intent);
            }
        });

        binding.rlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FolkDebtAddActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding once the view is gone keeps the fragment from holding the old view
        // tree. Any access to binding after this point would find null until onCreateView runs
        // again.
        binding = null;
    }
}
