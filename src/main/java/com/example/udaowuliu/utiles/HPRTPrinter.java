/*
 * Builds and sends printer jobs for one order record (yundan) through the static cpcl
 * PrinterHelper. keHuR and cunGenR lay out tall copies on a 568-wide page, and keHuR can also
 * print a memo, text adverts and an optional top barcode. huoQianQ prints one label per piece, and
 * keHuQ, keHuQBD and CunGenQ print compact copies on a smaller page. Each method opens a page with
 * printAreaSize, places Text, Line, Barcode and QR commands at fixed dot coordinates, and ends
 * with Print; the compact layouts call Form just before Print. Settings read through
 * SharedPreferenceUtil decide whether the barcode is added, whether fee amounts are left off and
 * whether phone numbers are masked.
 */
package com.example.udaowuliu.utiles;

import android.text.TextUtils;

import com.example.udaowuliu.bean.GuangGaoBean;

import cpcl.PrinterHelper;

import java.util.List;

/**
 * Keeps no per-job fields, so one shared instance can serve every print call; all layout state
 * lives in the PrinterHelper calls made during a method.
 */
public class HPRTPrinter {

	private static HPRTPrinter instance;

	/**
	 * Lazily creates the single instance; synchronized so two threads calling at once cannot each
	 * construct one.
	 */
	public static synchronized HPRTPrinter getInstance() {
		if (instance == null) {
			instance = new HPRTPrinter();
		}
		return instance;
	}

