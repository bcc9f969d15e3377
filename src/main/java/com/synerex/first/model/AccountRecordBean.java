/*
 * Serializable ledger entry for a store balance. Its getters turn the BigDecimal amounts into
 * signed two-decimal strings, pick a color and map the type code to a label. Types 1, 5 and 6
 * count as money in, with a plus sign and the theme color; every other type counts as money out.
 * Amounts round half-up to two places through setScale and print with toPlainString, so no
 * exponent appears.
 */
package com.synerex.first.model;

import android.text.TextUtils;

import com.synerex.first.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * account record bean
 */
public class AccountRecordBean implements Serializable{

    public int id;
    public int store_id;
    public int type;
    /**
     * Must be non-null before getMoneyStr or getMineMoney is called; the same holds for
     * settlement_money, server_charge and balance_rate in their getters.
     */
    public BigDecimal money;
    public String order_sn;
    public int pid;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public BigDecimal balance_rate;
    public BigDecimal server_charge;
    public BigDecimal settlement_money;


    /**
     * Signs settlement_money by type: 12.345 gives "+12.35" for type 1 and "-12.35" for type 2.
     */
    public String getMineMoney2(){
        if( 1==type || 5==type || 6 == type)
            return "+"+settlement_money.setScale(2, RoundingMode.HALF_UP).toPlainString();
        else
            return "-"+settlement_money.setScale(2,RoundingMode.HALF_UP).toPlainString();
    }
    /**
     * Parses the signed text from getMoneyStr back into a number and subtracts server_charge; a
     * compareTo result above -1 means zero or more, which gets a plus sign. For example, type 1
     * with money 100 and charge 0.6 gives "+99.40", while type 2 gives -100.00 - 0.6 = "-100.60".
     */
    public String getMineMoney(){
        BigDecimal subtract = new BigDecimal(getMoneyStr()).subtract(server_charge);
        if(subtract.compareTo(BigDecimal.ZERO)>-1){
            return "+"+subtract.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }else {
            return subtract.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
    }
    public String getRateMoneyString() {
        return server_charge.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The rate is printed as stored with a percent sign, not multiplied: 0.6 gives "0.60%".
     */
    public String getBalance_rateStr() {

        return balance_rate.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
    }

    public String getMoneyStr() {
        if( 1==type || 5==type || 6 == type){
            return "+"+money.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }else {
            return "-"+money.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }

    }

    /**
     * Returns a color resource id, which callers must resolve through Resources before using it as
     * a color.
     */
    public int getBalanceColor() {
        if( 1==type || 5==type || 6 == type){
            return R.color.text_theme_color;
        }else {
            return R.color.black;
        }
    }

    /**
     * Only money-in types get a plus; other types print the charge with no sign added.
     */
    public String getBalance_moneyStr() {
        if( 1==type || 5==type || 6 == type){
            return "+"+server_charge.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }else {
            return server_charge.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
    }

    /**
     * Types 1 and 3 add the order number; all other types return the bare label.
     */
    public String getTypeString() {

        if (type == 1 || type == 3)
            return getTypeNameWithOrderSN();
        return getTypeName();

    }

    /**
     * get type name
     */
    public String getTypeName() {
        String str = "";
        switch (type) {

            case 1:
                str = "订单支付成功";
                break;
            case 2:
                str = "提现";
                break;
            case 3:
                str = "订单退款";
                break;
            case 4:

                str = "免单到期金额回退";
                break;
            case 5:
                str = "提现失败返回";
                break;
            case 6:
                str = "用户充值";

            default:
                break;
        }
        return str;
    }

    /**
     * Type 3 with order_sn A1 gives type 3's label followed by "（A1）"; a null or empty order_sn
     * adds nothing.
     */
    public String getTypeNameWithOrderSN() {

        String str = "";
        switch (type) {
            case 1:
                str = "订单支付成功";
                break;
            case 2:
                str = "提现";
                break;
            case 3:
                str = "订单退款";
                break;

            case 4:

                str = "免单到期金额回退";
                break;
            case 5:
                str = "提现失败返回";
                break;
            case 6:
                str = "用户充值";

            default:
                break;
        }
        return str + (TextUtils.isEmpty(order_sn) ? "" : "（" + order_sn + "）");

    }

    /**
     * Unlike getTypeNameWithOrderSN, this has no empty check, so a null order_sn yields "（null）".
     */
    public String getOrder_sn() {
        return "（" + order_sn + "）";
    }
    public String getOrder_sn2() {
        return  order_sn ;
    }

    public String getTypeString2(){

        return getTypeName2();

    }

    /**
     * get type name
     */
    public String getTypeName2() {
        String str = "";
        switch (type) {

            case 1:
                str = "订单支付成功";
                break;
            case 2:
                str = "提现";
                break;
            case 3:
                str = "订单退款";
                break;
            case 4:

                str = "免单到期金额回退";
                break;
            case 5:
                str = "提现失败返回";
                break;
            case 6:
                str = "用户充值";

            default:
                break;
        }
        return str;
    }

    /**
     * Yields an empty string when order_sn is null or empty; otherwise it gives a fixed prefix
     * followed by order_sn.
     */
    public String getTypeNameWithOrderSN2() {

        return TextUtils.isEmpty(order_sn) ? "" : "订单号：" + order_sn;

    }
}
