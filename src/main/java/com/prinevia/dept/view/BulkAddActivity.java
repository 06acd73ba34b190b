/*
 * Collects one credit card or online loan debt and submits it. onCreate starts loading platform
 * names into list while the user fills in the form; the pickers write into the text views and
 * answers, and commit reads them back into one parameter map. If an image was picked, it is
 * uploaded first and its URL is added as overdueImg; then setUserDept posts the map. On success
 * the screen opens MainAppActivity with index 2, posts SelectItemEvent(1) and finishes.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.databinding.ActivityCardDetailBinding;
import com.prinevia.dept.dialog.DateDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.event.SelectItemEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 信用卡 / 网贷上传债务: extra "type" 0 credit card, 1 online loan, sent as the record's type.
 */
public class BulkAddActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Request keys of the yes/no pickers overdue, 催收, 律师函 and 起诉; their answers are 1 yes,
     * 0 no, -1 not picked (key left out).
     */
    private static final String[] KEYS = {"overdue", "collection", "lawyer", "sue"};
    /**
     * Parallel to KEYS: showYesAndNoDialog(i, ...) writes answers[i], and commit sends it under
     * KEYS[i].
     */
    private final int[] answers = {-1, -1, -1, -1};

    private ActivityCardDetailBinding binding;
    private int type;
    /**
     * Platform names in the order the server returns them; the list stays empty until the first
     * successful getBankList answer.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Passed back to the picker as its selected data, so the picker reopens with the last choice;
     * each non-empty result replaces the whole list.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // If the extra is missing, type defaults to 0, the credit card type.
        type = getIntent().getIntExtra("type", 0);
        // setFilters replaces the whole filter array, so any length limit set in the layout gives
        // way to the amount filter alone.
        binding.etMoney.setFilters(new InputFilter[]{MyUtils.lengthFilter});
        binding.llBank.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.llOverdue.setOnClickListener(this);
        binding.llCs.setOnClickListener(this);
        binding.llLawyer.setOnClickListener(this);
        binding.llSue.setOnClickListener(this);
        binding.llAddImage.setOnClickListener(this);
        binding.image.setOnClickListener(this);
        binding.btnSign.setOnClickListener(this);
        // Loaded straight away so the platform dialog usually has data by the time the user opens
        // it.
        getBankList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bank:
                showBankDialog();
                break;
            case R.id.ll_time:
                showDateDialog();
                break;
            case R.id.ll_overdue:
                showYesAndNoDialog(0, binding.tvOverdue);
                break;
            case R.id.ll_cs:
                showYesAndNoDialog(1, binding.tvCuishou);
                break;
            case R.id.ll_lawyer:
                showYesAndNoDialog(2, binding.tvLawyer);
                break;
            case R.id.ll_sue:
                showYesAndNoDialog(3, binding.tvSue);
                break;
            case R.id.ll_add_image:
            // Both the placeholder and the preview open the picker, so tapping the shown image
            // replaces it.
            case R.id.image:
                selectImage();
                break;
            case R.id.btn_sign:
                commit();
                break;
        }
    }

    /**
     * Position 0 "是" stores 1, position 1 "否" stores 0.
     */
    public void showYesAndNoDialog(final int index, final TextView view) {
        final List<String> items = Arrays.asList("是", "否");
        // The row's current text is the default, so reopening the dialog marks the earlier answer;
        // any other text marks no row.
        new ListDialog.Builder(this)
                .setDefaultString(view.getText().toString())
                .setList(items)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        // Example: for index 2, picking 否 sets answers[2] to 0, which commit later
                        // sends as lawyer=0.
                        answers[index] = position == 0 ? 1 : 0;
                        view.setText(items.get(position));
                    }
                })
                .show();
    }

    //获取平台列表
    public void getBankList() {
        HttpModule.getInstance()
                .getPlatformList("1")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // data holds JSON text for an array of BankBean; only the names are kept.
                        List<BankBean> items = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                        }.getType());
                        // Gson returns null for empty data, and in that case the earlier list is
                        // left as it was.
                        if (items != null) {
                            list.clear();
                            for (BankBean bean : items) {
                                list.add(bean.getName());
                            }
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // A failed request only logs, so the list stays empty and the next tap on the
                    // platform row requests it again.
                    Log.e("baseResponse", throwable.toString());
                });
    }

    //借款平台
    public void showBankDialog() {
        // An empty list starts a new request instead of showing an empty dialog, and the user has
        // to tap again once it arrives. Each tap while loading starts another request.
        if (list.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
            getBankList();
            return;
        }
        new ListDialog.Builder(this)
                .setTitle("请选择借款平台")
                .setDefaultString(binding.tvBank.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        // The choice is kept only in the text view; commit reads it back from
                        // there.
                        binding.tvBank.setText(list.get(position));
                    }
                })
                .show();
    }

    //借款日期
    public void showDateDialog() {
        new DateDialog.Builder(this)
                .setTitle("请选择借款日期")
                .setDate(binding.tvTime.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Month and day are written without zero padding, so one-digit values stay
                        // one digit in the text.
                        binding.tvTime.setText(year + "-" + month + "-" + day);
                    }
                })
                .show();
    }

    public void selectImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // If the result is empty, the earlier pick and its preview stay as they
                        // were.
                        if (result != null && result.size() > 0) {
                            localMedia = result;
                            binding.image.setVisibility(View.VISIBLE);
                            binding.llAddImage.setVisibility(View.GONE);
                            // The preview loads getPath, while uploadFile uses getRealPath when
                            // one is set, so the two can read the same item from different paths.
                            Glide.with(BulkAddActivity.this).load(localMedia.get(0).getPath()).into(binding.image);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Checks the required fields, uploads a picked image first, then submits.
     */
    public void commit() {
        HashMap<String, String> map = new HashMap<>();
        // Every value is read from the views' current text, so platform and loanTime are whatever
        // the text views show at this moment.
        map.put("realname", binding.etName.getText().toString());
        map.put("platform", binding.tvBank.getText().toString());
        map.put("amount", binding.etMoney.getText().toString());
        map.put("loanTime", binding.tvTime.getText().toString());
        for (int i = 0; i < KEYS.length; i++) {
            // Unpicked answers are left out entirely. For example, overdue 是 and sue 否 with the
            // rest unpicked gives overdue=1 and sue=0, with no collection or lawyer keys.
            if (answers[i] != -1) {
                map.put(KEYS[i], answers[i] + "");
            }
        }
        // TextUtils.isEmpty(null) is true, so a missing overdue key fails this check until that
        // row has been picked.
        if (TextUtils.isEmpty(map.get("realname")) || TextUtils.isEmpty(map.get("platform")) ||
                TextUtils.isEmpty(map.get("amount")) || TextUtils.isEmpty(map.get("overdue"))) {
            showNotCompletedDialog();
            return;
        }
        // type is added only after the check, so it never affects whether the form counts as
        // complete.
        map.put("type", String.valueOf(type));
        // Without a picked image, the record is submitted directly with no overdueImg field.
        if (localMedia.size() == 0) {
            setUserDept(map);
            return;
        }
        // A failed upload still submits the record, without the image.
        HttpModule.getInstance()
                .uploadFile(localMedia)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // data is the URL the uploaded image is served at.
                        map.put("overdueImg", baseResponse.getData());
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                        // On 8001 nothing is submitted; this return skips setUserDept.
                        return;
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                    // After any other server code, the message is shown and the record is still
                    // sent, without overdueImg.
                    setUserDept(map);
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                    setUserDept(map);
                });
    }

    public void setUserDept(HashMap<String, String> map) {
        HttpModule.getInstance().setUserDept(map)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        // The main screen is started before finish, while this activity is still
                        // running.
                        startMain();
                        finish();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    public void startMain() {
        Intent intent = new Intent(this, MainAppActivity.class);
        // NEW_TASK is added because the launch also runs after the submit callback; index tells
        // the main screen which page to show.
        intent.putExtra("index", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Posted right after startActivity returns, so as a plain (non-sticky) event it reaches
        // only subscribers that are registered at that moment.
        EventBus.getDefault().post(new SelectItemEvent(1));
    }

    private void showNotCompletedDialog() {
        // The dialog only informs the user; its confirm callback does nothing, so the user stays
        // on the form.
        new NotCompletedDialog.Builder(this)
                .setIcon(R.mipmap.ic_not_completed)
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                .setOneButton(true, "确定")
                .setListener(new NotCompletedDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }
}
