/*
 * Builds the app's compiled resources with aapt 1 in a single run. Each AAR is unpacked and its
 * res rewritten into forms aapt 1 takes, and the app's res is staged next to it with its
 * public.xml. aapt then writes resources.ap_, R.txt and its own R.java. When public.xml puts attr
 * at a type id other than 0x01, the staged public.xml holds swapped ids, and the outputs are
 * swapped back, including byte-level edits of resources.arsc and compiled XML. The resulting table
 * is checked against the given R.java; mismatching fields that only libraries define are pinned
 * and aapt runs again. Library R classes are then generated from the final table; stageApp must
 * run before any swap because it sets attrType.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The app's resource step (build-recipe §4), run by exec-maven-plugin before the compilers:
 * stages every AAR's res (rewritten where aapt 1 rejects what aapt2 accepts) and the app's res, runs Debian's
 * aapt 1 once into resources.ap_, moves attr back to the type id of the given R.java (aapt 1 needs attr at 0x01),
 * writes library R classes from the final table and checks the given R.java against it.
 * Usage: java AaptPackage.java aars=FILE manifest=FILE res=DIR assets=DIR out=DIR gen=DIR appPackage=P givenR=FILE
 *        [aliasR=pkg:fromPkg,...] [maxApi=29]
 */
public class AaptPackage {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Captures the number of a -vNN folder qualifier: with maxApi 29, "values-v31" gives 31 and
     * that folder is dropped, while "drawable-v21" is kept.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Turns a bare id declaration into an id item: <id name="x"/> becomes <item type="id"
     * name="x"/>, keeping all of the tag's attributes.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    /**
     * Matches a dimen whose value ends in '%': <dimen name="w">50%</dimen> becomes <item name="w"
     * type="dimen" format="fraction">50%</item>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*([^<]*%)\\s*</dimen>");
    static final Pattern ID_ITEM = Pattern.compile("<(id|item)\\s[^>]*>");
    static final Pattern PUBLIC = Pattern.compile("<public\\s[^>]*>");
    /**
     * Matches only ids of package 0x7f, so framework ids such as 0x0101xxxx pass through swapHex
     * unchanged.
     */
    static final Pattern HEX_ID = Pattern.compile("0x7f[0-9a-fA-F]{6}");
    /**
     * Group 1 is a nested class name (the resource type); otherwise group 2 marks an int[] field,
     * group 3 is the field name and group 4 its initializer text.
     */
    static final Pattern JAVA_FIELD = Pattern.compile("static final class (\\w+)|public static final int(\\[\\])? (\\w+) = ([^;]+);");

    /**
     * The command-line arguments as key -> value.
     */
    static final Map<String, String> arg = new HashMap<>();
    /**
     * Folders left out because their -v qualifier exceeds maxApi; a TreeSet so each folder is
     * reported once, in sorted order.
     */
    static final Set<String> dropped = new TreeSet<>();
    /**
     * attrType stays 1 (no swapping) unless stageApp finds an attr entry in public.xml; it is then
     * the type byte of that entry's id.
     */
    static int maxApi, attrType = 1;
    /**
     * Namespace-aware parser shared by extractInline.
     */
    static DocumentBuilder xml;

    record Lib(String name, String pkg, Path dir) {}

