package com.example.udaowuliu.utiles;

/**
 * 把服务器按 JSON 转义过的文字（如 "http:\/\/…"、"\u56fe"）还原成原样
 */
public class JSONEncodeUtil {

    public static String getDecodeJSONStr(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A backslash that is the last character has nothing to escape and is kept as is.
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'u':
                    if (i + 4 < s.length()) {
                        try {
                            sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException e) {
                        }
                    }
                    sb.append('\\').append(n);
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                default:
                    // \/ \" \\ 等
                    sb.append(n);
                    break;
            }
        }
        return sb.toString();
    }
}
