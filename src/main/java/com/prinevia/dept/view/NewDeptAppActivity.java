/*
 * Edits an existing debt record that arrives as JSON in the "object" intent extra. The record
 * pre-fills the form, and picker dialogs then write their choices into text views and fields. On
 * commit, uploadFile reuses or uploads the overdue image first and then calls setUserDept.
 * setUserDept checks the required fields and sends the whole form through HttpModule.update. On
 * success it posts a ChangeSuccessEvent and closes. A server code of 8001 from any of the three
 * requests sends the user to the login screen.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActivityNewDeptBinding;
import com.prinevia.dept.dialog.DateDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewDeptAppActivity extends BaseAppActivity implements View.OnClickListener {
    private ActivityNewDeptBinding binding;
    /**
     * Record parsed from the intent; only its id is read again after initData, when setUserDept
     * builds the update request.
     */
    private DeptBean.ListDTO mLineObject;
    /**
     * Both fields use 1 for yes and 0 for no; repaidThisMonth also uses -1 for unknown, which
     * shows as empty text and leaves the field out of the request.
     */
    private int overdue, repaidThisMonth;
    /**
     * overdueImg holds the server URL of an image that is already uploaded. It is an empty string
     * when there is none or after a new local pick, and that empty value makes uploadFile upload
     * the picked file.
     */
    private String deptId, overdueImg;
    /**
     * Platform names that getBankList fills and showBankDialog lists; the same list object is
     * cleared and refilled rather than replaced.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Built once by showLoadDialog and reused for later submits.
     */
    private BaseDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewDeptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        String o = getIntent().getStringExtra("object");
        // Gson returns null for a missing extra, so the early return below leaves the screen with
        // no click listeners and an empty form.
        mLineObject = new Gson().fromJson(o, DeptBean.ListDTO.class);
        if (mLineObject == null) {
            return;
        }
        binding.llBackData.setOnClickListener(this);
        binding.llData.setOnClickListener(this);
        binding.llLineOverdue.setOnClickListener(this);
        binding.llPlatName.setOnClickListener(this);
        binding.llMonthPay.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.frameAddImage.setOnClickListener(this);
        // The platform request runs asynchronously while initData fills the fields from the
        // record.
        getBankList();
        initData();

    }

    private void initData() {
        binding.etName.setText(MyUtils.isEmpty(mLineObject.getRealname()));
        binding.tvPlatName.setText(MyUtils.isEmpty(mLineObject.getPlatform()));
        binding.etContractMoney.setText(MyUtils.isEmpty(mLineObject.getAmount()));
        binding.etNotYet.setText(MyUtils.isEmpty(mLineObject.getRemainingAmount()));
        // The boolean is turned into 1/0 so that showYesAndNoView and the request encoding in
        // setUserDept can handle it the same way as repaidThisMonth.
        if(mLineObject.isOverdue()){
            overdue = 1;
        }else {
            overdue = 0;
        }
        showYesAndNoView(overdue,binding.tvLineOverdue);
        binding.tvBackData.setText(MyUtils.isEmpty(mLineObject.getRepaymentDate()));
        binding.etGetMoney.setText(MyUtils.isEmpty(mLineObject.getArrivalAmount()));
        binding.tvTime.setText(MyUtils.isEmpty(mLineObject.getLoanTime()));
        binding.etLoanTerm .setText (MyUtils.isEmpty(mLineObject.getLoanTerm()));
        binding.etPayBack.setText(MyUtils.isEmpty(mLineObject.getMonthlyAmount()));
        binding.etRepaid.setText(MyUtils.isEmpty(mLineObject.getRepaidTerm()));

        // The record stores this as a string: "1" gives 1, "0" gives 0, and anything else,
        // including null, gives -1.
        if("1".equals(mLineObject.getRepaidThisMonth())){
            repaidThisMonth = 1;
        }else if("0".equals(mLineObject.getRepaidThisMonth())){
            repaidThisMonth = 0;
        }else {
            repaidThisMonth = -1;
        }

        showYesAndNoView(repaidThisMonth,binding.tvMonthPay);



        // A stored image is previewed and the add placeholder is hidden. Without one, overdueImg
        // is set to an empty string so that uploadFile does not treat it as an existing URL.
        if(!TextUtils.isEmpty(mLineObject.getOverdueImg())){
            overdueImg = mLineObject.getOverdueImg();
            binding.image.setVisibility(View.VISIBLE);
            binding.llAddImage.setVisibility(View.GONE);
            Glide.with(this).load(overdueImg).into(binding.image);
        }else {
            overdueImg = "";
            binding.image.setVisibility(View.GONE);
            binding.llAddImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the string unchanged when it is non-null and non-empty; otherwise it returns a fixed
     * placeholder text.
     */
    public static String isEmpty(String str){
        if (!TextUtils.isEmpty(str))
            return str;
        return "未填写";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_plat_name://借款平台
                showBankDialog();
                break;
            case R.id.ll_data://借款日期
                showDateDialog();
                break;
            case R.id.ll_back_data://还款日期
                showBackDialog();
                break;
            case R.id.ll_line_overdue://是否逾期

                showYesAndNoDialog(0, binding.tvLineOverdue);
                break;
            case R.id.ll_month_pay://本月是否已还款
                showYesAndNoDialog(1, binding.tvMonthPay);
                break;
            case R.id.frame_add_image: //添加图片
                selectImage();
                break;
            case R.id.btn_commit://确认
                uploadFile();
                break;
        }
    }


    /**
     * status chooses the field to update: 0 for overdue and 1 for repaidThisMonth. The view's
     * current text is passed as the dialog's default.
     */
    public void showYesAndNoDialog(final int status, final TextView view) {
        final List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        new ListDialog.Builder(this)
                .setDefaultString(view.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        // The first item ("是") maps to 1 and the second ("否") to 0. For example,
                        // picking position 1 stores 0 and writes "否" into the view.
                        int result = position == 0 ? 1 : 0;
                        switch (status) {
                            case 0:
                                overdue = result;
                                break;
                            case 1:
                                repaidThisMonth = result;
                                break;
                        }
                        view.setText(list.get(position));
                    }
                })
                .show();
    }

    /**
     * 1 shows "是", 0 shows "否", and any other value, such as -1 for an unknown repaidThisMonth,
     * clears the text.
     */
    private void showYesAndNoView(int status,TextView view){
        if(status == 1){
            view.setText("是");
        }else if(status == 0){
            view.setText("否");
        }else {
            view.setText("");
        }
    }



    //获取平台列表
    public void getBankList(){
        // Requests the platform list with argument "1". A 200 response is parsed from its data as
        // a JSON array of BankBean, and only the names are kept. Other codes show the data as a
        // toast, and request errors are only logged.
        HttpModule.getInstance()
                .getPlatformList("1")
                .subscribe(
                        baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                Gson gson = new Gson();
                                ArrayList<BankBean> list1 =gson.fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                                }.getType());
                                if(list1!=null){
                                    if(list!=null){
                                        // The list is cleared before refilling, so a repeat load
                                        // from showBankDialog does not duplicate names.
                                        list.clear();
                                    }
                                    for(BankBean bean:list1){
                                        list.add(bean.getName());
                                    }

                                }
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        e -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }


    //借款平台
    public void showBankDialog() {
        // This toast is only a hint, and the names are asked for again in case the last load
        // failed. The dialog still opens, with an empty list if the platform request has not
        // finished.
        if(list == null || list.size() == 0){
            Toast.makeText(NewDeptAppActivity.this,"正在加载请稍后",Toast.LENGTH_SHORT).show();
            getBankList();
        }
        new ListDialog.Builder(this)
                .setTitle("请选择借款平台")
                .setDefaultString(binding.tvPlatName.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        // The chosen name goes into tvPlatName, which setUserDept later sends as
                        // the required "platform" value.
                        binding.tvPlatName.setText(list.get(position));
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
                        // Year, month and day are joined with hyphens exactly as DateDialog
                        // delivers them, with no zero padding, so a single-digit month or day
                        // stays one digit.
                        binding.tvTime.setText(year+"-"+month+"-"+day);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    //还款日期
    public void showBackDialog() {
        // Repayment day choices are the integers 1 to 31; the loop stops before 32.
        final List<Object> list = new ArrayList<>();
        for (int i=1;i<32;i++){
            list.add(i);
        }

        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvBackData.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        // For example, position 4 holds the Integer 5, so "5" is written.
                        binding.tvBackData.setText(String.valueOf(list.get(position)));
                    }
                })
                .show();
    }

    /**
     * The current gallery pick, at most one item. It is handed back to the picker through
     * setSelectedData so the previous choice shows as selected.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();

    public void selectImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A non-empty result replaces the pick and clears overdueImg, so the next
                        // commit uploads this file instead of reusing the old URL. The first
                        // item's path is then previewed.
                        if(result !=null && result.size() >0){
                            localMedia = result;
                            overdueImg = "";
                            binding.image.setVisibility(View.VISIBLE);
                            binding.llAddImage.setVisibility(View.GONE);
                            Glide.with(NewDeptAppActivity.this).load(localMedia.get(0).getPath()).into(binding.image);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 先上传图片
     */
    public void uploadFile(){
        // Three cases are handled in order. An existing server URL is submitted without uploading.
        // With no URL and no pick, the form is submitted with no image. Otherwise the picked file
        // is uploaded under the wait dialog.
        if (!TextUtils.isEmpty(overdueImg)) {
            setUserDept(overdueImg);
            return;
        }
        if (localMedia == null || localMedia.size() == 0) {
            setUserDept("");
            return;
        }
        showLoadDialog();
        HttpModule.getInstance()
                .uploadFile(localMedia)
                .subscribe(
                        baseResponse -> {
                            // On 200 the response data is used as the image URL. For other codes
                            // except 8001, and on request errors, the form is still submitted, but
                            // with an empty URL and so without an image.
                            if (baseResponse.getCode() == 200) {
                                Log.e("HttpModule", baseResponse.getData());
                                setUserDept(baseResponse.getData());
                            } else if (baseResponse.getCode() == 8001) {
                                hideLoadDialog();
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                setUserDept("");
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        e -> {
                            setUserDept("");
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    /**
     * Builds the request as a string map. The required fields are collected and checked first, and
     * the optional ones are added only after that check passes. Because uploadFile runs first,
     * this check comes after any image upload.
     */
    public void setUserDept(final String url) {

        HashMap<String, String> map = new HashMap<>();

        map.put("realname", binding.etName.getText().toString());
        map.put("platform", binding.tvPlatName.getText().toString());
        map.put("amount", binding.etContractMoney.getText().toString());
        // The int is sent as "1" or "0".
        map.put("overdue", overdue+"");
        map.put("remainingAmount", binding.etNotYet.getText().toString());


        // When a required field is empty, the wait dialog that an upload may have opened is hidden
        // before the incomplete-form notice is shown.
        if (TextUtils.isEmpty(map.get("realname")) ||
                TextUtils.isEmpty(map.get("platform")) ||
                TextUtils.isEmpty(map.get("amount")) ||
                TextUtils.isEmpty(map.get("overdue")) ||
                TextUtils.isEmpty(map.get("remainingAmount"))) {
            hideLoadDialog();
            showNotCompletedDialog();
            return;
        }
        map.put("id", MyUtils.isEmpty(mLineObject.getId()));
        map.put("arrivalAmount", binding.etGetMoney.getText().toString());
        map.put("monthlyAmount", binding.etPayBack.getText().toString());
        map.put("loanTerm", binding.etLoanTerm.getText().toString());
        map.put("repaidTerm", binding.etRepaid.getText().toString());
        map.put("loanTime", binding.tvTime.getText().toString());
        map.put("repaymentDate", binding.tvBackData.getText().toString());
        // When repaidThisMonth is -1 the key is left out, so an unknown value is never sent.
        if(repaidThisMonth != -1){
            map.put("repaidThisMonth", repaidThisMonth+"");
        }

        map.put("type","1");


        // The image key is added only when a URL exists, so a submit without an image carries no
        // "overdueImg" entry.
        if (!TextUtils.isEmpty(url)) {
            map.put("overdueImg", url);
        }
        HttpModule.getInstance()
                .update(map)
                .subscribe(
                        baseResponse -> {
                            // On success the ChangeSuccessEvent lets other screens refresh, and
                            // finish() closes this screen; onDestroy then dismisses any wait
                            // dialog still showing.
                            if (baseResponse.getCode() == 200) {
                                Toast.makeText(NewDeptAppActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ChangeSuccessEvent());
                               finish();
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(NewDeptAppActivity.this);
                            } else {
                                hideLoadDialog();
                                Toast.makeText(NewDeptAppActivity.this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        e -> {
                            hideLoadDialog();
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    /**
     * One-button notice whose confirm listener does nothing further.
     */
    private void  showNotCompletedDialog() {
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

    /**
     * The dialog is created on the first call only and shown only when it is not already visible,
     * so repeated calls do not stack windows.
     */
    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(NewDeptAppActivity.this)
                    .setMessage("正在上传图片")
                    .create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideLoadDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    public void startDetail(){
        // Opens ContentDetailActivity with deptId as an extra and closes this screen.
        Intent intent = new Intent(this, ContentDetailActivity.class);
        intent.putExtra("deptId", deptId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed here so that its window does not outlive the
        // activity.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }

    }

}
