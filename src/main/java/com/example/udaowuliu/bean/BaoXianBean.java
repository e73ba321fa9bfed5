/*
 * Plain mutable holder for one record of seventeen text fields, each paired with a getter that
 * returns the field and a setter that assigns it directly. Nothing is parsed, validated or
 * derived, so any value passed in, null included, is stored and returned unchanged. An unset field
 * reads back as null. No call order is needed.
 */
package com.example.udaowuliu.bean;

public class BaoXianBean {
    /**
     * Fields have no access modifier, so other classes in the same package can read or overwrite
     * them without going through the setters.
     */
    String product_id;//	产品ID
    String beneficiary;//	受益人
    String belink;//	受益人联系人
    String beaddress;//	受益人地址
    String bephone;//	受益人电话
    String licensePlate;//	车牌号
    String fromPortDesc;//	发货港
    String bpro;//	始发省
    String bcity;//	始发地
    String toPortDesc;//	目的港
    String epro;//	到达省
    String ecity;//	目的地
    /**
     * The date and the time of day sit in two separate strings that are never checked against each
     * other or against any format.
     */
    String cargoFromDate;//	发货日期
    String cargoFromDateHr;//	发货时间
    String packagingMode;//	包装方式
    String cargoDesc;//	货物名称
    /**
     * The limit is stored as text, so a value such as "5000" is never parsed here and a
     * non-numeric string is accepted just as readily. Anything doing arithmetic on it must convert
     * it and handle the failure itself.
     */
    String amountpa;//	赔偿上限

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getBelink() {
        return belink;
    }

    public void setBelink(String belink) {
        this.belink = belink;
    }

    public String getBeaddress() {
        return beaddress;
    }

    public void setBeaddress(String beaddress) {
        this.beaddress = beaddress;
    }

    public String getBephone() {
        return bephone;
    }

    public void setBephone(String bephone) {
        this.bephone = bephone;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getFromPortDesc() {
        return fromPortDesc;
    }

    public void setFromPortDesc(String fromPortDesc) {
        this.fromPortDesc = fromPortDesc;
    }

    public String getBpro() {
        return bpro;
    }

    public void setBpro(String bpro) {
        this.bpro = bpro;
    }

    public String getBcity() {
        return bcity;
    }

    public void setBcity(String bcity) {
        this.bcity = bcity;
    }

    public String getToPortDesc() {
        return toPortDesc;
    }

    public void setToPortDesc(String toPortDesc) {
        this.toPortDesc = toPortDesc;
    }

    public String getEpro() {
        return epro;
    }

    public void setEpro(String epro) {
        this.epro = epro;
    }

    public String getEcity() {
        return ecity;
    }

    public void setEcity(String ecity) {
        this.ecity = ecity;
    }

    public String getCargoFromDate() {
        return cargoFromDate;
    }

    public void setCargoFromDate(String cargoFromDate) {
        this.cargoFromDate = cargoFromDate;
    }

    public String getCargoFromDateHr() {
        return cargoFromDateHr;
    }

    public void setCargoFromDateHr(String cargoFromDateHr) {
        this.cargoFromDateHr = cargoFromDateHr;
    }

    public String getPackagingMode() {
        return packagingMode;
    }

    public void setPackagingMode(String packagingMode) {
        this.packagingMode = packagingMode;
    }

    public String getCargoDesc() {
        return cargoDesc;
    }

    public void setCargoDesc(String cargoDesc) {
        this.cargoDesc = cargoDesc;
    }

    public String getAmountpa() {
        return amountpa;
    }

    /**
     * Like every setter in this class, it overwrites the previous value with no check.
     */
    public void setAmountpa(String amountpa) {
        this.amountpa = amountpa;
    }
}
