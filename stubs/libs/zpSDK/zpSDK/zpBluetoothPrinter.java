// Stand-in for the Zicox printer SDK's zpBluetoothPrinter (Bluetooth label/receipt printer). There
// is no printer: connect() "connects" to any well-formed Bluetooth address; pageSetup starts a page,
// each draw call is written down as one line of it, and print() sends the page: while connected
// its lines are added to printedPages, where tests can read what was printed; with no connection
// the page is lost, as on the device.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zpBluetoothPrinter {

    /** Every page printed so far by any instance, as the lines drawn on it, oldest first. */
    public static final List<List<String>> printedPages = Collections.synchronizedList(new ArrayList<List<String>>());

    final Context context;
    String connectedMac;
    private List<String> page = new ArrayList<>();

    public zpBluetoothPrinter(Context context) {
        this.context = context;
    }

    public synchronized boolean connect(String mac) {
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            connectedMac = null;
            return false;
        }
        connectedMac = mac;
        return true;
    }

    public synchronized void disconnect() {
        connectedMac = null;
    }

    public synchronized void pageSetup(int width, int height) {
        page = new ArrayList<>();
        page.add("PAGE " + width + " " + height);
    }

    public synchronized void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        page.add("TEXT " + x + " " + y + " " + fontSize + " " + rotate + " " + bold + " " + underline + " " + reverse + " " + text);
    }

    public synchronized void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        page.add("TEXTBOX " + x + " " + y + " " + width + " " + height + " " + fontSize + " " + rotate + " " + bold + " " + underline + " " + reverse + " " + text);
    }

    public synchronized void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        page.add("LINE " + lineWidth + " " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + fullLine);
    }

    public synchronized void drawBox(int lineWidth, int x0, int y0, int x1, int y1) {
        page.add("BOX " + lineWidth + " " + x0 + " " + y0 + " " + x1 + " " + y1);
    }

    public synchronized void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        page.add("BARCODE " + x + " " + y + " " + type + " " + rotate + " " + lineWidth + " " + height + " " + text);
    }

    public synchronized void drawQrCode(int x, int y, String text, int rotate, int ver, int level) {
        page.add("QRCODE " + x + " " + y + " " + rotate + " " + ver + " " + level + " " + text);
    }

    public synchronized void print(int rotate, int skip) {
        if (connectedMac != null) {
            page.add("PRINT " + rotate + " " + skip);
            printedPages.add(Collections.unmodifiableList(page));
        }
        page = new ArrayList<>();
    }
}