    public static void main(String[] args) throws Exception {
        // Splits each argument at its first '=', so values may themselves contain '='; a repeated
        // key keeps its last value.
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        maxApi = Integer.parseInt(arg.getOrDefault("maxApi", "29"));
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Needed so getElementsByTagNameNS in extractInline finds aapt:attr by namespace rather
        // than by prefix.
        f.setNamespaceAware(true);
        xml = f.newDocumentBuilder();
        Path out = Path.of(arg.get("out")), gen = Path.of(arg.get("gen")), manifest = Path.of(arg.get("manifest"));
        // Both output trees are wiped first, so files from an earlier run cannot reach aapt or the
        // compiler.
        delete(out);
        delete(gen);
        Files.createDirectories(gen);

        List<Lib> libs = new ArrayList<>();
        String aars = Files.readString(Path.of(arg.get("aars"))).trim();
        // An empty aars file yields no libraries; otherwise the entries are split on the platform
        // path separator.
        for (String aar : aars.isEmpty() ? new String[0] : aars.split(File.pathSeparator)) libs.add(unpack(Path.of(aar), out.resolve("libs")));
        // Sorting by name makes the -S order below independent of the class-path order.
        libs.sort(Comparator.comparing(Lib::name));
        for (String d : dropped) System.out.println("AaptPackage: dropped " + d + " (API above maxApi=" + maxApi + ")");
        Path appRes = out.resolve("app-res");
        stageApp(Path.of(arg.get("res")), appRes);

        // The app's staged res is the first -S; R.txt is written into out, where aapt() reads it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-F", out.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", out.toString(), "-S", appRes.toString()));
        for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) Collections.addAll(cmd, "-S", lib.dir.resolve("res").toString());
        if (Files.isDirectory(Path.of(arg.get("assets")))) Collections.addAll(cmd, "-A", arg.get("assets"));
        // Saved so that the failure message in aapt() can point at the exact command.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Files.copy(manifest, out.resolve("AndroidManifest.xml"));
        String appPackage = arg.get("appPackage");
        Path givenR = Path.of(arg.get("givenR"));
        Map<String, String[]> table = aapt(cmd, out, gen, appPackage);
        List<String[]> wrong = new ArrayList<>();
        // Fills wrong with {type, name, R.java value, table value} for each field whose value
        // differs.
        checkGivenR(givenR, table, wrong);
        // A field of R.java that so far only a library defines (the app will override it) is pinned here.
        Set<String> libSymbols = new HashSet<>();
        for (Lib lib : libs) {
            if (!Files.exists(lib.dir.resolve("R.txt"))) continue;
            // Reduces an R.txt line such as "int id foo 0x7f0a0001" to "id foo".
            for (String line : Files.readAllLines(lib.dir.resolve("R.txt"))) libSymbols.add(line.replaceFirst("^\\S+ (\\S+ \\S+).*", "$1"));
        }
        StringBuilder pins = new StringBuilder();
        for (String[] w : wrong) {
            // Styleables are never pinned, nor are fields that no library's R.txt defines.
            if (w[0].equals("styleable") || !libSymbols.contains(w[0] + " " + w[1])) continue;
            // A style whose name starts with an upper-case letter gets its dots back:
            // R.style.Theme_App becomes Theme.App in public.xml.
            String name = w[0].equals("style") && Character.isUpperCase(w[1].charAt(0)) ? w[1].replace('_', '.') : w[1];
            // The id given by R.java, written as eight hex digits, e.g. 2131296257 becomes
            // 0x7f0a0001.
            pins.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", w[0], name, Long.decode(w[2].strip())));
        }
        if (pins.length() > 0) {
            System.out.print("AaptPackage: pinned what only libraries define yet, and rerunning aapt:\n" + pins);
            Path pub = appRes.resolve("values/public.xml");
            // The pins are passed through swapHex because the staged public.xml holds swapped ids;
            // they are inserted before its closing tag.
            Files.writeString(pub, Files.readString(pub).replace("</resources>", swapHex(pins.toString()) + "</resources>"));
            // Second run with the pinned ids; its table replaces the first, and the check is
            // repeated from an empty list.
            table = aapt(cmd, out, gen, appPackage);
            wrong.clear();
            checkGivenR(givenR, table, wrong);
        }
        for (String[] w : wrong) System.out.println("AaptPackage: R." + w[0] + "." + w[1] + " is " + w[2].strip() + " in R.java but " + w[3] + " in the table");
        // Exits with status 1; library R classes are only written once every field matches.
        if (!wrong.isEmpty()) fail(wrong.size() + " R.java fields differ from the table: fix res/values/public.xml (java build-tools/PublicXml.java)");
        libraryR(libs, table, gen, appPackage);
    }

    /** Runs aapt, swaps attr's type id back, moves aapt's own R.java aside and returns R.txt: "type name" -> {kind, value}. */
    static Map<String, String[]> aapt(List<String> cmd, Path out, Path gen, String appPackage) throws Exception {
        long start = System.currentTimeMillis();
        // Removed first, so a failed run cannot leave an older apk for swapApk to rewrite.
        Files.deleteIfExists(out.resolve("resources.ap_"));
        // inheritIO shows aapt's own output; a non-zero exit ends the build.
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) fail("aapt failed: see " + out.resolve("aapt-command.txt"));
        System.out.println("AaptPackage: aapt took " + (System.currentTimeMillis() - start) + " ms");
        Path aaptR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java"), rTxt = out.resolve("R.txt");
        // The three outputs are rewritten only when attr was moved off 0x01 in the staged
        // public.xml.
        if (attrType != 1) {
            swapApk(out.resolve("resources.ap_"));
            Files.writeString(rTxt, swapHex(Files.readString(rTxt)));
            Files.writeString(aaptR, swapHex(Files.readString(aaptR)));
            System.out.println(String.format("AaptPackage: type ids 0x01 and 0x%02x swapped back (attr is 0x%02x)", attrType, attrType));
        }
        // Keeps aapt's R.java out of gen, where only the library R classes from libraryR are
        // written; REPLACE_EXISTING lets the second run overwrite it.
        Files.move(aaptR, out.resolve("R.aapt.java"), StandardCopyOption.REPLACE_EXISTING);
        Map<String, String[]> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Splitting into at most four parts keeps an array value whole: "int[] styleable V {
            // 0x7f010000, 0x7f010001 }" has key "styleable V" and value "{ 0x7f010000, 0x7f010001
            // }". Shorter lines are skipped.
            String[] s = line.split(" ", 4);
            if (s.length == 4) table.put(s[1] + " " + s[2], new String[] {s[0], s[3]});
        }
        return table;
    }

    /** Unpacks an AAR's res/, R.txt and manifest package into libs/NAME. */
    static Lib unpack(Path aar, Path libs) throws Exception {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        while (Files.exists(libs.resolve(name))) name += "_";
        Path dir = libs.resolve(name);
        String pkg = null;
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                byte[] bytes = zip.getInputStream(e).readAllBytes();
                if (e.getName().equals("AndroidManifest.xml")) {
                    // pkg stays null when the manifest has no package attribute; libraryR then
                    // writes no R for this library.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(bytes, "UTF-8"));
                    if (m.find()) pkg = m.group(1);
                } else if (e.getName().equals("R.txt")) {
                    Files.write(dir.resolve("R.txt"), bytes);
                } else if (e.getName().startsWith("res/") && e.getName().split("/").length == 3) {
                    put(dir.resolve(e.getName()), bytes);
                }
            }
        }
        return new Lib(name, pkg, dir);
    }

    /** Writes one res file, normalized (rewrites 1-6 of the recipe) when it is XML outside raw/. */
    static void put(Path target, byte[] bytes) throws Exception {
        String folder = target.getParent().getFileName().toString();
        Matcher v = VERSION_QUALIFIER.matcher(folder);
        // A folder above maxApi is recorded once in dropped and none of its files are written.
        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) {
            dropped.add(target.getParent().toString());
            return;
        }
        Files.createDirectories(target.getParent());
        // XML under raw/ is copied byte for byte, because it is not compiled as a resource.
        if (target.toString().endsWith(".xml") && !folder.startsWith("raw")) normalize(target, new String(bytes, "UTF-8"));
        else Files.write(target, bytes);
    }

    static void normalize(Path file, String text) throws Exception {
        String folder = file.getParent().getFileName().toString();
        // values files get the id, attr and percent rewrites; every other XML gets the
        // id-reference and inline-resource rewrites.
        if (folder.equals("values") || folder.startsWith("values-")) {
            text = ID_TAG.matcher(text).replaceAll(m -> Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>"));
            text = ATTR_TAG.matcher(text).replaceAll(m -> Matcher.quoteReplacement(
                    m.group().contains("name=\"android:") ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group()));
            text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
            // "@id/x" becomes "@+id/x", so an id that is referenced but not declared anywhere is
            // created rather than left unresolved.
            text = text.replace("\"@id/", "\"@+id/");
            // Only files that use the aapt namespace are parsed; all others stay as text.
            if (text.contains(AAPT_NS)) text = extractInline(file, text);
        }
        Files.writeString(file, text);
    }

    /** Moves each inline {@code <aapt:attr name="X">} resource to a file NAME__i.xml of its own and sets X to it. */
    static String extractInline(Path file, String text) throws Exception {
        Document doc = xml.parse(new InputSource(new StringReader(text)));
        // For drawable-v24/ic.xml, base is "ic" and type is "drawable", so the extracted files are
        // referenced as @drawable/ic__0, @drawable/ic__1 and so on.
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
        String type = file.getParent().getFileName().toString().split("-")[0];
        NodeList inline = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        // The NodeList is live: removing the aapt:attr below drops it from the list, so item(0) is
        // always the next one, and the loop ends when none remain. The counter i numbers the new
        // files.
        for (int i = 0; inline.getLength() > 0; i++) {
            Element a = (Element) inline.item(0), parent = (Element) a.getParentNode();
            Node child = a.getFirstChild();
            while (child.getNodeType() != Node.ELEMENT_NODE) child = child.getNextSibling();
            Document sub = xml.newDocument();
            Element root = (Element) sub.importNode(child, true);
            sub.appendChild(root);
            NamedNodeMap ns = doc.getDocumentElement().getAttributes();
            // Copies each xmlns declaration of the original root that the new root lacks, so
            // prefixes such as android: still resolve in the extracted file.
            for (int j = 0; j < ns.getLength(); j++) {
                Attr x = (Attr) ns.item(j);
                if (x.getName().startsWith("xmlns:") && !root.hasAttribute(x.getName())) root.setAttributeNS(x.getNamespaceURI(), x.getName(), x.getValue());
            }
            String name = a.getAttribute("name"), ref = "@" + type + "/" + base + "__" + i;
            int colon = name.indexOf(':');
            // A prefixed name such as android:src is set in the namespace the parent has bound to
            // that prefix; an unprefixed name gets no namespace.
            parent.setAttributeNS(colon < 0 ? null : parent.lookupNamespaceURI(name.substring(0, colon)), name, ref);
            parent.removeChild(a);
            // Recursing through normalize rewrites the new file as well, including any aapt:attr
            // nested inside it.
            normalize(file.resolveSibling(base + "__" + i + ".xml"), serialize(sub));
        }
        return serialize(doc);
    }

    static String serialize(Document doc) throws Exception {
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    /**
     * Copies the app's res: navigation graphs become xml resources with a navigation alias (aapt 1 has no
     * navigation folder), public ids that values/ does not define get an id item, and public.xml is written
     * with attr's type id and 0x01 swapped.
     */
    static void stageApp(Path res, Path staged) throws Exception {
        Set<String> ids = new HashSet<>(), navs = new TreeSet<>();
        String pub = null;
        if (Files.isDirectory(res)) {
            try (Stream<Path> walk = Files.walk(res)) {
                // Visits every regular file under res, at any depth.
                for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    String folder = p.getParent().getFileName().toString(), file = p.getFileName().toString();
                    byte[] bytes = Files.readAllBytes(p);
                    if (folder.startsWith("values")) {
                        // Only values/public.xml is held back; it is written with swapped ids
                        // after the walk. public.xml files in qualified folders are staged like
                        // any other file.
                        if (file.equals("public.xml") && folder.equals("values")) {
                            pub = new String(bytes, "UTF-8");
                            continue;
                        }
                        Matcher m = ID_ITEM.matcher(new String(bytes, "UTF-8"));
                        while (m.find()) if (m.group(1).equals("id") || m.group().contains("type=\"id\"")) ids.add(attr(m.group(), "name"));
                    }
                    if (folder.startsWith("navigation")) {
                        // "navigation" becomes "xml" and "navigation-v21" becomes "xml-v21"; the
                        // graph name is remembered for an alias.
                        folder = "xml" + folder.substring("navigation".length());
                        navs.add(file.replaceFirst("\\.xml$", ""));
                    }
                    // put applies the maxApi drop and the normalize rewrites, as it does for
                    // library files.
                    put(staged.resolve(folder).resolve(file), bytes);
                }
            }
        }
        Path values = staged.resolve("values");
        Files.createDirectories(values);
        StringBuilder aliases = new StringBuilder("<resources>\n");
        // Each graph gets an entry such as <item type="navigation" name="main">@xml/main</item>,
        // so references to @navigation/main still resolve.
        for (String n : navs) aliases.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/").append(n).append("</item>\n");
        Files.writeString(values.resolve("navigation_aliases.xml"), aliases.append("</resources>\n"));
        // Without a public.xml no id is pinned and attrType stays 1.
        if (pub == null) pub = "<resources>\n</resources>\n";
        StringBuilder undefined = new StringBuilder("<resources>\n");
        Matcher m = PUBLIC.matcher(pub);
        while (m.find()) {
            // The type byte of an attr entry's id: id="0x7f040000" gives 0x04. Every attr entry
            // sets it, so the last one read wins.
            if ("attr".equals(attr(m.group(), "type"))) attrType = Integer.decode(attr(m.group(), "id")) >> 16 & 0xff;
            // A public id that no values file declares gets an item, so every public id has a
            // definition in the staged res.
            if ("id".equals(attr(m.group(), "type")) && !ids.contains(attr(m.group(), "name")))
                undefined.append("  <item type=\"id\" name=\"").append(attr(m.group(), "name")).append("\"/>\n");
        }
        Files.writeString(values.resolve("public_ids.xml"), undefined.append("</resources>\n"));
        Files.writeString(values.resolve("public.xml"), swapHex(pub));
    }

    static String attr(String tag, String key) {
        // The leading \s keeps "name" from matching inside "android:name"; null is returned when
        // the key is absent.
        Matcher m = Pattern.compile("\\s" + key + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    // ---- type swap: ids of package 0x7f with type 0x01 and type attrType trade places ----

    static int swap(int id) {
        if (id >>> 24 != 0x7f) return id;
        int t = id >> 16 & 0xff, to = t == 1 ? attrType : t == attrType ? 1 : t;
        // The mask keeps the package and entry bytes and replaces only the type byte.
        return id & 0xff00ffff | to << 16;
    }

    static String swapHex(String s) {
        // Rewrites every 0x7f id in a text, always as eight lower-case hex digits.
        return HEX_ID.matcher(s).replaceAll(m -> String.format("0x%08x", swap(Integer.parseUnsignedInt(m.group().substring(2), 16))));
    }

    /** Rewrites resources.arsc and every compiled XML in the APK. */
    static void swapApk(Path apk) throws Exception {
        // The rewritten apk goes to a temporary file that replaces the original only after every
        // entry has been written.
        Path tmp = apk.resolveSibling("resources.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] b = in.getInputStream(e).readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(buf);
                else if (e.getName().endsWith(".xml") && b.length > 8 && buf.getInt(0) == 0x00080003) swapXml(buf);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // A STORED entry must have its size, compressed size and CRC set before
                // putNextEntry; deflated entries are compressed again by the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setSize(b.length);
                    n.setCompressedSize(b.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(b);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static int u16(ByteBuffer b, int pos) {
        return b.getShort(pos) & 0xffff;
    }

    static void swapRef(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value: references and attribute references (also dynamic ones) point at ids. */
    static void swapValue(ByteBuffer b, int pos) {
        // The data-type byte sits three bytes into a Res_value and the 32-bit data four bytes in;
        // only the four reference kinds carry an id.
        int type = b.get(pos + 3);
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, pos + 4);
    }

    static void swapTable(ByteBuffer b) {
        // Starts after the table header, whose size is at offset 2, and steps through chunks by
        // the size at offset 4.
        for (int pos = u16(b, 2); pos < b.limit(); pos += b.getInt(pos + 4)) {
            // Only package chunks whose package id at offset 8 is 0x7f are changed; the framework
            // package is left alone.
            if (u16(b, pos) == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos);
        }
    }

    /** Type names, the id of each typeSpec/type chunk (then sorted by id again), and every id in the entries. */
    static void swapPackage(ByteBuffer b, int start) {
        // end bounds the package chunk; pool is the type-name string pool, whose offset sits 268
        // bytes into the package header.
        int end = start + b.getInt(start + 4), pool = start + b.getInt(start + 268);
        // Offset k in the pool names type k+1, so swapping the offsets at index 0 and attrType-1
        // (0 and 3 for attrType 4) makes the names follow the ids.
        int offsets = pool + u16(b, pool + 2), first = b.getInt(offsets), other = offsets + 4 * (attrType - 1);
        b.putInt(offsets, b.getInt(other));
        b.putInt(other, first);
        List<int[]> chunks = new ArrayList<>(); // {sort key, position, size}
        boolean typesSeen = false;
        for (int pos = start + u16(b, start + 2); pos < end; pos += b.getInt(pos + 4)) {
            // Chunks before the first type chunk get key -1 and any chunk after it that is not a
            // type chunk gets 0x1000, so sorting leaves the first group in front and the second at
            // the end.
            int type = u16(b, pos), key = typesSeen ? 0x1000 : -1;
            if (type == 0x0201 || type == 0x0202) {
                typesSeen = true;
                // The chunk's type id is passed through swap: 1 becomes attrType, attrType becomes
                // 1, and other ids keep their value.
                key = swap(0x7f000000 | (b.get(pos + 8) & 0xff) << 16) >> 16 & 0xff;
                b.put(pos + 8, (byte) key);
                if (type == 0x0201) swapEntries(b, pos);
            }
            chunks.add(new int[] {key, pos, b.getInt(pos + 4)});
        }
        // List.sort is stable, so chunks with the same type id keep their relative order.
        chunks.sort(Comparator.comparingInt(c -> c[0]));
        ByteArrayOutputStream sorted = new ByteArrayOutputStream();
        for (int[] c : chunks) sorted.write(b.array(), c[1], c[2]);
        // The chunks are written back over the same region; the total size does not change, so
        // nothing outside it moves.
        System.arraycopy(sorted.toByteArray(), 0, b.array(), start + u16(b, start + 2), sorted.size());
    }

    static void swapEntries(ByteBuffer b, int pos) {
        // Only dense chunks are handled: a set low bit in the flags byte at offset 9 stops the
        // build.
        if ((b.get(pos + 9) & 1) != 0) throw new IllegalStateException("sparse type chunk: not supported");
        // header is the chunk's header size, which is also where the entry-offset array starts;
        // count is the number of entries; entries is the start of the entry data.
        int header = u16(b, pos + 2), count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(pos + header + 4 * i);
            // An offset of -1 means the configuration has no value for this entry.
            if (off == -1) continue;
            int e = entries + off, size = u16(b, e);
            // A clear low flag bit marks a simple entry, whose single Res_value follows the entry
            // header of length size.
            if ((u16(b, e + 2) & 1) == 0) {
                swapValue(b, e + size);
                continue;
            }
            // The parent reference and the map count sit 8 and 12 bytes into a map entry; each map
            // item takes 12 bytes, an attr id followed by a Res_value.
            swapRef(b, e + 8); // parent
            for (int j = 0, map = e + size; j < b.getInt(e + 12); j++, map += 12) {
                swapRef(b, map); // name: an attr id
                swapValue(b, map + 4);
            }
        }
    }

    /** A compiled XML: the resource map, the typed values of attributes and of CDATA. */
    static void swapXml(ByteBuffer b) {
        // Walks the chunks after the file header up to the total size stored at offset 4.
        for (int pos = u16(b, 2); pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            int type = u16(b, pos), header = u16(b, pos + 2), size = b.getInt(pos + 4);
            // Every 32-bit word after the resource-map header is an attribute id.
            if (type == 0x0180) for (int p = pos + header; p < pos + size; p += 4) swapRef(b, p);
            else if (type == 0x0104) swapValue(b, pos + header + 4);
            else if (type == 0x0102) {
                // The element extension gives the offset, size and count of its attributes; the
                // typed value sits 12 bytes into each attribute.
                int ext = pos + header, at = u16(b, ext + 8), step = u16(b, ext + 10), count = u16(b, ext + 12);
                for (int i = 0; i < count; i++) swapValue(b, ext + at + i * step + 12);
            }
        }
    }

    // ---- R classes and the check ----

    /** For every AAR package: its R.txt symbols with the final table's values (as AGP does). Plus aliasR. */
    static void libraryR(List<Lib> libs, Map<String, String[]> table, Path gen, String appPackage) throws IOException {
        // TreeMaps and TreeSets keep packages, types and fields in sorted order in the generated
        // files.
        Map<String, Map<String, Set<String>>> packages = new TreeMap<>(); // package -> type -> names
        int stale = 0;
        Path src = Path.of(arg.get("givenR")).getParent();
        // Climbs one folder per package segment to reach the source root: for
        // src/main/java/a/b/c/R.java and package a.b.c this gives src/main/java.
        for (int i = appPackage.split("\\.").length; i > 0; i--) src = src.getParent();
        for (Lib lib : libs) {
            Path rTxt = lib.dir.resolve("R.txt");
            // Libraries without a package or R.txt are skipped, and so are those sharing the app's
            // package, which the given R.java covers.
            if (lib.pkg == null || lib.pkg.equals(appPackage) || !Files.exists(rTxt)) continue;
            // A package whose R.java already exists under the source root gets no generated R.
            if (Files.exists(src.resolve(lib.pkg.replace('.', '/')).resolve("R.java"))) continue; // a hand-given R
            for (String line : Files.readAllLines(rTxt)) {
                String[] s = line.split(" ", 4);
                if (s.length < 4) continue;
                // Only symbols the final table defines get a field; the others are counted as
                // stale and left out.
                if (table.containsKey(s[1] + " " + s[2])) packages.computeIfAbsent(lib.pkg, k -> new TreeMap<>()).computeIfAbsent(s[1], k -> new TreeSet<>()).add(s[2]);
                else stale++;
            }
        }
        // Each entry has the form "pkg:fromPkg" and gives pkg the same fields as fromPkg; an empty
        // aliasR splits into one empty entry that is skipped.
        for (String alias : arg.getOrDefault("aliasR", "").split(",")) {
            if (alias.isEmpty()) continue;
            String[] p = alias.split(":");
            if (!packages.containsKey(p[1])) fail("aliasR: no R for package " + p[1]);
            // The alias shares the same map, so it must name a package that is already collected,
            // possibly through an earlier alias.
            packages.put(p[0], packages.get(p[1]));
        }
        int fields = 0;
        for (var pkg : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\n/** Generated by build-tools/AaptPackage.java. */\npublic final class R {\n");
            for (var type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    // Never null: names were only added when the table held them.
                    String[] v = table.get(type.getKey() + " " + name);
                    // The kind is "int" or "int[]" as in R.txt, and a styleable's "{ ... }" text
                    // is a valid array initializer.
                    sb.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ").append(v[1]).append(";\n");
                    fields++;
                }
                sb.append("  }\n");
            }
            Path file = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n"));
        }
        System.out.println("AaptPackage: library R for " + packages.size() + " packages, " + fields + " fields (" + stale + " stale R.txt symbols skipped)");
    }

    /** Every int and int[] field of the given R.java must have the table's value; absent resources are only counted. */
    static void checkGivenR(Path givenR, Map<String, String[]> table, List<String[]> wrong) throws IOException {
        Map<String, Integer> missing = new TreeMap<>();
        int matching = 0;
        String type = null;
        Matcher m = JAVA_FIELD.matcher(Files.readString(givenR));
        // The type is the nearest preceding nested class, so each field is looked up as "type
        // name".
        while (m.find()) {
            if (m.group(1) != null) {
                type = m.group(1);
                continue;
            }
            String[] v = table.get(type + " " + m.group(3));
            // Fields absent from the table are only counted by type and never reach wrong.
            if (v == null) missing.merge(type, 1, Integer::sum);
            else if (ints(v[1]).equals(ints(m.group(4)))) matching++;
            else wrong.add(new String[] {type, m.group(3), m.group(4), v[1]});
        }
        System.out.println("AaptPackage: R check: " + matching + " fields match, " + wrong.size() + " differ, "
                + missing.values().stream().mapToInt(Integer::intValue).sum() + " not defined yet " + missing);
    }

    static List<Long> ints(String s) {
        List<Long> list = new ArrayList<>();
        // Braces, commas and spaces separate the numbers; masking to 32 bits makes "-1" and
        // "0xffffffff" both 4294967295.
        for (String x : s.replaceAll("[{}]", " ").split("[,\\s]+")) if (!x.isEmpty()) list.add(Long.decode(x) & 0xffffffffL);
        return list;
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each folder is already empty
            // when it is deleted.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    static void fail(String message) {
        System.err.println("AaptPackage: " + message);
        // Exits with status 1, which ends the calling build step.
        System.exit(1);
    }
}
