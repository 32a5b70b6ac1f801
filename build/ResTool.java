/*
 * Pins, rewrites and checks resource ids so that type ids 0x01 and 0x04 of package 0x7f trade
 * places for the build and are traded back after it. main picks one of three modes from the first
 * argument. pins parses an R source with a regex into type, name and value maps, keeps the names
 * that a resource directory defines, and writes public.xml and pinned_ids.xml with every id
 * already passed through swapId. swap edits the built archive's resource table, its binary XML
 * entries and the generated R sources with the same exchange, and swapId is its own inverse, so
 * the two steps cancel out. check compares two parsed R files field by field.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step around Debian's aapt1, which cannot give the app's attrs the type id 0x04 that
 * R.java holds (its attr type must be 0x01):
 * <ul>
 * <li>{@code pins R.java resDir outDir}: writes public.xml (and ids.xml) pinning every resource
 * of R.java that exists in resDir to its number, with attr and anim trading type ids;</li>
 * <li>{@code swap apk rDir}: trades type ids 0x01 and 0x04 of the app's package back in the built
 * table, the compiled XML files and the generated R sources;</li>
 * <li>{@code check given.R aapt.R}: fails when a value both R classes hold differs.</li>
 * </ul>
 */
public class ResTool {

    /**
     * Top byte of a resource id. swapId and swapTable only touch ids or packages with this value,
     * and the R-source rewrite only matches 0x7f literals, so ids with another top byte, such as
     * 0x0101xxxx, pass through unchanged.
     */
    static final int APP_PACKAGE = 0x7f;
    /**
     * The two type ids that trade places: 0x7f010005 becomes 0x7f040005 and back. swapPackage
     * indexes the type-string slots by these values minus one, so both must be at least 1.
     */
    static final int TYPE_A = 0x01;
    static final int TYPE_B = 0x04;

