// Stand-in for the HPRT printer SDK's cpcl.PrinterHelper (Bluetooth label/receipt printer). There
// is no printer: portOpenBT "connects" to any well-formed Bluetooth address, and while connected
// every command is taken and written down as one CPCL-like line of the current page. Print() ends
// the page and adds its lines to printedPages, where tests can read what was printed. Commands sent
// with no connection are lost, as on the device.
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterHelper {

    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";

    /** Every page printed so far, as the command lines sent for it, oldest first. */
    public static final List<List<String>> printedPages = Collections.synchronizedList(new ArrayList<List<String>>());

    static String openedMac;
    private static List<String> page = new ArrayList<>();

    private static synchronized int send(String line) {
        if (openedMac == null) {
            return -1;
        }
        page.add(line);
        return 0;
    }

    public static synchronized int portOpenBT(Context context, String mac) {
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return -1;
        }
        openedMac = mac;
        page = new ArrayList<>();
        return 0;
    }

    public static synchronized boolean IsOpened() {
        return openedMac != null;
    }

    public static synchronized boolean portClose() {
        openedMac = null;
        page = new ArrayList<>();
        return true;
    }

    public static synchronized int printAreaSize(String offset, String hRes, String vRes, String height, String qty) {
        if (openedMac == null) {
            return -1;
        }
        page = new ArrayList<>();
        return send("! " + offset + " " + hRes + " " + vRes + " " + height + " " + qty);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) {
        return send(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int SetBold(String bold) {
        return send("SETBOLD " + bold);
    }

    public static int SetMag(String width, String height) {
        return send("SETMAG " + width + " " + height);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) {
        return send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int Box(String x0, String y0, String x1, String y1, String width) {
        return send("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int PrintQR(String command, String x, String y, String m, String u, String data) {
        return send(command + " QR " + x + " " + y + " M " + m + " U " + u + " " + data);
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) {
        return send(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data
                + (underText ? " TEXT " + number + " " + size + " " + offset : ""));
    }

    public static void AutLine(String x, String y, int width, int size, boolean bold, boolean reverse, String text) {
        send("AUTLINE " + x + " " + y + " " + width + " " + size + " " + bold + " " + reverse + " " + text);
    }

    public static int Form() {
        return send("FORM");
    }

    public static synchronized int Print() {
        if (openedMac == null) {
            return -1;
        }
        page.add("PRINT");
        printedPages.add(Collections.unmodifiableList(page));
        page = new ArrayList<>();
        return 0;
    }
}