	/**
	 * 打印运单
	 *
	 * @param yffs 运费方式
	 */
	public boolean keHuR(Yundan yundan, String yffs, String hds, String name, List<GuangGaoBean.DataDTO> guangGaoList) {


		// Blank fee strings become "0" so parseDouble does not throw on them; a non-numeric value
		// still throws, and because these parses sit before the try, that exception leaves keHuR
		// instead of making it return false.
		double loadfee = Double.parseDouble(TextUtils.isEmpty(yundan.Order_LoadFee) ? "0" : yundan.Order_LoadFee);
		double pickFee = Double.parseDouble(TextUtils.isEmpty(yundan.Order_PickFee) ? "0" : yundan.Order_PickFee);
		double duanFee = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Duan_Fee) ? "0" : yundan.Order_Duan_Fee);
		// Sum of loading, pickup and short-haul fees, shown later as the other-fees amount; for
		// example 5.5 + 3 + 2 gives 10.5, printed as 10 after intValue truncation.
		double qtfee = loadfee + pickFee + duanFee;
		double fee;
		String msgTitle;
		// The check is a substring test on the stored id string, not an exact match. Every branch
		// below parses the same Order_All_price, so the printed total does not depend on yffs or
		// on this check; an empty or null total throws here, outside the try.
		if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(yundan.Order_BeginId)) {
			msgTitle = "合计：";
			if (yffs.equals("到付")) {
				fee = Double.parseDouble(yundan.Order_All_price);
			} else if (yffs.equals("款扣")) {
				fee = Double.parseDouble(yundan.Order_All_price);
			} else {
				fee = Double.parseDouble(yundan.Order_All_price);
			}
		} else {
			msgTitle = "合计：";
			if (yffs.equals("到付")) {
				fee = Double.parseDouble(yundan.Order_All_price);
			} else if (yffs.equals("款扣")) {
				fee = Double.parseDouble(yundan.Order_All_price);
			} else {
				fee = Double.parseDouble(yundan.Order_All_price);
			}
		}
		// Vertical offset in dots: 160 when the customer-barcode setting is "2", else 0. It pushes
		// the route, parties, goods, fees and memo area down to leave room for the barcode drawn
		// near the top.
		int tiaoma = 0;
		if (SharedPreferenceUtil.getStringData(MyUrl.keHuTiaoMa).equals("2")) {
			tiaoma=160;
		}
		try {
			// With no memo and an empty advert list the page is the fixed 1130 plus offset;
			// otherwise the page height grows by estimates for the memo and each text advert. A
			// null guangGaoList throws here and makes the method return false.
			if (TextUtils.isEmpty(yundan.Order_Memo)&&guangGaoList.size()<=0) {
				
			PrinterHelper.printAreaSize("0", "568",   (1130+tiaoma)         + "",   (1130+tiaoma)         + "", "1");
			}else {
				int gg=0;
				String c = TextUtils.isEmpty(yundan.Order_Memo) ? "" : yundan.Order_Memo.replace("\n", "");
				// Rough memo height: each full 23 characters counts as 25 dots, using integer
				// division. A 50-character memo gives 50/23 = 2, so 50 dots; a memo under 23
				// characters gives 0 even though it still prints.
				int nn=c.length()/23*25;
				// Long texts are trimmed by 100 dots once the estimate passes about 10 rows: 253
				// characters give 11*25 = 275, 275/23 = 11 > 10, so 175; 230 characters give 250
				// and stay unchanged.
				if (nn/23>10) {
					nn-=100;
				}
				// Only adverts whose type is "text" add height; each adds its estimate plus a
				// 30-dot gap. Here the length includes newlines, whereas the drawn text has them
				// removed.
				for (int i = 0; i < guangGaoList.size(); i++) {
					if (guangGaoList.get(i).getType().equals("text")) {//广告
						int g=guangGaoList.get(i).getContent().length()/23*25;
						if (g/23>10) {
							g-=100;
						}
						gg+=g+30;
					}
				}
				// Height is the base 1130 plus memo, adverts, fixed 220 and barcode offset.
				// Example with no barcode, a 50-character memo and one 30-character text advert:
				// nn = 50, gg = 25 + 30 = 55, height = 1130 + 50 + 55 + 220 = 1455.
				PrinterHelper.printAreaSize("0", "568",   (1130+nn+gg+60+80+80+tiaoma)         + "",   (1130+nn+gg+60+80+80+tiaoma)         + "", "1");
				// The memo, with newlines removed, wraps within a 550-dot width starting 30 dots
				// below the closing line of the main body.
				PrinterHelper.AutLine("20", (1160+tiaoma) + "", 550, 8, false, false, c);
				// zz tracks how far down the advert block has grown. It starts at a 30-dot gap,
				// gains another 30 when a memo height was counted, and drops to 0 when there are
				// no adverts.
				int zz=30;
				// The asterisk divider is printed only when both a memo estimate and adverts
				// exist, 60 dots below the memo's estimated end.
				if (nn!=0) {
					if (guangGaoList.size()>0) {
						//分割线
						PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "18", (1130 +nn+60+tiaoma)+ "",   "************************************************");
					}
					zz+=30;
				}
				if (guangGaoList.size()==0) {
					zz=0;
				}
				// Second pass over the same adverts, now drawing them; it must repeat the same
				// height formula as the sizing loop above, or the adverts and closing line would
				// not match the page height already set.
				for (int i = 0; i < guangGaoList.size(); i++) {
					if (guangGaoList.get(i).getType().equals("text")) {//广告
						c = guangGaoList.get(i).getContent().replace("\n", "");
						int g=guangGaoList.get(i).getContent().length()/23*25;
						if (g/23>10) {
							g-=100;
						}
						// Each text advert is placed below the previous one using the running zz,
						// then zz advances by that advert's estimated height plus 30.
						PrinterHelper.AutLine("20", (1130 + nn + zz+30+tiaoma)                + "",    550, 8, false, false, c);
						zz+=g+30;
					}
				}
				// Closing rule under the advert block, 90 dots below the last advert's start
				// offset.
				PrinterHelper.Line("20", (1130 + nn + zz+60+30+tiaoma) + "",   "548", (1130 + nn + zz+60+30+tiaoma) + "",    "4");
			}
			// Same setting as the tiaoma offset: draws the bill id as a Code 128 barcode and
			// repeats it in bold double-size text beneath, with a separator at 360. These fixed
			// positions fall inside the 160 dots freed by the offset.
			if (SharedPreferenceUtil.getStringData(MyUrl.keHuTiaoMa).equals("2")) {
				PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "2", "2", "60", "80",   "220", false, "7", "0", "5", yundan.Order_BillId);
				PrinterHelper.SetBold("1");
				PrinterHelper.SetMag("2", "2");
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "75", "290" ,   yundan.Order_BillId);
				PrinterHelper.SetMag("1", "1");
				PrinterHelper.SetBold("0");
				PrinterHelper.Line("15", "360",   "548", "360",    "4");
			}
			// The two phone rows sit at 285 plus the offset, below the route line; the title
			// block, QR code and the line at 190 do not move with the offset.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "18", tiaoma+285 + "",   yundan.Order_MecTel);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", tiaoma+285 + "",   yundan.Order_PosTel);
			// The QR code encodes a tracking address with the bill id inserted as the way_number
			// query value.
			PrinterHelper.PrintQR(PrinterHelper.BARCODE, "20","40", "1", "4", "https://www.logistics.example/xqy2?way_number="+yundan.Order_BillId+"&type=1");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			//标题名称
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "40" ,   yundan.Print_Title);
			PrinterHelper.SetMag("1", "1");
			//运单号
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "90" ,   "运单号：" + yundan.Order_BillId);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "120" ,   "货  号：" + yundan.Order_GoodCode + " " + yundan.MakeOrder_Person);
			// Both branches print the same line, so the order date and name appear the same
			// whether or not name is empty; Long.parseLong requires yundan.date to be a numeric
			// millisecond string.
			if(TextUtils.isEmpty(name)){
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "150" ,   "日  期：" +    UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm")+" "+name+"(客户联)");
			}else{
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "150" ,   "日  期：" +    UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm")+" "+name+"(客户联)");
			}

			PrinterHelper.Line("15", "190",   "548", "190",    "2");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+220 + "" ,   yundan.Order_Begin);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "235", tiaoma+220 + "" ,   "→" + yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
			PrinterHelper.Line("15", tiaoma+310 + "",   "548",  tiaoma+310 + "",    "8");
			PrinterHelper.SetMag("2", "2");
			//发货人电话
			String faPhone = yundan.Order_ConsignorTel;
			//收货人电话
			String shouPhone = yundan.Order_ReceiveTel;
			// Keeps only the first number when several are joined. With both separators, the text
			// before the first "-" wins ("0571-88/139" gives "0571"); otherwise the text before
			// "-" and then before "/". A value that is exactly "-" or "/" is printed as is; one
			// that starts with a separator becomes empty, and one made only of separators such as
			// "--" splits to an empty array, so strings[0] throws and the catch ends the job.
			if (!faPhone.equals("-") && !faPhone.equals("/") && (faPhone.contains("-") || faPhone.contains("/"))) {
				if (faPhone.contains("-") && faPhone.contains("/")) {
					String[] strings = faPhone.split("-");
					faPhone = strings[0];
				} else {
					if (faPhone.contains("-")) {
						String[] strings = faPhone.split("-");
						faPhone = strings[0];
					}
					if (faPhone.contains("/")) {
						String[] strings = faPhone.split("/");
						faPhone = strings[0];
					}
				}
			}
			// Same trimming rule applied to the receiver's phone.
			if (!shouPhone.equals("-") && !shouPhone.equals("/") && (shouPhone.contains("-") || shouPhone.contains("/"))) {
				if (shouPhone.contains("-") && shouPhone.contains("/")) {
					String[] strings = shouPhone.split("-");
					shouPhone = strings[0];

				} else {
					if (shouPhone.contains("-")) {//如果包含的-
						String[] strings = shouPhone.split("-");
						shouPhone = strings[0];
					}
					if (shouPhone.contains("/")) {
						String[] strings = shouPhone.split("/");
						shouPhone = strings[0];
					}
				}
			}
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+340 + "" ,   "发:" + yundan.Order_ConsignorName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", tiaoma+340 + "" ,   " " + faPhone);

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+400 + "" ,   "收:" + yundan.Order_ReceiveName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", tiaoma+400 + "" ,   " " + shouPhone);
			PrinterHelper.Line("15",tiaoma+460 + "",  "548", tiaoma+460 + "",    "2");
			PrinterHelper.SetBold("0");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+470 + "" ,   "货名:");
			PrinterHelper.SetBold("1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", tiaoma+135 + "", tiaoma+470 + "" ,  yundan.Order_GoodName);
			PrinterHelper.SetBold("1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+530 + "" ,   "件数:" + yundan.Order_GoodNum);
			PrinterHelper.SetBold("0");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", tiaoma+530 + "" ,   "包装:" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", tiaoma+590 + "" ,   hds);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+590 + "" ,   "方/重:" + (TextUtils.isEmpty(yundan.Order_Volume) ? "" : yundan.Order_Volume + "/") + (TextUtils.isEmpty(yundan.Order_Weight) ? "" : yundan.Order_Weight + ""));
			PrinterHelper.SetBold("0");
			PrinterHelper.Line("15", tiaoma+650  + "",    "548", tiaoma+650 + "",    "2");
			// When the fee-type setting is "2", this and the later fee rows print their labels
			// with the amounts left off; any other value prints the amounts.
			if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+680 + "" ,   yffs + ":");

			}else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+680 + "" ,   yffs + ":" + UtilBox.removeZero(yundan.Order_Pay));
			}

			// Blank transfer fee counts as zero; only the whole-number part is printed and only
			// when it is above zero, so 0.8 prints nothing and 12.9 prints 12.
			double zhongzhuan = Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee);
			if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", tiaoma+680 + "" ,   "中转费:");
			}else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", tiaoma+680 + "" ,   "中转费:" + (Double.valueOf(zhongzhuan).intValue() > 0 ? "" + Double.valueOf(zhongzhuan).intValue() : ""));
			}

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", tiaoma+740 + "" ,   "代收:");
			double daishou = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", tiaoma+740 + "" ,   Double.valueOf(daishou).intValue() > 0 ? "" + Double.valueOf(daishou).intValue() : "");
		      //送货费
			double songhuo = Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee);
			if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", tiaoma+740 + "" ,   "送货费:");

				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+800+ "",   "外转费:"  );

				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", tiaoma+800 + "" ,   "制单费:");
			}else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", tiaoma+740 + "" ,   "送货费:" + (Double.valueOf(songhuo).intValue() > 0 ? "" + Double.valueOf(songhuo).intValue() : ""));
				// Unlike the fees above, the external transfer fee and the make fee are parsed
				// without a blank check, so an empty or null value throws here and the method
				// returns false.
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+800+ "",   "外转费:" + (Double.valueOf(yundan.Order_NeTranFee).intValue() > 0 ? "" + Double.valueOf(yundan.Order_NeTranFee).intValue() : ""));
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", tiaoma+800+ "",   "制单费:" + (Double.valueOf(yundan.Order_MakeFee).intValue() > 0 ? "" + Double.valueOf(yundan.Order_MakeFee).intValue() : ""));
			}

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+860 + "" ,   "保价:");
			double baojia = Double.parseDouble(TextUtils.isEmpty(yundan.Order_PremPrice) ? "0" : yundan.Order_PremPrice);
			if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", tiaoma+860 + "" ,   "" );
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280",tiaoma+860 + "" ,   "保价费:" );

				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+920 + "" ,   "其他费:");
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280",tiaoma+920 + "" ,  msgTitle );
			}else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", tiaoma+860 + "" ,   Double.valueOf(baojia).intValue() > 0 ? "" + Double.valueOf(baojia).intValue() : "");
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280",tiaoma+860+ "",   "保价费:" + (Double.valueOf(yundan.Order_Premium).intValue() > 0 ? "" + Double.valueOf(yundan.Order_Premium).intValue() : ""));

				// Other fees are shown as a truncated integer and only when positive; the total
				// beside it goes through removeZero instead, so it can keep a fractional part.
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+920+ "",   "其他费:" + (Double.valueOf(qtfee).intValue() > 0 ? "" +Double.valueOf(qtfee).intValue() : ""));
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280",tiaoma+920+ "",   msgTitle + UtilBox.removeZero(fee + ""));
			}

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+980+ "",   yundan.Order_CarryType);

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15",tiaoma+1040+ "",   "备注:" + yundan.Order_Remarks);
			PrinterHelper.SetMag("1", "1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", tiaoma+1100+ "" ,   "客服：" + yundan.KeFu);
			if(TextUtils.isEmpty(name)){
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270",tiaoma+1100+ "", "打印时间:" + UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
			}else{
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270",tiaoma+1100+ "", "打印时间:" + UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
			}

			// Closing rule at the base position, marking where the memo and advert area starts.
			PrinterHelper.Line("20", (1130+tiaoma) + "", "548", (1130+tiaoma) + "", "4");
			PrinterHelper.SetMag("1", "1");
			PrinterHelper.SetBold("0");

			// Nothing is printed until this call; an exception anywhere before it abandons the
			// whole page.
			PrinterHelper.Print();
		} catch (Exception e) {
			// Any failure inside the try, such as a bad number or a null field, is reported only
			// as false; the exception itself is dropped.
			return false;
		} 
		return true;
	}

	/***
	 * 打印存根联
	 */
	public void cunGenR(Yundan yundan, String yffs, String hds, String buda) {
		// These parses sit before the try, so a non-numeric fee throws out of cunGenR, while
		// failures inside the try are swallowed with no result.
		double loadfee = Double.parseDouble(TextUtils.isEmpty(yundan.Order_LoadFee) ? "0" : yundan.Order_LoadFee);
		double pickFee = Double.parseDouble(TextUtils.isEmpty(yundan.Order_PickFee) ? "0" : yundan.Order_PickFee);
		double duanFee = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Duan_Fee) ? "0" : yundan.Order_Duan_Fee);
		double qtfee = loadfee + pickFee + duanFee;
		try {
			// Fixed 1400-dot page; this copy has no memo, adverts or barcode offset, so every row
			// uses a constant coordinate.
			PrinterHelper.printAreaSize("0", "568", "1400", "1400", "1");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "60", "60", yundan.Print_Title);
			PrinterHelper.SetMag("1", "1");
			PrinterHelper.SetBold("0");
			PrinterHelper.Line("20", "120", "548", "120", "4");
			//制单人
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "150", "制单人：  " + yundan.MakeOrder_Person);
			//运单号
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "180", "运单号：  " + yundan.Order_BillId);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "210", "货  号：  " + yundan.Order_GoodCode);
			// The QR code here holds the bill id with "001" appended, not the tracking address
			// used on the customer copy.
			PrinterHelper.PrintQR(PrinterHelper.BARCODE, "360", "150", "1", "4", yundan.Order_BillId + "001");
			// Both branches print the same line, with buda appended after the date ahead of the
			// stub marker.
			if (TextUtils.isEmpty(buda)) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "240", "日  期：  " +UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm") + " " + buda + "（存根）");
			} else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "240", "日  期：  " + UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm") + " " + buda + "（存根）");
			}

			PrinterHelper.Line("15", "270", "548", "270", "8");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "300", yundan.Order_Begin);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "235", "300", "→" + yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
			PrinterHelper.SetMag("1", "1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "18", "360", yundan.Order_MecTel);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "360", yundan.Order_PosTel);

			PrinterHelper.Line("15", "390", "548", "390", "4");
			PrinterHelper.SetMag("2", "2");
			//发货人电话
			String faPhone = yundan.Order_ConsignorTel;
			//收货人电话
			String shouPhone = yundan.Order_ReceiveTel;
			// Same phone trimming as the customer copy: first number kept, a lone "-" or "/" left
			// unchanged, a separator-only value throwing.
			if (!faPhone.equals("-") && !faPhone.equals("/") && (faPhone.contains("-") || faPhone.contains("/"))) {
				if (faPhone.contains("-") && faPhone.contains("/")) {
					String[] strings = faPhone.split("-");
					faPhone = strings[0];
				} else {
					if (faPhone.contains("-")) {
						String[] strings = faPhone.split("-");
						faPhone = strings[0];
					}
					if (faPhone.contains("/")) {
						String[] strings = faPhone.split("/");
						faPhone = strings[0];
					}
				}
			}
			if (!shouPhone.equals("-") && !shouPhone.equals("/") && (shouPhone.contains("-") || shouPhone.contains("/"))) {
				if (shouPhone.contains("-") && shouPhone.contains("/")) {
					String[] strings = shouPhone.split("-");
					shouPhone = strings[0];

				} else {
					if (shouPhone.contains("-")) {//如果包含的-
						String[] strings = shouPhone.split("-");
						shouPhone = strings[0];
					}
					if (shouPhone.contains("/")) {
						String[] strings = shouPhone.split("/");
						shouPhone = strings[0];
					}
				}
			}
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "420", "发:" + yundan.Order_ConsignorName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "420", " " + faPhone);

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "480", "收:" + yundan.Order_ReceiveName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "480", " " + shouPhone);
			PrinterHelper.Line("20", "530", "548", "530", "4");
			PrinterHelper.SetBold("0");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "540", "货名:" + yundan.Order_GoodName);
			PrinterHelper.SetBold("1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "600", "件数:" + yundan.Order_GoodNum);
			PrinterHelper.SetBold("0");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "600", "包装:" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", "660", hds);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "660", "方/重:" + (TextUtils.isEmpty(yundan.Order_Volume) ? "" : yundan.Order_Volume + "/") + (TextUtils.isEmpty(yundan.Order_Weight) ? "" : yundan.Order_Weight + ""));
			PrinterHelper.SetBold("0");
			PrinterHelper.Line("15", "720", "548", "720", "4");

			// Payment amount goes through removeZero without a blank check; unlike keHuR, no
			// fee-type setting hides amounts on this copy.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "750", yffs + ":" + UtilBox.removeZero(yundan.Order_Pay));
			double zhongzhuan = Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "750", "中转费:" + (Double.valueOf(zhongzhuan).intValue() > 0 ? "" + Double.valueOf(zhongzhuan).intValue() : ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "810", "代收:");
			double daishou = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "810", Double.valueOf(daishou).intValue() > 0 ? "" + Double.valueOf(daishou).intValue() : "");
			double songhuo = Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "810", "送货费:" + (Double.valueOf(songhuo).intValue() > 0 ? "" + Double.valueOf(songhuo).intValue() : ""));
			// Parsed with Double.valueOf and no blank check, so an empty or null external transfer
			// or make fee throws and the page is abandoned silently.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "870", "外转费:" + (Double.valueOf(yundan.Order_NeTranFee).intValue() > 0 ? "" + Double.valueOf(yundan.Order_NeTranFee).intValue() : ""));

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "870", "制单费:" + (Double.valueOf(yundan.Order_MakeFee).intValue() > 0 ? "" + Double.valueOf(yundan.Order_MakeFee).intValue() : ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "930", "保价:");
			double baojia = Double.parseDouble(TextUtils.isEmpty(yundan.Order_PremPrice) ? "0" : yundan.Order_PremPrice);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "930", Double.valueOf(baojia).intValue() > 0 ? "" + Double.valueOf(baojia).intValue() : "");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "930", "保价费:" + (Double.valueOf(yundan.Order_Premium).intValue() > 0 ? "" + Double.valueOf(yundan.Order_Premium).intValue() : ""));

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "990", "其他费:" + (Double.valueOf(qtfee).intValue() > 0 ? "" + Double.valueOf(qtfee).intValue() : ""));
			String msgTitle;
			double fee;
			// Same total lookup as keHuR: every branch parses Order_All_price, and an empty total
			// throws and ends the job.
			if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(yundan.Order_BeginId)) {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			} else {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			}
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "990", msgTitle + UtilBox.removeZero(fee + ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "1050", yundan.Order_CarryType);
			PrinterHelper.Line("20", "1110", "548", "1110", "4");

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "1130", "备注:" + yundan.Order_Remarks);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "1190", "客户签字:");
			PrinterHelper.SetMag("1", "1");
			PrinterHelper.SetBold("0");

			// The job is sent only if every step above succeeded; the empty catch means a caller
			// gets no sign of failure.
			PrinterHelper.Print();
		} catch (Exception e) {
		}

	}


	/**
	 * Prints one piece label; index is that piece's number and is combined with the bill id in the
	 * barcode and in the n/total count.
	 */
	public void huoQianQ(Yundan yundan, int index) {
		try {
			// Opens the compact page used by every label-style layout in this class; the box and
			// lines below divide it into a grid of cells for the fields.
			PrinterHelper.printAreaSize("0", "203", "203", "400", "1");
			PrinterHelper.Box("10", "10", "560", "380", "4");
			PrinterHelper.Line("10", "80", "560", "80", "4");
			PrinterHelper.Line("336", "80", "336", "220", "4");
			PrinterHelper.Line("10", "220", "560", "220", "4");
			PrinterHelper.Line("224", "220", "224", "300", "4");

			PrinterHelper.Line("10", "300", "560", "300", "4");
			PrinterHelper.Line("336", "300", "336", "380", "4");

			PrinterHelper.SetBold("1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "15", yundan.Print_Title);
			PrinterHelper.SetBold("0");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "50", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));
			// Barcode content is the bill id plus the index zero-padded to three digits, so index
			// 7 adds "007"; an index of 1000 or more adds all its digits without truncation.
			PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "2", "60", "234", "17", false, "7", "0", "5", yundan.Order_BillId + String.format("%03d", index));
			// The piece count must be an integer string; a value like "2.5" throws, and the catch
			// skips Print so no label comes out.
			int goodsCount = Integer.parseInt(yundan.Order_GoodNum);
			PrinterHelper.Text(PrinterHelper.TEXT, "1", "0", "20", "170", "始：" + yundan.Order_Begin);
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "4", "0", "20", "90", yundan.Order_End + "");
			// Shows the piece position against the total, for example 3/10, in double size.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", "110", index + "/" + goodsCount);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "230", "" + yundan.Order_ReceiveName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "254", "230", yundan.Order_GoodName + "");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "310", yundan.Order_GoodCode);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "346", "310", yundan.Order_CarryType);
			PrinterHelper.SetBold("0");
			PrinterHelper.SetMag("1", "1");

			// Form is issued before Print on these compact pages; the tall copies go straight to
			// Print.
			PrinterHelper.Form();
			PrinterHelper.Print();
		} catch (Exception e) {
		}
	}

	/**
	 * 打印客户联
	 */
	public void keHuQ(Yundan yundan, String yffs) {
		// Prints the compact customer copy; any exception, such as a non-numeric date or total,
		// stops before Print and is swallowed.
		try {
			PrinterHelper.printAreaSize("0", "203", "203", "400", "1");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "74", yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
			PrinterHelper.SetBold("0");
			PrinterHelper.SetMag("1", "1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "320", "30", "客服:" + yundan.KeFu);
			PrinterHelper.Line("10", "64", "548", "64", "1");

			//发货人电话
			String faPhone = yundan.Order_ConsignorTel;
			//收货人电话
			String shouPhone = yundan.Order_ReceiveTel;

			// Trims both phone numbers to their first part, using the same rule as the tall
			// layouts.
			if (!faPhone.equals("-") && !faPhone.equals("/") && (faPhone.contains("-") || faPhone.contains("/"))) {
				if (faPhone.contains("-") && faPhone.contains("/")) {
					String[] strings = faPhone.split("-");
					faPhone = strings[0];
				} else {
					if (faPhone.contains("-")) {
						String[] strings = faPhone.split("-");
						faPhone = strings[0];
					}
					if (faPhone.contains("/")) {
						String[] strings = faPhone.split("/");
						faPhone = strings[0];
					}
				}
			}
			if (!shouPhone.equals("-") && !shouPhone.equals("/") && (shouPhone.contains("-") || shouPhone.contains("/"))) {
				if (shouPhone.contains("-") && shouPhone.contains("/")) {
					String[] strings = shouPhone.split("-");
					shouPhone = strings[0];

				} else {
					if (shouPhone.contains("-")) {//如果包含的-
						String[] strings = shouPhone.split("-");
						shouPhone = strings[0];
					}
					if (shouPhone.contains("/")) {
						String[] strings = shouPhone.split("/");
						shouPhone = strings[0];
					}
				}
			}

			// When the phone-display setting is "2", both numbers are masked by hidePhone after
			// trimming, so masking applies to the single kept number.
			if (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType).equals("2")) {
				shouPhone = hidePhone(shouPhone);
				faPhone = hidePhone(faPhone);
			}

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "发：" + yundan.Order_ConsignorName + "   " + faPhone);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "164", "收：" + yundan.Order_ReceiveName + "   " + shouPhone);
			PrinterHelper.Line("10", "204", "340", "204", "1");
			// QR code with the tracking address for the bill id, placed to the right of the sender
			// and receiver rows.
			PrinterHelper.PrintQR(PrinterHelper.BARCODE, "370", "124", "1", "4", "https://www.logistics.example/xqy2?way_number="+yundan.Order_BillId+"&type=1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "214", "货名：" + yundan.Order_GoodName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "214", "件数：" + yundan.Order_GoodNum);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs+ ":" + yundan.Order_Pay);

			// A blank transfer fee prints "0" after removeZero; otherwise the value is truncated
			// to an integer first, so "15.6" prints 15.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "294", "中转费：" + UtilBox.removeZero(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : Double.valueOf(Double.parseDouble(yundan.Order_InTranFee)).intValue() + ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "254", "货款：" + UtilBox.removeZero(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : Double.valueOf(Double.parseDouble(yundan.Order_Payment)).intValue() + ""));  //货款
			String msgTitle;
			double fee;
			// The total always comes from Order_All_price, whichever branch runs; an empty or null
			// value throws and nothing prints.
			if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(yundan.Order_BeginId)) {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			} else {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			}
			// Fee-type setting "2" prints the total label alone; any other value appends the
			// amount formatted by removeZero.
			if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", msgTitle);

			}else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", msgTitle + UtilBox.removeZero(fee + ""));
			}

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "274", yundan.Order_BillId);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "354", yundan.Order_CarryType);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "90", "354", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "314", "易碎品保丢不保碎");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "334", "未保价按运费2倍赔");

			// Form precedes Print on this compact page, as in the piece label.
			PrinterHelper.Form();
			PrinterHelper.Print();
		} catch (Exception e) {
		}
	}

	/**
	 * 打印客户联(带补打标识)
	 */
	public void keHuQBD(Yundan yundan, String yffs) {
		// Same layout as keHuQ with a reprint marker added to the customer-service text; the field
		// rules and failure handling are identical.
		try {
			PrinterHelper.printAreaSize("0", "203", "203", "400", "1");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "74", yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
			PrinterHelper.SetBold("0");
			PrinterHelper.SetMag("1", "1");
			// The marked text starts at x 280 rather than 320, keeping the longer line on the page
			// width.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "30", "(补打)客服:" + yundan.KeFu);
			PrinterHelper.Line("10", "64", "548", "64", "1");

			//发货人电话
			String faPhone = yundan.Order_ConsignorTel;
			//收货人电话
			String shouPhone = yundan.Order_ReceiveTel;

			if (!faPhone.equals("-") && !faPhone.equals("/") && (faPhone.contains("-") || faPhone.contains("/"))) {
				if (faPhone.contains("-") && faPhone.contains("/")) {
					String[] strings = faPhone.split("-");
					faPhone = strings[0];
				} else {
					if (faPhone.contains("-")) {
						String[] strings = faPhone.split("-");
						faPhone = strings[0];
					}
					if (faPhone.contains("/")) {
						String[] strings = faPhone.split("/");
						faPhone = strings[0];
					}
				}
			}
			if (!shouPhone.equals("-") && !shouPhone.equals("/") && (shouPhone.contains("-") || shouPhone.contains("/"))) {
				if (shouPhone.contains("-") && shouPhone.contains("/")) {
					String[] strings = shouPhone.split("-");
					shouPhone = strings[0];

				} else {
					if (shouPhone.contains("-")) {//如果包含的-
						String[] strings = shouPhone.split("-");
						shouPhone = strings[0];
					}
					if (shouPhone.contains("/")) {
						String[] strings = shouPhone.split("/");
						shouPhone = strings[0];
					}
				}
			}

			// Masks both trimmed numbers when the phone-display setting is "2", as in keHuQ.
			if (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType).equals("2")) {
				shouPhone = hidePhone(shouPhone);
				faPhone = hidePhone(faPhone);
			}
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "发：" + yundan.Order_ConsignorName + "   " + faPhone);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "164", "收：" + yundan.Order_ReceiveName + "   " + shouPhone);
			PrinterHelper.Line("10", "204", "340", "204", "1");
			PrinterHelper.PrintQR(PrinterHelper.BARCODE, "370", "124", "1", "4", "https://www.logistics.example/xqy2?way_number="+yundan.Order_BillId+"&type=1");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "214", "货名：" + yundan.Order_GoodName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "214", "件数：" + yundan.Order_GoodNum);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs+ "：" + yundan.Order_Pay);

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "294", "中转费：" + UtilBox.removeZero(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : Double.valueOf(Double.parseDouble(yundan.Order_InTranFee)).intValue() + ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "254", "货款：" + UtilBox.removeZero(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : Double.valueOf(Double.parseDouble(yundan.Order_Payment)).intValue() + ""));  //货款
			String msgTitle;
			double fee;
			if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(yundan.Order_BeginId)) {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			} else {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			}
			// Amount hidden when the fee-type setting is "2", as on the normal customer copy.
			if (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("2")) {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", msgTitle);

			}else {
				PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", msgTitle + UtilBox.removeZero(fee + ""));
			}
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "274", yundan.Order_BillId);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "354", yundan.Order_CarryType);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "90", "354", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "314", "易碎品保丢不保碎");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "334", "未保价按运费2倍赔");

			PrinterHelper.Form();
			PrinterHelper.Print();


		} catch (Exception e) {
		}
	}


	/**
	 * Compact stub copy; buda is printed next to the stub marker at the top right.
	 */
	public void CunGenQ(Yundan yundan, String yffs, String buda) {
		try {
			PrinterHelper.printAreaSize("0", "203", "203", "400", "1");
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "74", yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
			PrinterHelper.SetBold("0");
			PrinterHelper.SetMag("1", "1");
			// buda is concatenated directly, so a null value prints as the text "null" before the
			// marker.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", "30", buda + "(存根)");
			PrinterHelper.Line("10", "64", "548", "64", "1");


			//发货人电话
			String faPhone = yundan.Order_ConsignorTel;
			//收货人电话
			String shouPhone = yundan.Order_ReceiveTel;
			if (!faPhone.equals("-") && !faPhone.equals("/") && (faPhone.contains("-") || faPhone.contains("/"))) {
				if (faPhone.contains("-") && faPhone.contains("/")) {
					String[] strings = faPhone.split("-");
					faPhone = strings[0];
				} else {
					if (faPhone.contains("-")) {
						String[] strings = faPhone.split("-");
						faPhone = strings[0];
					}
					if (faPhone.contains("/")) {
						String[] strings = faPhone.split("/");
						faPhone = strings[0];
					}
				}
			}
			if (!shouPhone.equals("-") && !shouPhone.equals("/") && (shouPhone.contains("-") || shouPhone.contains("/"))) {
				if (shouPhone.contains("-") && shouPhone.contains("/")) {
					String[] strings = shouPhone.split("-");
					shouPhone = strings[0];

				} else {
					if (shouPhone.contains("-")) {//如果包含的-
						String[] strings = shouPhone.split("-");
						shouPhone = strings[0];
					}
					if (shouPhone.contains("/")) {
						String[] strings = shouPhone.split("/");
						shouPhone = strings[0];
					}
				}
			}

			if (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType).equals("2")) {
				shouPhone = hidePhone(shouPhone);
				faPhone = hidePhone(faPhone);
			}

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "发：" + yundan.Order_ConsignorName + "   " + faPhone);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "164", "收：" + yundan.Order_ReceiveName + "   " +shouPhone );
			PrinterHelper.Line("10", "204", "340", "204", "1");
			PrinterHelper.PrintQR(PrinterHelper.BARCODE, "370", "124", "1", "4", "https://www.logistics.example/xqy2?way_number="+yundan.Order_BillId+"&type=1");

			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "214", "货名：" + yundan.Order_GoodName);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "214", "件数：" + yundan.Order_GoodNum);
			// Payment amount passes through removeZero here, while the customer copies print
			// Order_Pay as given.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + UtilBox.removeZero(yundan.Order_Pay));


			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "294", "中转费：" + UtilBox.removeZero(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : Double.valueOf(Double.parseDouble(yundan.Order_InTranFee)).intValue() + ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "254", "货款：" + UtilBox.removeZero(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : Double.valueOf(Double.parseDouble(yundan.Order_Payment)).intValue() + ""));  //货款
			String msgTitle;
			double fee;
			if (SharedPreferenceUtil.getStringData(MyUrl.child_mec_id).contains(yundan.Order_BeginId)) {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			} else {
				msgTitle = "合计：";
				if (yffs.equals("到付")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else if (yffs.equals("款扣")) {
					fee = Double.parseDouble(yundan.Order_All_price);
				} else {
					fee = Double.parseDouble(yundan.Order_All_price);
				}
			}

			// This stub always prints the total amount; no fee-type setting hides it.
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", msgTitle + UtilBox.removeZero(fee + ""));
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "274", yundan.Order_BillId);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "354", yundan.Order_CarryType);
			PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "90", "354", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));
			PrinterHelper.Form();
			PrinterHelper.Print();
		} catch (Exception e) {
		}

	}

	/**
	 * Masks a phone number for printing. Longer than 7 characters: keeps the first 3, replaces
	 * characters 4 to 7 with four asterisks and keeps the rest, so "13812345678" gives
	 * "138****5678". Empty stays empty; lengths 1 to 7 become just "****". A null phone throws.
	 */
	public String hidePhone(String phone) {

		if (phone.length() > 7) {
			String start = phone.substring(0, 3);
			String middle = "****";
			// Starts at index 7 so exactly four characters are replaced; the result has the same
			// length as the input when it is longer than 7.
			String end = phone.substring(7, phone.length());


			return start.concat(middle).concat(end);
		} else if (phone.length() == 0) {
			// An empty number stays empty so a blank field is not shown as asterisks.
			return "";
		} else {
			// Short numbers, including exactly 7 characters, are hidden entirely since the 3-kept,
			// 4-masked split needs more than 7 characters.
			return "****";
		}
	}
}
