/*
 * Shows a centred dialog for choosing between two payment rows and reports the choice through
 * OnPayListener. showPayPop inflates the layout through CommonDialog and fills the two optional
 * bonus labels from the amount strings. It then wires the click listeners. Tapping a row swaps the
 * two selection icons and stores the choice in the static field pay. The confirm button reads pay
 * after dismissing the dialog, and pay is reset to 0 on every call so an earlier dialog's choice
 * does not carry over.
 */
package com.live.livesmile.utils.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.view.CommonDialog;

public class PayPopUtils {
    private static final int WX_PAY = 1;
    private static final int ALI_PAY = 2;
    /**
     * Shared by the listeners of the current dialog: 0 means nothing chosen, otherwise WX_PAY or
     * ALI_PAY; being static, there is one value for the whole class.
     */
    private static int pay ;
    public static void showPayPop (Context context, OnPayListener onPayListener, String wx_gold, String ali_gold) {
        CommonDialog<View> commonDialog = new CommonDialog<>(context,R.layout.pay_pop_utils);
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.show();
        View view = commonDialog.getContentView();
        LinearLayout llWxPay = (LinearLayout) view.findViewById(R.id.ll_wx_pay);
        LinearLayout llAliPay = (LinearLayout) view.findViewById(R.id.ll_ali_pay);
        ImageView ivWxPay = (ImageView) view.findViewById(R.id.iv_wx_pay);
        ImageView ivAliPay = (ImageView) view.findViewById(R.id.iv_ali_pay);
        ImageView ivAlipayChoose = (ImageView) view.findViewById(R.id.iv_ali_pay_choose);
        ImageView ivWxPayChoose = (ImageView) view.findViewById(R.id.iv_wx_pay_choose);
        TextView tvWxGold = (TextView) view.findViewById(R.id.tv_add_wx);
        TextView tvAliGold = (TextView) view.findViewById(R.id.tv_add_ali);
        // Both labels show only when both amounts are non-empty and neither is "0"; for example,
        // wx_gold "10" with ali_gold "0" hides both.
        if (!TextUtils.isEmpty(wx_gold) && !TextUtils.isEmpty(ali_gold) &&!"0".equals(wx_gold) && !"0".equals(ali_gold)){
            tvWxGold.setVisibility(View.VISIBLE);
            tvAliGold.setVisibility(View.VISIBLE);
            tvWxGold.setText("赠" + wx_gold+ "饼干");
            tvAliGold.setText("赠" + ali_gold+"饼干");
        } else {
            tvWxGold.setVisibility(View.GONE);
            tvAliGold.setVisibility(View.GONE);
        }
        Button btGoPay = (Button) view.findViewById(R.id.bt_go_pay);
        // Clears any choice left by a previously shown dialog, so confirming without tapping a row
        // falls through to the toast.
        pay = 0;
        llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks this row as selected and resets the other row's icon; the last row tapped
                // decides pay.
                ivWxPayChoose.setImageResource(R.mipmap.choose_wx_yes);
                ivAlipayChoose.setImageResource(R.mipmap.chose_wx_no);
                pay = WX_PAY;
            }
        });
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAlipayChoose.setImageResource(R.mipmap.choose_ali_yes);
                ivWxPayChoose.setImageResource(R.mipmap.chose_wx_no);
                pay = ALI_PAY;
            }
        });
        btGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before dispatching, so the dialog closes even when no method was
                // chosen and only the toast appears.
                commonDialog.dismiss();
                if(pay == WX_PAY) {
                    onPayListener.onWxPay();
                } else if(pay == ALI_PAY) {
                    onPayListener.onAliPay();
                } else {
                    ToastUtils.showToast("请选择支付方式");
                }
            }
        });
        commonDialog.show();
    }

    /**
     * Implemented by the caller to start the payment flow matching the chosen row.
     */
    public interface  OnPayListener {
        void onWxPay();
        void onAliPay();
    }
}
