/*
 * Collects a payout claim for one order: the user enters an account name and account, picks one
 * voucher image and ticks the clause box before submitting. onCreate reads the order id and claim
 * type from the intent, wires the buttons, loads the displayed amounts from one of two endpoints
 * chosen by claimType, and prefetches the clause file address. Submitting is a chain: submitClaim
 * uploads the voucher image, and its success hands the uploaded path to submitSmallPackageClaim or
 * submitOtherClaim, which finish the activity on success. Every request shows loadingPopup,
 * dismisses it in both onNext and onError, and is registered through addSubscription.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.model.SysGroupModel;
import com.galsaren.edaycome.modules.me.model.ImageListModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.api.ApiRequests;
import app.binding.SettingsItemBinding;
import app.ui.page.PushMsgHelper;
import net.garrobex.HttpHelper;
import net.garrobex.ResponseCallback;
import network.ProgressSubscriber;
import selector.PictureSelectorHelper;
import okhttp3.Call;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.ImageLoader;

public class ApplyCliamActivity extends BaseActivity {
    /**
     * Compared with "小包寄件" to choose both the amount endpoint in onCreate and the submit endpoint
     * in submitClaim.
     */
    public String claimType;
    public String orderId;
    public SettingsItemBinding claimBinding;
    /**
     * Path of the last picked image; an empty string or null means no voucher, which blocks
     * onSubmitClick.
     */
    public String voucherImagePath;
    /**
     * Set by loadProtocol from the first returned group entry; empty until that request succeeds.
     */
    public String protocolUrl;
    /**
     * Only filled on the "小包寄件" path; while it is null, onSubmitClick refuses to submit for that
     * type.
     */
    public OrderDetailModel.OrderAmountsBean orderAmounts;

    /**
     * The extras written here under PushMsgHelper.EXTRA_ORDER_ID and "type" are the ones onCreate
     * reads back.
     */
    public static void start(Context context,String id,String type){
        Intent intent=new Intent(context,ApplyCliamActivity.class);
        intent.putExtra(PushMsgHelper.EXTRA_ORDER_ID,id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    private void onBackClick(View view){
        finish();
    }
    /**
     * Checks run in a fixed order (name, account, amounts for "小包寄件", voucher image, clause box),
     * and the first failure shows a toast and stops. Both inputs are trimmed, so text made only of
     * spaces counts as empty.
     */
    private void onSubmitClick(View view){
        String name = this.claimBinding.tvContent.getEditableText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.show("请输入支付宝姓名");
            return;
        }
        String account = this.claimBinding.tvContent1.getEditableText().toString().trim();
        if(TextUtils.isEmpty(account)){
            ToastUtils.show("请输入支付宝账号");
            return;
        }
        if(claimType.equals("小包寄件")&&this.orderAmounts==null){
            ToastUtils.show("获取订单参数错误");
            return;
        }
        if(TextUtils.isEmpty(this.voucherImagePath)){
            ToastUtils.show("请上传理赔凭证");
        }else if(!this.claimBinding.check1.isChecked()){
            ToastUtils.show("请阅读并同意理赔条款");
        }else{
            this.submitClaim(name,account);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        final ApplyCliamActivity self = this;
        new TitleBar(self)
                .setLeftIcon(R.mipmap.icon_back)
                .setLeftClickListener(v -> self.onBackClick(v))
                .setTitle(this.getString(R.string.title_apply_claim));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cliam;
    }

    @Override
    public void setLayout() {
        // claimBinding is assigned only here, and onCreate uses it right after super.onCreate, so
        // it must already be set by then.
        this.claimBinding = DataBindingUtil.setContentView(this,getLayoutId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any result that carries data is read as picker output; the loop leaves voucherImagePath
        // at the last path and the preview showing that image.
        if(data!=null){
            List<String> paths = PictureSelectorHelper.getSelectedPaths(data);
            Iterator<String> iterator = paths.iterator();
            // only the last picked image is kept as the voucher
            while (iterator.hasNext()){
                String itemPath = iterator.next();
                voucherImagePath = itemPath;
                ImageLoader.loadRoundedImage(this,itemPath,this.claimBinding.ivNewImageView3,5);
            }
            // Makes the delete icon visible again after it was hidden by a previous delete.
            if(this.claimBinding.ivNewImageView12.getVisibility()==View.GONE){
                this.claimBinding.ivNewImageView12.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        this.claimType = intent.getStringExtra("type");
        this.orderId = intent.getStringExtra(PushMsgHelper.EXTRA_ORDER_ID);
        this.claimBinding.tvNewTextView1.setOnClickListener(v->this.onSubmitClick(v));
        // If the clause address has not loaded yet, it is fetched in mode 1 so the download
        // follows; otherwise the file is downloaded directly.
        this.claimBinding.tvNewTextView22.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(ApplyCliamActivity.this.protocolUrl)){
                    ApplyCliamActivity.this.loadProtocol(1);
                }else{
                    ApplyCliamActivity.this.downloadProtocol();
                }
            }
        });
        this.claimBinding.ivNewImageView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the path to an empty string makes the voucher check in onSubmitClick
                // fail again until a new image is picked.
                ApplyCliamActivity.this.voucherImagePath = "";
                ApplyCliamActivity.this.claimBinding.ivNewImageView12.setVisibility(View.GONE);
                ApplyCliamActivity.this.claimBinding.ivNewImageView3.setImageResource(0);
            }
        });
        this.claimBinding.ivNewImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the permission check passes; request code 101 is also
                // handled in onRequestPermissionsResult, which opens the picker after a grant.
                if(BaseApp.getInstance().checkStoragePermission(ApplyCliamActivity.this)){
                    BaseApp.getInstance().openImagePicker(ApplyCliamActivity.this,1,false,101);
                }
            }
        });
        this.claimBinding.tvNewTextView32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5WebActivity.redirectTo(ApplyCliamActivity.this, PushMsgHelper.claimClauseLinkUrl);
            }
        });
        this.claimBinding.tvNewTextView21.setVisibility(View.VISIBLE);
        this.claimBinding.check1.setVisibility(View.VISIBLE);
        this.claimBinding.tvNewTextView32.setVisibility(View.VISIBLE);
        // "小包寄件" orders read amounts from the order detail and fill orderAmounts; other types read
        // them from the container detail.
        if(this.claimType.equals("小包寄件")){
            this.loadOrderDetail();
        }else{
            this.loadAmounts();
        }
        // Mode 0 only stores the clause address so a later tap can download without another
        // lookup.
        this.loadProtocol(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[0] == 0 is PackageManager.PERMISSION_GRANTED; any other request code goes
        // to the base class.
        if(requestCode!=101){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }else if(grantResults!=null&&grantResults.length>0&&grantResults[0]==0){
            BaseApp.getInstance().openImagePicker(this,1,false,101);
        }else{
            this.showToast("拒绝获取权限");
        }
    }

    /**
     * Called only from submitClaim after the upload, with the server-side image path; sends the
     * claim to submitWithdrawProof.
     */
    public final void submitSmallPackageClaim(String orderId,String accountName,String account,String imagePath){
        this.loadingPopup.show();
        ProgressSubscriber<ApiResponse> subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse response) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                ToastUtils.show("提交理赔成功");
                ApplyCliamActivity.this.finish();
            }
            @Override
            public void onError(Throwable e) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                super.onError(e);
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.submitWithdrawProof(orderId,accountName,account,imagePath)
                .subscribe(subscriber);
    }

    /**
     * Same flow as submitSmallPackageClaim for all other claim types, but posts to
     * submitPaymentProof.
     */
    public final void submitOtherClaim(String orderId,String accountName,String account,String imagePath){
        this.loadingPopup.show();
        ProgressSubscriber<ApiResponse> subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse response) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                ToastUtils.show("提交理赔成功");
                ApplyCliamActivity.this.finish();
            }
            @Override
            public void onError(Throwable e) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                super.onError(e);
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.submitPaymentProof(orderId,accountName,account,imagePath)
                .subscribe(subscriber);
    }

    /**
     * Saves the clause file under the Download folder of external storage, named after the last
     * URL segment, so "…/files/clause.docx" becomes "clause.docx". Callers run it only once
     * protocolUrl is set.
     */
    public final void downloadProtocol(){
        this.loadingPopup.show();
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"Download";
        String[] parts = this.protocolUrl.split("/");
        String fileName;
        // String.split drops trailing empty strings, so a URL made only of slashes yields an empty
        // array and a timestamp-based name is used.
        if(parts.length==0){
            fileName = System.currentTimeMillis()+"docx";
        }else{
            fileName = parts[parts.length-1];
        }
        HttpHelper.downloadFile(this.protocolUrl,new ResponseCallback.FileDownloadCallback(dir,fileName){
            private void onDownloadFailed(){
                ApplyCliamActivity.this.loadingPopup.dismiss();
                ApplyCliamActivity.this.showToast("下载理赔条款失败，请联系客服");
            }
            private void onDownloadSucceeded(File file){
                ApplyCliamActivity.this.loadingPopup.dismiss();
                ApplyCliamActivity.this.showToast("下载完成，文件地址="+file.getAbsolutePath());
            }
            @Override
            public void onFailure(Call call,Exception e){
                // Both results are posted to the UI thread before dismissing the popup and showing
                // a toast.
                ApplyCliamActivity.this.runOnUiThread(()->this.onDownloadFailed());
            }
            @Override
            public void onSuccess(File file){
                ApplyCliamActivity.this.runOnUiThread(()->this.onDownloadSucceeded(file));
            }
        });
    }

    public final void loadAmounts(){
        this.loadingPopup.show();
        ProgressSubscriber<OrderContainerDetailModel> subscriber = new ProgressSubscriber<OrderContainerDetailModel>(this){
            @Override
            public void onNext(OrderContainerDetailModel model) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                // The shown total is post amount plus pre amount parsed as doubles; "12.5" and "3"
                // give 15.5, displayed as "￥15.5".
                double total = Double.parseDouble(model.getAmountInfo().getOrderPostAmount())+Double.parseDouble(model.getAmountInfo().getOrderPreAmount());
                ApplyCliamActivity.this.claimBinding.tvNewTextView11.setText(String.format("￥%s",total));
                ApplyCliamActivity.this.claimBinding.tvNewTextView3.setText(String.format("￥%s",model.getAmountInfo().getInsurancePrice()));
                ApplyCliamActivity.this.claimBinding.tvNewTextView31.setText(String.format("￥%s",model.getAmountInfo().getOrderInsuranceAmount()));
                ApplyCliamActivity.this.claimBinding.tvNewTextView2.setText(String.format("￥%s",model.getAmountInfo().getOrderCompensationPrice()));
            }
            @Override
            public void onError(Throwable e) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                super.onError(e);
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.getOrderContainerDetail(this.orderId)
                .subscribe(subscriber);
    }

    public final void loadOrderDetail(){
        this.loadingPopup.show();
        ProgressSubscriber<OrderDetailModel> subscriber = new ProgressSubscriber<OrderDetailModel>(this){
            @Override
            public void onNext(OrderDetailModel model) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                // Stored even when null; a null value leaves the labels unchanged and keeps
                // submission blocked.
                ApplyCliamActivity.this.orderAmounts = model.getOrderAmounts();
                if(ApplyCliamActivity.this.orderAmounts!=null){
                    // Each amount shows "0" when null, otherwise it is formatted with
                    // BaseApp.priceFormat, and the text starts with the str_rmb_symbol string.
                    ApplyCliamActivity.this.claimBinding.tvNewTextView11.setText(String.format("%s%s",ApplyCliamActivity.this.getString(R.string.str_rmb_symbol),ApplyCliamActivity.this.orderAmounts.getUserTotalFee()==null?"0":BaseApp.priceFormat.format(ApplyCliamActivity.this.orderAmounts.getUserTotalFee())));
                    ApplyCliamActivity.this.claimBinding.tvNewTextView3.setText(String.format("%s%s",ApplyCliamActivity.this.getString(R.string.str_rmb_symbol),ApplyCliamActivity.this.orderAmounts.getInsurancePrice()==null?"0":BaseApp.priceFormat.format(ApplyCliamActivity.this.orderAmounts.getInsurancePrice())));
                    ApplyCliamActivity.this.claimBinding.tvNewTextView31.setText(String.format("%s%s",ApplyCliamActivity.this.getString(R.string.str_rmb_symbol),ApplyCliamActivity.this.orderAmounts.getInsurancePayableServiceFee()==null?"0":BaseApp.priceFormat.format(ApplyCliamActivity.this.orderAmounts.getInsurancePayableServiceFee())));
                    ApplyCliamActivity.this.claimBinding.tvNewTextView2.setText(String.format("%s%s",ApplyCliamActivity.this.getString(R.string.str_rmb_symbol),ApplyCliamActivity.this.orderAmounts.getOrderCompensationGuessPrice()==null?"0":BaseApp.priceFormat.format(ApplyCliamActivity.this.orderAmounts.getOrderCompensationGuessPrice())));
                }
            }
            @Override
            public void onError(Throwable e) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                super.onError(e);
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.getOrderDetailByNo(this.orderId)
                .subscribe(subscriber);
    }

    // i == 1: download the clause file once its address is known
    public final void loadProtocol(int i){
        // Reads the "compensation_protocol" group; an empty or null list leaves protocolUrl as it
        // was and only shows a toast in mode 1.
        this.loadingPopup.show();
        ProgressSubscriber<List<SysGroupModel>> subscriber = new ProgressSubscriber<List<SysGroupModel>>(this){
            @Override
            public void onNext(List<SysGroupModel> list) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                if(list==null||list.size()==0){
                    if(i==1){
                        ToastUtils.show("下载理赔条款失败，请联系客服");
                    }
                }else{
                    ApplyCliamActivity.this.protocolUrl = list.get(0).getFile_url();
                    if(i==1){
                        ApplyCliamActivity.this.downloadProtocol();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                super.onError(e);
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.getSysGroups("compensation_protocol")
                .subscribe(subscriber);
    }

    /**
     * Uploads the local voucher image first; the claim endpoints receive the path from the upload
     * response, not the local path. The popup is dismissed before the submit call shows it again.
     */
    public final void submitClaim(String payName,String payAccount){
        this.loadingPopup.show();
        ProgressSubscriber<ImageListModel> subscriber = new ProgressSubscriber<ImageListModel>(this){
            @Override
            public void onNext(ImageListModel model) {
                ApplyCliamActivity.this.loadingPopup.dismiss();
                if(ApplyCliamActivity.this.claimType.equals("小包寄件")){
                    ApplyCliamActivity.this.submitSmallPackageClaim(ApplyCliamActivity.this.orderId,payName,payAccount,model.getPath());
                }else{
                    ApplyCliamActivity.this.submitOtherClaim(ApplyCliamActivity.this.orderId,payName,payAccount,model.getPath());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ApplyCliamActivity.this.loadingPopup.dismiss();
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.uploadImage(this.voucherImagePath)
                .subscribe(subscriber);
    }
}
