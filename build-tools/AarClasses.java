import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the classes of every AAR named in a class-path file (as written by dependency:build-classpath)
 * into one folder: each AAR's classes.jar and libs/*.jar, without MANIFEST.MF and module-info.
 * Usage: java AarClasses.java aars.txt outputDir
 */
public class AarClasses {
    public static void main(String[] args) throws IOException {
        Path list = Path.of(args[0]);
        Path out = Path.of(args[1]);
        if (Files.exists(out)) {
            try (Stream<Path> walk = Files.walk(out)) {
                // Deletes children before parents and keeps the output folder itself.
                walk.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(out)).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(out);
        // A missing or blank list yields no AARs and leaves an empty folder.
        String text = Files.exists(list) ? Files.readString(list).trim() : "";
        int count = 0;
        for (String aar : text.isEmpty() ? new String[0] : text.split(java.io.File.pathSeparator)) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Path.of(aar)))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // The inner jar is read straight from the AAR stream at its current entry.
                        count += unpackJar(zip, out);
                    }
                }
            }
        }
        System.out.println("AarClasses: " + count + " entries into " + out);
    }

    private static int unpackJar(InputStream jarBytes, Path out) throws IOException {
        int count = 0;
        // This stream is not closed because closing it would also close the AAR stream the caller
        // still reads.
        ZipInputStream jar = new ZipInputStream(jarBytes);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) continue;
            Path base = out.toAbsolutePath().normalize();
            Path target = base.resolve(name).normalize();
            // An entry whose normalized path leaves the output folder, such as "../x.class", is
            // not written.
            if (!target.startsWith(base)) continue;
            Files.createDirectories(target.getParent());
            // Copies only the current jar entry; REPLACE_EXISTING lets a later jar overwrite a
            // same-named class.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            count++;
        }
        return count;
    }
}
