// Stand-in backend, family FILE: uploads kept in memory and served back under …/public/<path>,
// e-document images attached to trains and waybills, the insurance PDF turned into a file URL.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FileApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("file/imgupload", r -> Api.ok("上传成功", String.join(",", keep(r, false))));
        m.put("file/imguploadall", r -> Api.ok("上传成功", String.join(",", keep(r, true))));
        m.put("trains/ccupload", Api.setField("train", "dzccimage"));
        m.put("waybill/ydupload", Api.setField("waybill", "dzydimage"));
        m.put("common/base64img", FileApi::base64Img);
    }

    /** Stores the uploaded files (field image, or image[] when several); returns their paths under public/. */
    static List<String> keep(Req r, boolean several) {
        List<String> paths = new ArrayList<>();
        for (Req.Upload f : r.files) {
            paths.add(store(r, f.filename, f.bytes));
            if (!several) break;
        }
        if (paths.isEmpty()) throw Api.fail("没有上传文件");
        return paths;
    }

    static String store(Req r, String filename, byte[] bytes) {
        String ext = filename == null || !filename.contains(".") ? ".jpg"
                : filename.substring(filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        String path = "uploads/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                + String.format("%06d", r.db.next("upload")) + ext;
        r.db.files.put(path, bytes);
        return path;
    }

    /** common/base64Img: pdf = base64 text -> data{url} of the stored file. */
    static JsonObject base64Img(Req r) {
        String text = r.s("pdf");
        if (text.contains(",")) text = text.substring(text.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw Api.fail("文件格式错误");
        }
        if (bytes.length == 0) throw Api.fail("文件为空");
        return Api.ok(Api.obj("url", r.host + "public/" + store(r, "policy.pdf", bytes)));
    }
}
