package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the app's server for tests and the start: a small multipart/form-data reader
 * (split on the boundary, one header block per part).
 */
class Multipart {

    String name;
    String fileName; // null for a text part
    String contentType;
    byte[] data;

    String text() {
        return new String(data, StandardCharsets.UTF_8);
    }

    static List<Multipart> parse(byte[] body, String contentTypeHeader) {
        List<Multipart> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentTypeHeader);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Multipart p = new Multipart();
            p.name = match(head, "[; ]name=\"([^\"]*)\"");
            p.fileName = match(head, "filename=\"([^\"]*)\"");
            p.contentType = match(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // CRLF before the next delimiter
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String match(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
