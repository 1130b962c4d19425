// Build step run by maven-antrun-plugin in generate-sources: unpacks the classes of every AAR
// (Maven puts none on a class path) and makes R for the app and each library with aapt.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Expects args[0] to be the project base directory and args[1] the build output directory, which
 * must already hold aars-main.txt and aars-test.txt.
 */
public class Prepare {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> mainAars = list(target.resolve("aars-main.txt"));
        List<String> testAars = new ArrayList<>(list(target.resolve("aars-test.txt")));
        // An AAR listed for both main and test stays only in the main list, so its classes are
        // unpacked once, into classes.
        testAars.removeAll(mainAars);
        List<String> resDirs = new ArrayList<>();
        // The TreeSet sorts and removes duplicates, and it always holds core.base, so R is
        // generated for that package even when no AAR names it.
        Set<String> packages = new TreeSet<>(Collections.singleton("core.base"));
        int n = 0;
        for (String aar : concat(mainAars, testAars)) {
            boolean main = mainAars.contains(aar);
            // The counter prefix keeps two AARs with the same file name apart; for example, the
            // first goes to aars/0-name.aar.
            Path dir = target.resolve("aars").resolve((n++) + "-" + Paths.get(aar).getFileName());
            unzip(Files.newInputStream(Paths.get(aar)), dir, null);
            Path classes = target.resolve(main ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path j : s) if (!j.getFileName().toString().equals("lint.jar")) jars.add(j);
                }
            }
            // The manifest is skipped. Any other entry that two jars share is overwritten by the
            // later jar.
            for (Path j : jars) unzip(Files.newInputStream(j), classes, "META-INF/MANIFEST.MF");
            Path res = dir.resolve("res");
            // Only main AARs with a non-empty res folder add resources and a package. Test AAR
            // resources are never packaged.
            if (main && Files.isDirectory(res) && res.toFile().list().length > 0) {
                resDirs.add(res.toString());
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8"));
                // If the manifest has no package attribute, the resources are still merged, but no
                // R is generated for that library's package.
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        // The app's res comes first, and aapt gives the leftmost -S folder precedence, so the
        // app's resources override library resources of the same name.
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // --extra-packages makes aapt write an R class under each listed package, all with the
        // same ids.
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit from aapt fails the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<String> list(Path file) throws IOException {
        String s = new String(Files.readAllBytes(file), "UTF-8").trim();
        // An empty or blank file gives an empty list. Otherwise, entries are split on the platform
        // path separator.
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    static List<String> concat(List<String> a, List<String> b) {
        List<String> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    static void unzip(InputStream in, Path into, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside into, such as ../x, is skipped, and
                // so is an entry named exactly skip.
                if (!out.startsWith(into) || e.getName().equals(skip)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parent folders are created here because archives need not list directory entries
                // first.
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