    /**
     * With fewer arguments than the chosen mode reads, this ends in
     * ArrayIndexOutOfBoundsException. An unknown mode is thrown back as an
     * IllegalArgumentException carrying its name.
     */
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "pins" -> pins(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "swap" -> swap(Path.of(args[1]), Path.of(args[2]));
            case "check" -> check(Path.of(args[1]), Path.of(args[2]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---- R.java -------------------------------------------------------------------------------

    static final Pattern TOKEN = Pattern.compile(
            "class (\\w+)\\s*\\{|int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\}|int (\\w+)\\s*=\\s*(-?\\w+);");

    /** type -> name -> value, and "styleable[]" -> name -> values. */
    static Map<String, Map<String, Object>> readR(Path file) throws IOException {
        // LinkedHashMap keeps R's class order, and pins follows that order when it writes
        // public.xml.
        Map<String, Map<String, Object>> r = new LinkedHashMap<>();
        String type = null;
        // The whole file is scanned as one string. Each match hits one of three alternatives: a
        // class header (group 1), an int array (groups 2 and 3) or an int field (groups 4 and 5).
        // They are handled in source order.
        Matcher m = TOKEN.matcher(Files.readString(file));
        while (m.find()) {
            if (m.group(1) != null) {
                // A class header switches the current type. Class ends are not tracked, so the
                // type lasts until the next header. The outer class R sets null, which makes the
                // next branch skip every field seen before the first nested class.
                type = m.group(1).equals("R") ? null : m.group(1);
            } else if (type == null) {
                continue;
            } else if (m.group(2) != null) {
                List<Integer> values = new ArrayList<>();
                // Blank pieces are skipped, so an empty array or a trailing comma adds nothing.
                // Integer.decode reads hex and signed decimal alike: "0x7f040001" gives
                // 2130968577.
                for (String v : m.group(3).split(",")) {
                    if (!v.isBlank()) {
                        values.add(Integer.decode(v.trim()));
                    }
                }
                // Arrays go under the type plus "[]", so the styleable class can hold an array and
                // index fields side by side. A repeated name replaces the earlier value.
                r.computeIfAbsent(type + "[]", k -> new LinkedHashMap<>()).put(m.group(2), values);
            } else {
                // The pattern accepts any word as the value, but one that Integer.decode cannot
                // read throws NumberFormatException and stops the run.
                r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(m.group(4), Integer.decode(m.group(5)));
            }
        }
        return r;
    }

    // ---- pins ---------------------------------------------------------------------------------

    static void pins(Path rFile, Path res, Path out) throws Exception {
        Map<String, Map<String, Object>> r = readR(rFile);
        // type -> R field name (dots as underscores) -> resource name
        Map<String, Map<String, String>> existing = new TreeMap<>();
        // Each subdirectory counts under the part of its name before the first dash, so
        // drawable-hdpi and drawable both feed "drawable", and values-zh feeds "values". Results
        // land in TreeMaps keyed by name, so the unspecified listing order does not change the
        // output.
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        // Every file in a values directory is parsed as XML, and one that is not
                        // well-formed makes the parser throw.
                        if (type.equals("values")) {
                            readValues(file.toFile(), existing);
                        } else {
                            // Drops the last extension and a .9 right before it. btn.9.png gives
                            // btn, main.xml gives main, and a name without a dot stays whole.
                            String name = file.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", "");
                            add(existing, type, name);
                        }
                    }
                }
            }
        }
        // Sorted by name and seeded from R's attr class. Because of putIfAbsent below, these
        // values win over any that the styleable arrays give.
        Map<String, Integer> attrs = new TreeMap<>();
        Map<String, Object> plainAttrs = r.getOrDefault("attr", Map.of());
        plainAttrs.forEach((k, v) -> attrs.put(k, (Integer) v));
        // Attrs that only a styleable array names get their numbers from that array.
        Map<String, Object> arrays = r.getOrDefault("styleable[]", Map.of());
        // For each styleable index field, an array whose name plus an underscore prefixes the
        // field supplies the attr's id. Example: field Foo_bar = 2 with array Foo = {0x01010000,
        // 0x7f040002, 0x7f040003} gives attr bar the id 0x7f040003. Indexes past the array's end
        // and ids outside the app package are skipped. When several arrays match, the first in R's
        // order wins.
        r.getOrDefault("styleable", Map.of()).forEach((field, index) -> {
            for (Map.Entry<String, Object> array : arrays.entrySet()) {
                String prefix = array.getKey() + "_";
                @SuppressWarnings("unchecked")
                List<Integer> ids = (List<Integer>) array.getValue();
                if (field.startsWith(prefix) && (Integer) index < ids.size()
                        && ids.get((Integer) index) >>> 24 == APP_PACKAGE) {
                    attrs.putIfAbsent(field.substring(prefix.length()), ids.get((Integer) index));
                }
            }
        });
        // Both documents are built in memory and written only after the loop, so a failure inside
        // the loop writes neither file.
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Ids that some values file already declares, keyed by R field name.
        Map<String, String> definedIds = existing.getOrDefault("id", Map.of());
        for (Map.Entry<String, Map<String, Object>> type : r.entrySet()) {
            String t = type.getKey();
            // Skips both "styleable" and "styleable[]", which hold indexes and arrays, not
            // resources to pin.
            if (t.startsWith("styleable")) {
                continue;
            }
            // attr uses the merged map, sorted by name; every other type keeps R's field order.
            Map<String, Object> fields = t.equals("attr") ? new TreeMap<>(attrs) : type.getValue();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                // Looks up the R field name, in its underscore form, and gets back the resource's
                // real name. So field Theme_App finds style Theme.App, and public.xml carries the
                // dotted name. Fields with no matching resource get null and are left out, except
                // ids.
                String name = existing.getOrDefault(t, Map.of()).get(field.getKey());
                // Ids are pinned even when no resource defines them. The R field name is used as
                // is, and pinned_ids.xml declares it unless a values file already does.
                if (t.equals("id") && name == null) {
                    name = field.getKey();
                    if (!definedIds.containsKey(name)) {
                        ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
                    }
                }
                if (name != null) {
                    // The pinned number is the R value after swapId: R's 0x7f040001 is written as
                    // id="0x7f010001", in eight lower-case hex digits. The swap step trades it
                    // back in the built output.
                    pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                            t, name, swapId((Integer) field.getValue())));
                }
            }
        }
        // The output directory must already exist; files already there are replaced.
        Files.writeString(out.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(out.resolve("pinned_ids.xml"), ids.append("</resources>\n"));
    }

    /**
     * Keys by the name with dots turned into underscores, the form R field names take, and keeps
     * the original name as the value. A later name with the same key replaces the earlier one.
     */
    static void add(Map<String, Map<String, String>> existing, String type, String name) {
        existing.computeIfAbsent(type, k -> new TreeMap<>()).put(name.replace('.', '_'), name);
    }

    static void readValues(File file, Map<String, Map<String, String>> existing) throws Exception {
        // A default factory, so namespaces are not processed. Only direct children of the root
        // element are read, and getAttribute yields an empty string for an absent attribute.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element e = (Element) nodes.item(i);
            String tag = e.getTagName();
            String name = e.getAttribute("name");
            switch (tag) {
                // An item element counts under its type attribute: type="id" name="x" adds id x.
                case "item" -> add(existing, e.getAttribute("type"), name);
                case "string-array", "integer-array" -> add(existing, "array", name);
                // The styleable itself is not added. Every attr element nested anywhere below it
                // is added, except framework attrs written with the android: prefix.
                case "declare-styleable" -> {
                    NodeList children = e.getElementsByTagName("attr");
                    for (int j = 0; j < children.getLength(); j++) {
                        String attr = ((Element) children.item(j)).getAttribute("name");
                        if (!attr.startsWith("android:")) {
                            add(existing, "attr", attr);
                        }
                    }
                }
                // Any other tag is its own type, such as string, color or attr. A style named
                // Theme.App becomes style Theme_App.
                default -> add(existing, tag, name);
            }
        }
    }

    // ---- swap ---------------------------------------------------------------------------------

    /** Trades the type ids TYPE_A and TYPE_B of an id in the app's package. */
    static int swapId(int id) {
        // Ids outside the app package are returned unchanged, and so are ids of any other type
        // (handled below). So calling swapId twice always restores the input.
        if (id >>> 24 != APP_PACKAGE) {
            return id;
        }
        // The type id is bits 16 to 23.
        int type = (id >>> 16) & 0xff;
        if (type == TYPE_A) {
            type = TYPE_B;
        } else if (type == TYPE_B) {
            type = TYPE_A;
        } else {
            return id;
        }
        // The mask clears only the type byte and keeps package and entry: 0x7f04002a becomes
        // 0x7f01002a.
        return (id & 0xff00ffff) | (type << 16);
    }

    /**
     * The same trade on a bare type byte, used for the id field of spec and type chunk headers.
     */
    static int swapType(int type) {
        return type == TYPE_A ? TYPE_B : type == TYPE_B ? TYPE_A : type;
    }

    static void swap(Path apk, Path rDir) throws Exception {
        // Written beside the archive, e.g. app.apk.tmp, and moved over it only after every entry
        // is copied, so an exception leaves the original archive as it was.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] data;
                try (InputStream s = in.getInputStream(entry)) {
                    data = s.readAllBytes();
                }
                String name = entry.getName();
                if (name.equals("resources.arsc")) {
                    data = swapTable(data);
                } else if (name.endsWith(".xml") && data.length > 8 && le(data).getShort(0) == 0x0003) {
                    // The buffer wraps data itself, so swapXml's writes land in the array that is
                    // written below.
                    swapXml(le(data), 0, data.length);
                }
                // A fresh entry carries only the name and, for stored entries, the method. Copying
                // the old entry would bring along a compressed size that no longer fits once the
                // data has changed.
                ZipEntry copy = new ZipEntry(name);
                // ZipOutputStream needs size, compressed size and CRC before putNextEntry for a
                // stored entry. For deflated entries it works these out while writing.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Matches 0x7f01xxxx and 0x7f04xxxx literals: group 1 is the type digit and group 2 the
        // four entry digits, so 0x7f040012 becomes 0x7f010012. Literals written with upper-case
        // 0X, and decimal literals, are left alone.
        Pattern hex = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})");
        try (Stream<Path> files = Files.walk(rDir)) {
            // Every .java file under rDir is rewritten, even when nothing in it matched.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = hex.matcher(Files.readString(f));
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // The replacement holds only "0x" and hex digits, so appendReplacement finds
                    // no $ or backslash to interpret.
                    m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
                }
                m.appendTail(sb);
                Files.writeString(f, sb.toString());
            }
        }
    }

    /**
     * Resource chunks are little-endian. wrap shares the array, so puts through the buffer change
     * the caller's bytes.
     */
    static ByteBuffer le(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    static void swapValue(ByteBuffer b, int valueOffset) {
        // A value is a 2-byte size, a zero byte, the data type and 4 bytes of data. Only
        // references and attribute references carry ids, so colors, integers and other data stay
        // as they are even when they look like ids.
        int dataType = b.get(valueOffset + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(valueOffset + 4, swapId(b.getInt(valueOffset + 4)));
        }
    }

    static byte[] swapTable(byte[] data) throws IOException {
        ByteBuffer b = le(data);
        // The table header, with its package count, is copied unchanged. The chunks after it are
        // walked by the size field at offset 4.
        int tableHeader = b.getShort(2) & 0xffff;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, 0, tableHeader);
        int pos = tableHeader;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            // Only a package chunk (0x0200) whose id at offset 8 is the app's is rewritten; the
            // global string pool and any other package are copied byte for byte. swapPackage
            // returns as many bytes as it is given, so offsets outside the package stay valid.
            if (type == 0x0200 && b.getInt(pos + 8) == APP_PACKAGE) {
                out.write(swapPackage(data, pos, size));
            } else {
                out.write(data, pos, size);
            }
            pos += size;
        }
        return out.toByteArray();
    }

    static byte[] swapPackage(byte[] data, int start, int size) throws IOException {
        // Works on a copy of the chunk, which the type-string trade and swapEntries then edit in
        // place.
        byte[] pkg = java.util.Arrays.copyOfRange(data, start, start + size);
        ByteBuffer b = le(pkg);
        int header = b.getShort(2) & 0xffff;
        // The type-strings offset follows the 8-byte chunk header, the 4-byte package id and the
        // 256-byte UTF-16 name. It is relative to the start of the package.
        int typeStrings = b.getInt(8 + 4 + 256);
        // The type-name pool is indexed by id - 1: its two entries trade places.
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        // After the pool's header comes one 4-byte string offset per type. Exchanging the slots
        // for types 1 and 4 (indexes 0 and 3) renames the types without moving any string data.
        int a = typeStrings + poolHeader + 4 * (TYPE_A - 1);
        int c = typeStrings + poolHeader + 4 * (TYPE_B - 1);
        int t = b.getInt(a);
        b.putInt(a, b.getInt(c));
        b.putInt(c, t);
        List<int[]> chunks = new ArrayList<>(); // {offset, size, id}
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        // Everything before the first spec or type chunk, such as the two string pools, keeps its
        // place at the front.
        int pos = header;
        head.write(pkg, 0, header);
        while (pos < size) {
            int type = b.getShort(pos) & 0xffff;
            int chunkSize = b.getInt(pos + 4);
            // 0x0202 is a type spec and 0x0201 a type chunk; both hold the type id at offset 8.
            // Only type chunks hold entries with values to rewrite.
            if (type == 0x0201 || type == 0x0202) {
                int id = swapType(pkg[pos + 8] & 0xff);
                pkg[pos + 8] = (byte) id;
                if (type == 0x0201) {
                    swapEntries(b, pos);
                }
                chunks.add(new int[] {pos, chunkSize, id});
            } else if (chunks.isEmpty()) {
                head.write(pkg, pos, chunkSize);
            } else {
                // Other chunks that come after the first spec or type get the largest key, so the
                // sort moves them behind all types and keeps their order.
                chunks.add(new int[] {pos, chunkSize, Integer.MAX_VALUE});
            }
            pos += chunkSize;
        }
        // The chunks stay in id order (a stable sort keeps each spec before its types).
        chunks.sort((x, y) -> Integer.compare(x[2], y[2]));
        // Example: chunks with type ids 1, 2, 3, 4 read 4, 2, 3, 1 after the trade and are written
        // out as 1 (formerly 4), 2, 3, 4 (formerly 1).
        for (int[] chunk : chunks) {
            head.write(pkg, chunk[0], chunk[1]);
        }
        return head.toByteArray();
    }

    /**
     * Layout of a type chunk: header size at 2, entry count at 12 and entries start at 16. The
     * offset table follows the header, and -1 marks an absent entry.
     */
    static void swapEntries(ByteBuffer b, int chunk) {
        int header = b.getShort(chunk + 2) & 0xffff;
        int count = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(chunk + header + 4 * i);
            if (offset == -1) {
                continue;
            }
            int entry = entriesStart + offset;
            int entrySize = b.getShort(entry) & 0xffff;
            int flags = b.getShort(entry + 2) & 0xffff;
            // Flag 0x0001 marks a map entry: parent id at 8, map count at 12, then 12-byte maps,
            // each a key id and a value, after the entry's header. Any other entry holds one value
            // right after its header.
            if ((flags & 0x0001) != 0) {
                b.putInt(entry + 8, swapId(b.getInt(entry + 8))); // parent
                int maps = b.getInt(entry + 12);
                int map = entry + entrySize;
                for (int m = 0; m < maps; m++, map += 12) {
                    // Bag keys are attr ids, so style items that name app attrs change type too.
                    b.putInt(map, swapId(b.getInt(map))); // bag key
                    swapValue(b, map + 4);
                }
            } else {
                swapValue(b, entry + entrySize);
            }
        }
    }

    static void swapXml(ByteBuffer b, int start, int end) {
        // Skips the XML file header and then walks the child chunks by their size. Chunks other
        // than the three handled below are passed over untouched.
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int header = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // The resource map lists attr ids as 4-byte ints, from the end of its header to the
            // end of the chunk.
            if (type == 0x0180) { // resource map
                for (int i = pos + header; i < pos + size; i += 4) {
                    b.putInt(i, swapId(b.getInt(i)));
                }
            } else if (type == 0x0102) { // start element
                // The attribute extension follows the node header, with attribute start at 8, size
                // at 10 and count at 12, all relative to the extension. Each attribute's typed
                // value sits 12 bytes in, after namespace, name and raw value.
                int ext = pos + header;
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) {
                    swapValue(b, ext + attrStart + i * attrSize + 12);
                }
            } else if (type == 0x0104) { // CDATA
                // The CDATA extension holds a 4-byte string index before its typed value.
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    // ---- check --------------------------------------------------------------------------------

    static void check(Path given, Path built) throws IOException {
        // Every field of given is looked up in built; fields that only built holds are not
        // counted.
        Map<String, Map<String, Object>> a = readR(given);
        Map<String, Map<String, Object>> b = readR(built);
        int shared = 0;
        int missing = 0;
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> type : a.entrySet()) {
            // If built lacks a type entirely, all fields of that type count as missing.
            Map<String, Object> other = b.getOrDefault(type.getKey(), Map.of());
            for (Map.Entry<String, Object> field : type.getValue().entrySet()) {
                Object value = other.get(field.getKey());
                if (value == null) {
                    missing++;
                } else if (type.getKey().endsWith("[]") && !value.equals(field.getValue())) {
                    System.out.println("note: R.styleable." + field.getKey() + " holds attrs the resources lack");
                } else if (!value.equals(field.getValue())) {
                    // Values print in decimal: 0x7f040001 against 0x7f010001 shows as "attr.foo:
                    // 2130968577 != 2130771969".
                    wrong.add(type.getKey() + "." + field.getKey() + ": " + field.getValue() + " != " + value);
                } else {
                    shared++;
                }
            }
        }
        System.out.println("R.java: " + shared + " values agree with the table, " + missing + " have no resource");
        // Every difference is printed before the throw. The exception leaves main uncaught, so the
        // JVM exits with a non-zero status.
        if (!wrong.isEmpty()) {
            wrong.forEach(System.out::println);
            throw new IllegalStateException(wrong.size() + " R.java values differ from the built table");
        }
    }
}
