/*
 * Two-level holder: an outer object with an int code and a DataDTO payload, and a nested DataDTO
 * carrying twenty-five fields with a plain getter and setter for each. The payload repeats all
 * seventeen field names of BaoXianBean with the same String types. It adds identifiers, a name, a
 * type, a document link, a number, a creation time and an update time. Nothing is checked or
 * converted, so values read back exactly as they were set. A reader must go through getData before
 * any payload field and must handle the cases below where nothing was set.
 */
package com.example.udaowuliu.bean;

public class BaoXianXiangQingBean {

    /**
     * A primitive int, so an instance whose code was never set reports 0 rather than null. A
     * caller cannot tell "unset" apart from a real 0.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getX() on a fresh instance throws a
     * NullPointerException.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataDTO can be created on its own without an enclosing
     * BaoXianXiangQingBean instance.
     */
    public static class DataDTO {

        private String id;
        private String product_id;
        private String product_name;
        private String orderid;
        private String type;
        /**
         * Kept as a raw string; nothing here checks that it is a well-formed link or that it is
         * non-empty.
         */
        private String pdf_url;
        private String tra_number;
        private String beneficiary;
        private String belink;
        private String beaddress;
        private String bephone;
        /**
         * From here down to amountpa, the names and String types match BaoXianBean one for one.
         * Values can therefore be copied field by field between the two classes with no
         * conversion.
         */
        private String licensePlate;
        private String fromPortDesc;
        private String bpro;
        private String bcity;
        private String toPortDesc;
        private String epro;
        private String ecity;
        private String cargoFromDate;
        private String cargoFromDateHr;
        private String packagingMode;
        private String cargoDesc;
        private String amountpa;
        /**
         * Unlike the other fields this is an int, so it defaults to 0 when unset. It cannot hold
         * values above 2147483647.
         */
        private int createtime;
        /**
         * Typed as Object, so it can hold a value of any type or null. Code reading it has to
         * check the actual type before casting.
         */
        private Object updatetime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPdf_url() {
            return pdf_url;
        }

        public void setPdf_url(String pdf_url) {
            this.pdf_url = pdf_url;
        }

        public String getTra_number() {
            return tra_number;
        }

        public void setTra_number(String tra_number) {
            this.tra_number = tra_number;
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

        public void setAmountpa(String amountpa) {
            this.amountpa = amountpa;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        /**
         * Returns whatever object was stored, with no conversion.
         */
        public Object getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(Object updatetime) {
            this.updatetime = updatetime;
        }
    }
}
