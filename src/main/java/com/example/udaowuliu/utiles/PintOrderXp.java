/*
 * Lays out and prints waybill documents on a zpSDK Bluetooth printer, one document per call, from
 * a Yundan record. There are full-width customer and stub copies at 750 dots wide, and 568x400
 * labels for the customer, a reprinted customer copy, the stub and a numbered per-piece sticker.
 * Each print method calls pageSetup first, places every element with draw calls at absolute
 * coordinates, and ends with print. Drawing before pageSetup or after print would fall outside the
 * page being built. Switches read through SharedPreferenceUtil under MyUrl keys add a barcode
 * block, blank out fee amounts or mask phone numbers. No state is kept between calls apart from
 * the singleton reference.
 */
package com.example.udaowuliu.utiles;

import android.text.TextUtils;

import com.example.udaowuliu.bean.GuangGaoBean;

import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * The class holds no per-job fields, so one instance can serve every print call. Each method gets
 * the printer and the order as arguments and works only with them and the stored preferences.
 */
public class PintOrderXp {
    /**
     * Lazily created by getInstance and never reset afterwards.
     */
    private static PintOrderXp instance;

    /**
     * The synchronized lock makes two threads that arrive before the first creation still get the
     * same object. After that each call just returns the stored reference.
     */
    public static synchronized PintOrderXp getInstance() {
        if (instance == null) {
            instance = new PintOrderXp();
        }
        return instance;
    }

    //客户联打印
    public void
    PintKehuXp(zpBluetoothPrinter mzpBluetoothPrinter, Yundan md, String Fee_Type_Msg, String jishu, String print_flag, List<GuangGaoBean.DataDTO> mList) {

        // Prints the customer copy of the waybill. The page height grows with the memo and with
        // the text entries in mList, which also go at the bottom. Order_All_price is parsed with
        // no empty check, so it must hold a number or parseDouble throws; the value in zongji is
        // not used further.
        double zongji = Double.parseDouble(md.Order_All_price);
        double zhuangxie;
        // An empty or null loading fee counts as 0. The pick-up and short-haul fees below use the
        // same fallback, so only non-empty values must parse.
        if (TextUtils.isEmpty(md.Order_LoadFee)) {
            zhuangxie = Double.parseDouble("0");
        } else {
            zhuangxie = Double.parseDouble(md.Order_LoadFee);
        }
        double paiqian = Double.parseDouble(TextUtils.isEmpty(md.Order_PickFee) ? "0" : md.Order_PickFee);

        double duanhuoFee = Double.parseDouble(TextUtils.isEmpty(md.Order_Duan_Fee) ? "0" : md.Order_Duan_Fee);
        // The three fees are folded into the single "other fees" figure. For example 5 + 10 + 2.5
        // gives 17.5, which prints later as "17" because only the integer part is shown.
        double qtfee = zhuangxie + paiqian + duanhuoFee;
        String info;
        double box;
        // Every branch here sets the same label and assigns Order_All_price. So box ends up as the
        // order total whatever the fee type, and whether or not the stored child ids contain the
        // origin id.
        if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(md.Order_BeginId)) {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        } else {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        }
        // yu is the vertical shift applied to everything below the header. It is 160 only when the
        // keHuTiaoMa setting is "2", which makes room for the barcode block drawn between y=220
        // and the rule at y=360. With the shift, the route line starts at 380.
        int yu = 0;
        if (SharedPreferenceUtil.getStringData(MyUrl.keHuTiaoMa).equals("2")) {
            yu = 160;
        }
        // With no memo and no list entries the page is a fixed 1030 dots plus yu tall. Otherwise
        // the height is computed from the memo and the list content, and the footer is drawn in
        // the else branch. A null mList throws here.
        if (TextUtils.isEmpty(md.Order_Memo) && mList.size() <= 0) {
            mzpBluetoothPrinter.pageSetup(750, 1030 + yu);
        } else {
            // Newlines are removed and the remaining character count is used directly as the
            // memo's box height in dots.
            String beizhu = TextUtils.isEmpty(md.Order_Memo) ? "" : md.Order_Memo.replace("\n", "");
            int height = beizhu.length();
            int aa = 0;
            // Only entries of type "text" add height: their content length plus a 20-dot gap each.
            // For example, two text entries of 40 and 25 characters give aa = 40+20 + 25+20 = 105.
            // Entries of any other type are neither measured nor drawn. A null type or content
            // throws.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType().equals("text")) {
                    int i1 = mList.get(i).getContent().length();
                    aa = aa + i1 + 20;
                }
            }

            // The 60+80+80 padding is added on top of the measured content. With a 30-character
            // memo, aa = 105 and yu = 0, the page is 1000+30+105+220 = 1355 dots tall.
            mzpBluetoothPrinter.pageSetup(750, 1000 + height + aa + 60 + 80 + 80 + yu);

            // The memo starts at 990+yu, just below the bottom rule at 970+yu. If the memo is
            // empty this draws an empty string with height 0.
            mzpBluetoothPrinter.drawText(0, 990 + yu, 580, height, beizhu, 2, 0, 0, false, false);
            // y is the offset of the first list entry below the memo. It is 20 with no memo, 60
            // with a memo (leaving space for the asterisk separator), and 0 when there are no
            // entries.
            int y = 20;
            if (height != 0) {
                if (mList.size() > 0) {
                    mzpBluetoothPrinter.drawText(0, 990 + 20 + yu + height, "************************************************", 2, 0, 1, false, false);
                }
                y = 20 + 40;
            }
            if (mList.size() == 0) {
                y = 0;
            }
            // Each text entry is drawn after the previous one, and y advances by that entry's
            // length plus 20, in step with how aa was summed. The height uses the raw content
            // length, newlines included, even though the drawn text has them removed.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType().equals("text")) {
                    String beizhu1 = mList.get(i).getContent().replace("\n", "");
                    int height1 = mList.get(i).getContent().length();
                    mzpBluetoothPrinter.drawText(0, 990 + height + y + yu, 580, height1, beizhu1, 2, 0, 0, false, false);
                    y = y + height1 + 20;
                }
            }
            // The closing rule sits 90 dots below the end of the measured content
            // (1000+height+aa+60+30+yu), which is above the page bottom that was set with 220 dots
            // of padding.
            mzpBluetoothPrinter.drawLine(2, 20,  1000 + height + aa + 60+30+yu,548,  1000 + height + aa + 60+30+yu, true);
        }

        // The barcode encodes the bill id with code 128, with the id repeated as text under it.
        // The thick rule at y=360 closes this block before the route line, which the yu shift
        // moves to 380.
        if (SharedPreferenceUtil.getStringData(MyUrl.keHuTiaoMa).equals("2")) {
            mzpBluetoothPrinter.drawBarCode(100, 220, md.Order_BillId, 128, false, 3, 60);
            mzpBluetoothPrinter.drawText(95, 290, md.Order_BillId, 4, 0, 1, false, false);
            mzpBluetoothPrinter.drawLine(6, 20, 360,548, 360, true);
        }

        // The QR code carries a tracking URL built from the bill id with type=1. The same URL is
        // used on the customer and stub labels.
        String data1 = "https://www.logistics-track.example/xqy2?way_number=" + md.Order_BillId + "&type=1";
        mzpBluetoothPrinter.drawQrCode(20, 30, data1, 0, 1, 0);
        mzpBluetoothPrinter.drawText(170, 30, md.Print_Title, 4, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(170, 90, "运单号：" + md.Order_BillId, 2, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(170, 120, "货  号：" + md.Order_GoodCode + " " + md.MakeOrder_Person, 2, 0, 0, false, false);
        // Both branches draw the same text. print_flag and the "(客户联)" tag are appended to the
        // date pattern given to UtilBox.getDataStr whether print_flag is empty or not. md.date
        // must be a numeric string, or Long.parseLong throws.
        if (TextUtils.isEmpty(print_flag)) {
            mzpBluetoothPrinter.drawText(170, 150, "日  期：" + UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm " + print_flag + "(客户联)"), 2, 0, 0, false, false);
        } else {
            mzpBluetoothPrinter.drawText(170, 150, "日  期：" + UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm " + print_flag + "(客户联)"), 2, 0, 0, false, false);
        }

        mzpBluetoothPrinter.drawLine(2, 20, 190,548, 190, true);
        mzpBluetoothPrinter.drawText(20, 220 + yu, md.Order_Begin, 4, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(200, 220 + yu, "→" + md.Order_EndPosName + "(" + md.Order_End + ")", 4, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 270 + yu, md.Order_MecTel, 2, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(295, 270 + yu, md.Order_PosTel, 2, 0, 0, false, false);
        mzpBluetoothPrinter.drawLine(6, 20, 310 + yu,548, 310 + yu, true);
        // A null sender or receiver phone throws at equals. A phone that is exactly "-" or "/" is
        // printed as it is.
        String fa = md.Order_ConsignorTel;
        String shou = md.Order_ReceiveTel;
        if (fa.equals("-") || fa.equals("/")) {
        } else {
            // Only the first part of a multi-number phone is kept. When both separators occur, the
            // split is on "-" alone. So "13800000000/13900000000" gives "13800000000", while
            // "111/222-333" gives "111/222". A phone starting with a separator, such as "-555",
            // becomes an empty string.
            if (fa.contains("-") || fa.contains("/")) {
                if (fa.contains("-") && fa.contains("/")) {
                    String[] split = fa.split("-");
                    fa = split[0];
                } else {
                    if (fa.contains("-")) {
                        String[] split = fa.split("-");
                        fa = split[0];
                    }
                    if (fa.contains("/")) {
                        String[] split = fa.split("/");
                        fa = split[0];
                    }
                }
            }
        }
        // The receiver phone is trimmed by the same rules as the sender phone.
        if (shou.equals("-") || shou.equals("/")) {
        } else {
            if (shou.contains("-") || shou.contains("/")) {
                if (shou.contains("-") && shou.contains("/")) {
                    String[] split = shou.split("-");
                    shou = split[0];
                } else {
                    if (shou.contains("-")) {
                        String[] split = shou.split("-");
                        shou = split[0];
                    }
                    if (shou.contains("/")) {
                        String[] split = shou.split("/");
                        shou = split[0];
                    }
                }
            }
        }


        mzpBluetoothPrinter.drawText(20, 340 + yu, "发：" + md.Order_ConsignorName, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(300, 340 + yu, fa, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 380 + yu, "收：" + md.Order_ReceiveName, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(300, 380 + yu, shou, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawLine(2, 15, 420 + yu,548, 420 + yu, true);


        mzpBluetoothPrinter.drawText(20, 440 + yu, "货名：" + md.Order_GoodName, 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawText(20, 480 + yu, "件数：" + md.Order_GoodNum, 3, 0, 0, false, false);
        String b = TextUtils.isEmpty(md.Order_Package) ? "" : md.Order_Package;
        mzpBluetoothPrinter.drawText(300, 480 + yu, "包装：" + b, 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawText(300, 520 + yu, jishu, 3, 0, 0, false, false);

        String c = TextUtils.isEmpty(md.Order_Volume) ? "" : md.Order_Volume + "/";
        String d = TextUtils.isEmpty(md.Order_Weight) ? "" : md.Order_Weight + "";
        mzpBluetoothPrinter.drawText(20, 520 + yu, "方/重：" + c + d, 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawLine(2, 20, 560 + yu,548, 560 + yu, true);


        // When yunFeiType is "2", every fee label from here down to the total is printed without
        // its amount. This hides the charges on the customer copy; the stub copy has no such
        // check.
        mzpBluetoothPrinter.drawText(20, 580 + yu, Fee_Type_Msg + "：", 3, 0, 0, false, false);
        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mzpBluetoothPrinter.drawText(110, 580 + yu, "", 3, 0, 1, false, false);
        } else {
            mzpBluetoothPrinter.drawText(110, 580 + yu, UtilBox.removeZero(md.Order_Pay), 3, 0, 1, false, false);
        }


        double zhongzhuan = Double.parseDouble(TextUtils.isEmpty(md.Order_InTranFee) ? "0" : md.Order_InTranFee);
        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mzpBluetoothPrinter.drawText(300, 580 + yu, "中转费：", 3, 0, 0, false, false);
        } else {
            // Fees are shown as their integer part only when that part is above zero. So 12.8
            // prints "12", while 0.5, 0 or a negative value leaves the label blank.
            mzpBluetoothPrinter.drawText(300, 580 + yu, "中转费：" + (Double.valueOf(zhongzhuan).intValue() > 0 ? Double.valueOf(zhongzhuan).intValue() + "" : ""), 3, 0, 0, false, false);
        }

        // The collected amount starts from Order_Payment, with empty treated as 0, and is drawn in
        // a separate call at x=110 after its label.
        double daishou = Double.parseDouble(TextUtils.isEmpty(md.Order_Payment) ? "0" : md.Order_Payment);
        mzpBluetoothPrinter.drawText(20, 620 + yu, "代收：", 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(110, 620 + yu, "" + (Double.valueOf(daishou).intValue() > 0 ? Double.valueOf(daishou).intValue() + "" : ""), 3, 0, 0, false, false);

        double songhuo = Double.parseDouble(TextUtils.isEmpty(md.Order_DeliveryFee) ? "0" : md.Order_DeliveryFee);
        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mzpBluetoothPrinter.drawText(300, 620 + yu, "送货费：", 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(20, 670 + yu, "外转费：", 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(300, 670 + yu, "制单费：", 3, 0, 0, false, false);
        } else {
            mzpBluetoothPrinter.drawText(300, 620 + yu, "送货费：" + (Double.valueOf(songhuo).intValue() > 0 ? Double.valueOf(songhuo).intValue() + "" : ""), 3, 0, 0, false, false);
            // Unlike the fees above, Order_NeTranFee, Order_MakeFee and Order_Premium are parsed
            // with no empty check. An empty or null value makes Double.valueOf throw before the
            // page is printed.
            mzpBluetoothPrinter.drawText(20, 670 + yu, "外转费：" + (Double.valueOf(md.Order_NeTranFee).intValue() > 0 ? Double.valueOf(md.Order_NeTranFee).intValue() + "" : ""), 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(300, 670 + yu, "制单费：" + (Double.valueOf(md.Order_MakeFee).intValue() > 0 ? Double.valueOf(md.Order_MakeFee).intValue() + "" : ""), 3, 0, 0, false, false);
        }

        // The insured value uses the same empty-to-zero fallback as the other optional fees.
        double baojia = Double.parseDouble((!TextUtils.isEmpty(md.Order_PremPrice)) ? md.Order_PremPrice : "0");   //保价金额

        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mzpBluetoothPrinter.drawText(20, 720 + yu, "保价：", 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(300, 720 + yu, "保价费：", 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(20, 770 + yu, "其他费：", 3, 0, 0, false, false);
        } else {
            mzpBluetoothPrinter.drawText(20, 720 + yu, "保价：" + (Double.valueOf(baojia).intValue() > 0 ? "" + Double.valueOf(baojia).intValue() : ""), 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(300, 720 + yu, "保价费：" + (Double.valueOf(md.Order_Premium).intValue() > 0 ? Double.valueOf(md.Order_Premium).intValue() + "" : ""), 3, 0, 0, false, false);
            mzpBluetoothPrinter.drawText(20, 770 + yu, "其他费：" + (Double.valueOf(qtfee).intValue() > 0 ? Double.valueOf(qtfee).intValue() + "" : ""), 3, 0, 0, false, false);
        }

        mzpBluetoothPrinter.drawText(300, 770 + yu, info, 3, 0, 0, false, false);
        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mzpBluetoothPrinter.drawText(395, 770 + yu, "", 3, 0, 1, false, false);
        } else {
            // box + "" passes the double's Java string form, such as "120.0", to
            // UtilBox.removeZero.
            mzpBluetoothPrinter.drawText(395, 770 + yu, UtilBox.removeZero(box + ""), 3, 0, 1, false, false);
        }


        mzpBluetoothPrinter.drawText(20, 820 + yu, md.Order_CarryType, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 870 + yu, "备注：" + md.Order_Remarks, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 920 + yu, "客服:" + md.KeFu, 2, 0, 0, false, false);
        // The print time uses the device clock and the same helper that formats md.date. So
        // md.date is expected in the same millisecond unit as System.currentTimeMillis.
        mzpBluetoothPrinter.drawText(220, 920 + yu, "打印时间:" + UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);

        mzpBluetoothPrinter.drawLine(2, 20, 970 + yu,548, 970 + yu, true);

        // Ends the job. Nothing drawn after this call belongs to this page.
        mzpBluetoothPrinter.print(0, 0);
    }


    //存根打印
    public void PintCungenXp(zpBluetoothPrinter mzpBluetoothPrinter, Yundan md, String Fee_Type_Msg, String jishu, String buda) {
        // Prints the stub copy: the same fee and party fields as the customer copy, on a fixed
        // 1080-dot page with no barcode shift and no list of extra lines. The fees are parsed by
        // the same rules.
        double zhuangxie;
        if (TextUtils.isEmpty(md.Order_LoadFee)) {
            zhuangxie = Double.parseDouble("0");
        } else {
            zhuangxie = Double.parseDouble(md.Order_LoadFee);
        }
        double paiqian = Double.parseDouble(TextUtils.isEmpty(md.Order_PickFee) ? "0" : md.Order_PickFee);

        double duanhuoFee = Double.parseDouble(TextUtils.isEmpty(md.Order_Duan_Fee) ? "0" : md.Order_Duan_Fee);
        double qtfee = zhuangxie + paiqian + duanhuoFee;
        String info;
        double box;
        // As on the customer copy, every branch sets box to the parsed Order_All_price.
        if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(md.Order_BeginId)) {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        } else {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        }

        // The height is fixed because nothing variable is appended. The layout is the customer
        // copy moved down 30 dots to fit the extra preparer line.
        mzpBluetoothPrinter.pageSetup(750, 1080);
        mzpBluetoothPrinter.drawText(20, 30, md.Print_Title, 4, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 90, "制单人：" + md.MakeOrder_Person, 2, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(20, 120, "运单号：" + md.Order_BillId, 2, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(20, 150, "货  号：" + md.Order_GoodCode, 2, 0, 0, false, false);
        // The stub's QR code holds the bill id followed by "001" rather than the tracking URL.
        mzpBluetoothPrinter.drawQrCode(360, 80, md.Order_BillId + "001", 0, 1, 0);


        // Both branches draw the same text. buda and the "(存根)" tag are appended to the date
        // pattern, just as print_flag is on the customer copy.
        if (TextUtils.isEmpty(buda)) {
            mzpBluetoothPrinter.drawText(20, 180, "日  期：" + UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm " + buda + "(存根)"), 2, 0, 0, false, false);
        } else {
            mzpBluetoothPrinter.drawText(20, 180, "日  期：" + UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm " + buda + "(存根)"), 2, 0, 0, false, false);


        }

        mzpBluetoothPrinter.drawLine(2, 20, 220,548, 220, true);


        mzpBluetoothPrinter.drawText(20, 250, md.Order_Begin, 4, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(200, 250, "→" + md.Order_EndPosName + "(" + md.Order_End + ")", 4, 0, 1, false, false);

        mzpBluetoothPrinter.drawText(20, 300, md.Order_MecTel, 2, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(295, 300, md.Order_PosTel, 2, 0, 0, false, false);

        mzpBluetoothPrinter.drawLine(6, 20, 340,548, 340, true);


        String fa = md.Order_ConsignorTel;
        String shou = md.Order_ReceiveTel;
        // Phones are trimmed to their first number by the same rules as on the customer copy.
        if (fa.equals("-") || fa.equals("/")) {
        } else {
            if (fa.contains("-") || fa.contains("/")) {
                if (fa.contains("-") && fa.contains("/")) {
                    String[] split = fa.split("-");
                    fa = split[0];
                } else {
                    if (fa.contains("-")) {
                        String[] split = fa.split("-");
                        fa = split[0];
                    }
                    if (fa.contains("/")) {
                        String[] split = fa.split("/");
                        fa = split[0];
                    }
                }
            }
        }
        if (shou.equals("-") || shou.equals("/")) {
        } else {
            if (shou.contains("-") || shou.contains("/")) {
                if (shou.contains("-") && shou.contains("/")) {
                    String[] split = shou.split("-");
                    shou = split[0];
                } else {
                    if (shou.contains("-")) {
                        String[] split = shou.split("-");
                        shou = split[0];
                    }
                    if (shou.contains("/")) {
                        String[] split = shou.split("/");
                        shou = split[0];
                    }
                }
            }
        }


        mzpBluetoothPrinter.drawText(20, 370, "发：" + md.Order_ConsignorName, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(300, 370, fa, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 410, "收：" + md.Order_ReceiveName, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(300, 410, shou, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawLine(2, 15, 450,548, 450, true);


        mzpBluetoothPrinter.drawText(20, 470, "货名：" + md.Order_GoodName, 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawText(20, 510, "件数：" + md.Order_GoodNum, 3, 0, 0, false, false);
        String b = TextUtils.isEmpty(md.Order_Package) ? "" : md.Order_Package;
        mzpBluetoothPrinter.drawText(300, 510, "包装：" + b, 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawText(300, 550, jishu, 3, 0, 0, false, false);

        String c = TextUtils.isEmpty(md.Order_Volume) ? "" : md.Order_Volume + "/";
        String d = TextUtils.isEmpty(md.Order_Weight) ? "" : md.Order_Weight + "";
        mzpBluetoothPrinter.drawText(20, 550, "方/重：" + c + d, 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawLine(2, 20, 590,548, 590, true);


        mzpBluetoothPrinter.drawText(20, 610, Fee_Type_Msg + "：", 3, 0, 0, false, false);

        // The stub always prints amounts. It reads no yunFeiType setting, so hidden fees on the
        // customer copy are still recorded here.
        mzpBluetoothPrinter.drawText(110, 610, UtilBox.removeZero(md.Order_Pay), 3, 0, 1, false, false);

        double zhongzhuan = Double.parseDouble(TextUtils.isEmpty(md.Order_InTranFee) ? "0" : md.Order_InTranFee);
        mzpBluetoothPrinter.drawText(300, 610, "中转费：" + (Double.valueOf(zhongzhuan).intValue() > 0 ? Double.valueOf(zhongzhuan).intValue() + "" : ""), 3, 0, 0, false, false);

        double daishou = Double.parseDouble(TextUtils.isEmpty(md.Order_Payment) ? "0" : md.Order_Payment);
        mzpBluetoothPrinter.drawText(20, 650, "代收：", 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(110, 650, "" + (Double.valueOf(daishou).intValue() > 0 ? Double.valueOf(daishou).intValue() + "" : ""), 3, 0, 0, false, false);

        double songhuo = Double.parseDouble(TextUtils.isEmpty(md.Order_DeliveryFee) ? "0" : md.Order_DeliveryFee);
        mzpBluetoothPrinter.drawText(300, 650, "送货费：" + (Double.valueOf(songhuo).intValue() > 0 ? Double.valueOf(songhuo).intValue() + "" : ""), 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(20, 700, "外转费：" + (Double.valueOf(md.Order_NeTranFee).intValue() > 0 ? Double.valueOf(md.Order_NeTranFee).intValue() + "" : ""), 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(300, 700, "制单费：" + (Double.valueOf(md.Order_MakeFee).intValue() > 0 ? Double.valueOf(md.Order_MakeFee).intValue() + "" : ""), 3, 0, 0, false, false);

        double baojia = Double.parseDouble((!TextUtils.isEmpty(md.Order_PremPrice)) ? md.Order_PremPrice : "0");   //保价金额
        mzpBluetoothPrinter.drawText(20, 750, "保价：" + (Double.valueOf(baojia).intValue() > 0 ? "" + Double.valueOf(baojia).intValue() : ""), 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(300, 750, "保价费：" + (Double.valueOf(md.Order_Premium).intValue() > 0 ? Double.valueOf(md.Order_Premium).intValue() + "" : ""), 3, 0, 0, false, false);

        mzpBluetoothPrinter.drawText(20, 800, "其他费：" + (Double.valueOf(qtfee).intValue() > 0 ? Double.valueOf(qtfee).intValue() + "" : ""), 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(300, 800, info, 3, 0, 0, false, false);
        mzpBluetoothPrinter.drawText(395, 800, UtilBox.removeZero(box + ""), 3, 0, 1, false, false);


        mzpBluetoothPrinter.drawText(20, 850, md.Order_CarryType, 3, 0, 1, false, false);
        mzpBluetoothPrinter.drawText(20, 900, "备注：" + md.Order_Remarks, 3, 0, 1, false, false);
        // A signature line takes the place where the customer copy prints the service contact and
        // print time.
        mzpBluetoothPrinter.drawText(20, 950, "客户签字：", 3, 0, 1, false, false);

        mzpBluetoothPrinter.drawLine(2, 20, 1030,548, 1030, true);

        mzpBluetoothPrinter.print(0, 0);
    }


    /**
     * 客户打印标签
     */
    public void PintKehuBq(zpBluetoothPrinter mPrinter, Yundan md, String Fee_Type_Msg) {
        // Falls back to the in-store time when no order date is set. This writes into md, so the
        // caller's object keeps the new date after the call.
        if (md.date == null) {
            md.date = md.ST_InStoreTime;
        }
        // Labels use a 568x400 page. Each element below sits at a fixed position, so long names or
        // fees can run into neighbouring fields.
        mPrinter.pageSetup(568, 400);
        mPrinter.drawText(20, 10, md.Print_Title, 4, 0, 0, false, false);
        mPrinter.drawText(280, 30, "客服:" + md.KeFu, 2, 0, 0, false, false);

        mPrinter.drawLine(1, 10, 64,548, 64, true);
        mPrinter.drawText(20, 74, md.Order_EndPosName + "(" + md.Order_End + ")", 4, 0, 0, false, false);
        String fa = md.Order_ConsignorTel;
        String shou = md.Order_ReceiveTel;
        if (fa.equals("-") || fa.equals("/")) {
        } else {
            if (fa.contains("-") || fa.contains("/")) {
                if (fa.contains("-") && fa.contains("/")) {
                    String[] split = fa.split("-");
                    fa = split[0];
                } else {
                    if (fa.contains("-")) {
                        String[] split = fa.split("-");
                        fa = split[0];
                    }
                    if (fa.contains("/")) {
                        String[] split = fa.split("/");
                        fa = split[0];
                    }
                }
            }
        }
        if (shou.equals("-") || shou.equals("/")) {
        } else {
            if (shou.contains("-") || shou.contains("/")) {
                if (shou.contains("-") && shou.contains("/")) {
                    String[] split = shou.split("-");
                    shou = split[0];
                } else {
                    if (shou.contains("-")) {
                        String[] split = shou.split("-");
                        shou = split[0];
                    }
                    if (shou.contains("/")) {
                        String[] split = shou.split("/");
                        shou = split[0];
                    }
                }
            }
        }

        // When printerPhoneType is "2", both trimmed phones are masked by hidePhone before they
        // are drawn.
        if (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType).equals("2")) {
            shou = hidePhone(shou);
            fa = hidePhone(fa);
        }

        mPrinter.drawText(20, 134, "收：" + md.Order_ReceiveName + "  " + shou, 2, 0, 0, false, false);
        mPrinter.drawText(20, 164, "发：" + md.Order_ConsignorName + "  " + fa, 2, 0, 0, false, false);

        // This rule stops at x=340, leaving the area from x=370 free for the QR code, which starts
        // at y=134.
        mPrinter.drawLine(1, 10, 204,340, 204, true);


        String data1 = "https://www.logistics-track.example/xqy2?way_number=" + md.Order_BillId + "&type=1";
        mPrinter.drawQrCode(370, 134, data1, 0, 0, 0);

        mPrinter.drawText(20, 214, "货名：" + md.Order_GoodName, 2, 0, 0, false, false);
        mPrinter.drawText(220, 214, "件数：" + md.Order_GoodNum, 2, 0, 0, false, false);
        // The freight amount is printed raw, while the transfer fee and collected amount go
        // through UtilBox.removeZero.
        mPrinter.drawText(20, 254, Fee_Type_Msg + "：" + md.Order_Pay, 2, 0, 0, false, false);
        mPrinter.drawText(20, 294, "中转费：" + UtilBox.removeZero(md.Order_InTranFee), 2, 0, 0, false, false);
        mPrinter.drawText(220, 254, "货款：" + UtilBox.removeZero(md.Order_Payment), 2, 0, 0, false, false);
        String info;
        double box;
        if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(md.Order_BeginId)) {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        } else {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }

        }

        // When yunFeiType is "2" only the total label is printed. The other fee lines on this
        // label are printed whatever the setting.
        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mPrinter.drawText(220, 294, info, 2, 0, 0, false, false);
        } else {
            mPrinter.drawText(220, 294, info + UtilBox.removeZero(box + ""), 2, 0, 0, false, false);
        }
        mPrinter.drawText(20, 324, md.Order_CarryType, 3, 0, 0, false, false);
        // md.date, possibly just filled from ST_InStoreTime, must parse as a long.
        mPrinter.drawText(110, 334, UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        mPrinter.drawText(360, 274, md.Order_BillId, 2, 0, 0, false, false);
        // These two fixed notices appear on both customer label variants but not on the stub
        // label.
        mPrinter.drawText(360, 309, "易碎品保丢不保碎", 2, 0, 0, false, false);
        mPrinter.drawText(360, 329, "未保价按运费2倍赔", 2, 0, 0, false, false);
        mPrinter.print(0, 1);
    }


    /**
     * 客户打印标签 补打
     */
    public void PintKehuBqBD(zpBluetoothPrinter mPrinter, Yundan md, String Fee_Type_Msg) {
        // Produces the same label as PintKehuBq, including the date fallback that writes into md.
        // It only adds "(补打)" before the service contact to mark a reprint.
        if (md.date == null) {
            md.date = md.ST_InStoreTime;
        }
        mPrinter.pageSetup(568, 400);
        mPrinter.drawText(20, 10, md.Print_Title, 4, 0, 0, false, false);
        mPrinter.drawText(280, 30, "(补打)客服:" + md.KeFu, 2, 0, 0, false, false);

        mPrinter.drawLine(1, 10, 64,548, 64, true);
        mPrinter.drawText(20, 74, md.Order_EndPosName + "(" + md.Order_End + ")", 4, 0, 0, false, false);
        String fa = md.Order_ConsignorTel;
        String shou = md.Order_ReceiveTel;
        if (fa.equals("-") || fa.equals("/")) {
        } else {
            if (fa.contains("-") || fa.contains("/")) {
                if (fa.contains("-") && fa.contains("/")) {
                    String[] split = fa.split("-");
                    fa = split[0];
                } else {
                    if (fa.contains("-")) {
                        String[] split = fa.split("-");
                        fa = split[0];
                    }
                    if (fa.contains("/")) {
                        String[] split = fa.split("/");
                        fa = split[0];
                    }
                }
            }
        }
        if (shou.equals("-") || shou.equals("/")) {
        } else {
            if (shou.contains("-") || shou.contains("/")) {
                if (shou.contains("-") && shou.contains("/")) {
                    String[] split = shou.split("-");
                    shou = split[0];
                } else {
                    if (shou.contains("-")) {
                        String[] split = shou.split("-");
                        shou = split[0];
                    }
                    if (shou.contains("/")) {
                        String[] split = shou.split("/");
                        shou = split[0];
                    }
                }
            }
        }

        if (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType).equals("2")) {
            shou = hidePhone(shou);
            fa = hidePhone(fa);
        }

        mPrinter.drawText(20, 134, "收：" + md.Order_ReceiveName + "  " + shou, 2, 0, 0, false, false);
        mPrinter.drawText(20, 164, "发：" + md.Order_ConsignorName + "  " + fa, 2, 0, 0, false, false);

        mPrinter.drawLine(1, 10, 204,340, 204, true);


        String data1 = "https://www.logistics-track.example/xqy2?way_number=" + md.Order_BillId + "&type=1";
        mPrinter.drawQrCode(370, 134, data1, 0, 0, 0);

        mPrinter.drawText(20, 214, "货名：" + md.Order_GoodName, 2, 0, 0, false, false);
        mPrinter.drawText(220, 214, "件数：" + md.Order_GoodNum, 2, 0, 0, false, false);
        mPrinter.drawText(20, 254, Fee_Type_Msg + "：" + md.Order_Pay, 2, 0, 0, false, false);
        mPrinter.drawText(20, 294, "中转费：" + UtilBox.removeZero(md.Order_InTranFee), 2, 0, 0, false, false);
        mPrinter.drawText(220, 254, "货款：" + UtilBox.removeZero(md.Order_Payment), 2, 0, 0, false, false);
        String info;
        double box;
        if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(md.Order_BeginId)) {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        } else {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }

        }

        if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
            mPrinter.drawText(220, 294, info, 2, 0, 0, false, false);
        } else {
            mPrinter.drawText(220, 294, info + UtilBox.removeZero(box + ""), 2, 0, 0, false, false);
        }
        mPrinter.drawText(20, 324, md.Order_CarryType, 3, 0, 0, false, false);
        mPrinter.drawText(110, 334, UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        mPrinter.drawText(360, 274, md.Order_BillId, 2, 0, 0, false, false);
        mPrinter.drawText(360, 309, "易碎品保丢不保碎", 2, 0, 0, false, false);
        mPrinter.drawText(360, 329, "未保价按运费2倍赔", 2, 0, 0, false, false);
        mPrinter.print(0, 1);
    }


    /**
     * 存根打印标签
     */
    public void PintCunGenBq(zpBluetoothPrinter mPrinter, Yundan md, String Fee_Type_Msg, String buda) {
        // Stub label: the customer label layout with buda and "(存根)" at the top right in place of
        // the service contact. It has no fragile-goods notices, and the total is printed with no
        // yunFeiType check.
        if (md.date == null) {
            md.date = md.ST_InStoreTime;

        }
        mPrinter.pageSetup(568, 400);
        mPrinter.drawText(20, 10, md.Print_Title, 4, 0, 0, false, false);
        // When buda is null, Java string concatenation prints the word "null" before the tag.
        mPrinter.drawText(400, 30, buda + "(存根)", 2, 0, 0, false, false);


        mPrinter.drawLine(1, 10, 64,548, 64, true);
        mPrinter.drawText(20, 74, md.Order_EndPosName + "(" + md.Order_End + ")", 4, 0, 0, false, false);
        String fa = md.Order_ConsignorTel;
        String shou = md.Order_ReceiveTel;
        if (fa.equals("-") || fa.equals("/")) {
        } else {
            if (fa.contains("-") || fa.contains("/")) {
                if (fa.contains("-") && fa.contains("/")) {
                    String[] split = fa.split("-");
                    fa = split[0];
                } else {
                    if (fa.contains("-")) {
                        String[] split = fa.split("-");
                        fa = split[0];
                    }
                    if (fa.contains("/")) {
                        String[] split = fa.split("/");
                        fa = split[0];
                    }
                }
            }
        }
        if (shou.equals("-") || shou.equals("/")) {
        } else {
            if (shou.contains("-") || shou.contains("/")) {
                if (shou.contains("-") && shou.contains("/")) {
                    String[] split = shou.split("-");
                    shou = split[0];
                } else {
                    if (shou.contains("-")) {
                        String[] split = shou.split("-");
                        shou = split[0];
                    }
                    if (shou.contains("/")) {
                        String[] split = shou.split("/");
                        shou = split[0];
                    }
                }
            }
        }

        // The stub label masks phones under the same printerPhoneType rule as the customer labels.
        if (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType).equals("2")) {
            shou = hidePhone(shou);
            fa = hidePhone(fa);
        }

        mPrinter.drawText(20, 134, "收：" + md.Order_ReceiveName + "  " + shou, 2, 0, 0, false, false);
        mPrinter.drawText(20, 164, "发：" + md.Order_ConsignorName + "  " + fa, 2, 0, 0, false, false);

        mPrinter.drawLine(1, 10, 204,340, 204, true);


        String data1 = "https://www.logistics-track.example/xqy2?way_number=" + md.Order_BillId + "&type=1";
        mPrinter.drawQrCode(370, 134, data1, 0, 0, 0);

        mPrinter.drawText(20, 214, "货名：" + md.Order_GoodName, 2, 0, 0, false, false);
        mPrinter.drawText(220, 214, "件数：" + md.Order_GoodNum, 2, 0, 0, false, false);
        mPrinter.drawText(20, 254, Fee_Type_Msg + "：" + md.Order_Pay, 2, 0, 0, false, false);
        mPrinter.drawText(20, 294, "中转费：" + UtilBox.removeZero(md.Order_InTranFee), 2, 0, 0, false, false);
        mPrinter.drawText(220, 254, "货款：" + UtilBox.removeZero(md.Order_Payment), 2, 0, 0, false, false);
        String info;
        double box;
        if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(md.Order_BeginId)) {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }
        } else {
            info = "合计：";
            if (Fee_Type_Msg.equals("到付")) {
                box = Double.parseDouble(md.Order_All_price);
            } else if (Fee_Type_Msg.equals("款扣")) {
                box = Double.parseDouble(md.Order_All_price);
            } else {
                box = Double.parseDouble(md.Order_All_price);
            }

        }
        mPrinter.drawText(220, 294, info + UtilBox.removeZero(box + ""), 2, 0, 0, false, false);
        mPrinter.drawText(20, 324, md.Order_CarryType, 3, 0, 0, false, false);
        mPrinter.drawText(110, 334, UtilBox.getDataStr(Long.parseLong(md.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        mPrinter.drawText(360, 274, md.Order_BillId, 2, 0, 0, false, false);
        mPrinter.print(0, 1);
    }

    /**
     * 订单打印标签
     */

    public void PintOrderBq(zpBluetoothPrinter mPrinter, Yundan orderDetailResp, int num) {
        // Builds a bordered grid on the 568x400 page. The horizontal rules at y=80, 220 and 300
        // split it into rows, and the short vertical rules divide each row into two cells. Unlike
        // the other labels, it has no fallback for a null md.date, so that field must be set.
        mPrinter.pageSetup(568, 400);
        mPrinter.drawBox(4, 10, 10,560, 380);//边框

        mPrinter.drawLine(4, 10, 80,560, 80, true);
        mPrinter.drawLine(4, 336, 80,336, 220, true);
        mPrinter.drawLine(4, 10, 220,560, 220, true);
        mPrinter.drawLine(4, 224, 220,224, 300, true);
        mPrinter.drawLine(4, 10, 300,560, 300, true);
        mPrinter.drawLine(4, 336, 300,336, 380, true);


        mPrinter.drawText(20, 15, orderDetailResp.Print_Title, 2, 0, 0, false, false);
        mPrinter.drawText(20, 50, UtilBox.getDataStr(Long.parseLong(orderDetailResp.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        // The barcode content is the bill id plus the piece number zero-padded to three digits.
        // For example, bill "A100" and num 7 give "A100007". A num of 1000 or more gives four
        // digits.
        mPrinter.drawBarCode(234, 17, orderDetailResp.Order_BillId + String.format("%03d", num), 128, false, 2, 60);
        // Order_GoodNum must be a plain integer string, or parseInt throws. It is the total number
        // of pieces.
        int b = Integer.parseInt(orderDetailResp.Order_GoodNum);
        int c = b;

        mPrinter.drawText(20, 90, orderDetailResp.Order_End + "", 6, 0, 0, false, false);
        mPrinter.drawText(20, 170, "始：" + orderDetailResp.Order_Begin, 3, 0, 0, false, false);
        // Prints the piece position as num/total. For example, num 7 with 20 pieces prints "7/20".
        // The value of num is not checked against the total.
        mPrinter.drawText(400, 110, num + "/" + c, 4, 0, 0, false, false);
        mPrinter.drawText(20, 230, orderDetailResp.Order_ReceiveName + "", 4, 0, 0, false, false);
        mPrinter.drawText(254, 230, orderDetailResp.Order_GoodName, 4, 0, 0, false, false);
        mPrinter.drawText(20, 310, orderDetailResp.Order_GoodCode, 4, 0, 0, false, false);
        mPrinter.drawText(346, 310, orderDetailResp.Order_CarryType, 4, 0, 0, false, false);
        mPrinter.print(0, 1);
    }


    /**
     * Masks a phone number for the labels. A null mobile throws at length().
     */
    public String hidePhone(String mobile) {
        // For strings longer than seven characters, the first three are kept, "****" is inserted,
        // and everything from index 7 on is appended. So "13812345678" becomes "138****5678" and
        // "12345678" becomes "123****8".
        if (mobile.length() > 7) {
            String join = mobile.substring(0, 3);//截取前三位
            String mes = "****";
            String join1 = mobile.substring(7, mobile.length());//截取后四位
            join = join.concat(mes).concat(join1);
            return join;
        } else if (mobile.length() == 0) {
            return "";
        } else {
            // Strings of one to seven characters are replaced wholly by "****". An empty string
            // returns empty.
            return "****";
        }
    }
}
