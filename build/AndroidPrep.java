/*
 * Prepares Android inputs for a plain Maven build: it unpacks the AAR dependencies, copies their
 * class jars into the class output dirs, compiles and links all resources with aapt2, and writes
 * the R sources and a Robolectric config. main fixes the order of work. Options go into OPT and
 * the static paths base, build, work and repo, which every later step reads, so they must be set
 * before anything else runs. Unpacked AAR dirs feed both class extraction and resources, and
 * library R classes need the R.txt written by the link step. Stamp files built from version, size
 * and modification time let unchanged AARs skip unpacking, extraction and resource compilation on
 * later runs.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for a plain Maven build (no Gradle, no Android SDK). Run with the JDK's
 * single-file launcher from exec-maven-plugin in generate-sources:
 *
 *   java build/AndroidPrep.java --basedir=... --build=target --repo=~/.m2/repository
 *        --aapt=aapt --aapt2=aapt2 --framework=/usr/share/android-framework-res/framework-res.apk
 *        --android-all=<android-all jar> --package=by.dorrinix.advert
 *
 *        --sources=src/main/java --not-built=build/not-built.txt --sources-out=target/included-sources
 *
 * Input : target/aars/{main,test}/**.aar (maven-dependency-plugin copy-dependencies, repository layout)
 * Output: AAR classes (classes.jar + libs/*.jar) unpacked into target/classes (main) / target/test-classes (test),
 *         target/android/resources.ap_ (aapt2 link), target/generated-sources/r (app R.java from aapt2 +
 *         one R.java per AAR package, built from the AAR's R.txt with the merged ids),
 *         target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
  /**
   * Options keyed by the text between the two leading dashes and the first '='. A later duplicate
   * replaces an earlier one.
   */
  static final Map<String, String> OPT = new LinkedHashMap<>();
  /**
   * Set once in main. The Aar record and most helpers resolve against them, so they are null until
   * main has assigned them.
   */
  static Path base, build, work, repo;

  /**
   * One AAR found under an aars tree, with group, artifact and version parsed from its
   * repository-layout path.
   */
  record Aar(String g, String a, String v, Path file) {
    /**
     * The key leaves out the version, so two versions of one artifact share a key and also the
     * same dir().
     */
    String key() { return g + ":" + a; }
    Path dir() { return work.resolve("aar").resolve(g + "__" + a); }
    /**
     * Changes whenever version, byte size or modification millis change, e.g. "1.2.0 45678
     * 123456". Unpack, extraction and resource compile all compare against it.
     */
    String stamp() throws IOException { return v + " " + Files.size(file) + " " + Files.getLastModifiedTime(file).toMillis(); }
  }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Each argument must have the form --name=value. An argument without '=' makes indexOf return
    // -1, and substring then throws.
    for (String s : args) { int i = s.indexOf('='); OPT.put(s.substring(2, i), s.substring(i + 1)); }
    // basedir, repo, framework and android-all have no default, so a missing one ends in a
    // NullPointerException from Paths.get.
    base = Paths.get(OPT.get("basedir")).toAbsolutePath();
    build = base.resolve(OPT.getOrDefault("build", "target"));
    repo = Paths.get(OPT.get("repo"));
    work = build.resolve("android");
    Files.createDirectories(work);
    // Tools are checked before any work: aapt2 compiles and links, while aapt dumps the framework
    // and builds the supplement.
    if (!Files.exists(Paths.get(OPT.get("framework"))) || !onPath(OPT.getOrDefault("aapt2", "aapt2")) || !onPath(OPT.getOrDefault("aapt", "aapt")))
      throw new IllegalStateException("aapt/aapt2 or " + OPT.get("framework") + " missing: apt-get install -y aapt android-framework-res");
    if (!Files.exists(Paths.get(OPT.get("android-all"))))
      throw new IllegalStateException("missing " + OPT.get("android-all") + " (declare org.robolectric:android-all as a provided dependency)");

    // Only main AARs are ordered, because their order becomes the resource overlay order. Test
    // AARs keep scan's sorted path order.
    List<Aar> main = topoOrder(scan(build.resolve("aars/main")));
    List<Aar> test = scan(build.resolve("aars/test"));
    for (Aar x : main) unpack(x);
    for (Aar x : test) unpack(x);
    int nm = 0, nt = 0;
    // The counts are AARs that extracted this run, not numbers of classes.
    for (Aar x : main) nm += extractClasses(x, build.resolve("classes"));
    for (Aar x : test) nt += extractClasses(x, build.resolve("test-classes"));
    // Runs after extraction so that this run's .classes-list files decide what stays. Only the
    // main class dir is swept.
    removeStaleClasses(main, build.resolve("classes"));
    log("AARs: %d main, %d test; classes unpacked this run: %d main, %d test", main.size(), test.size(), nm, nt);

    // Reads the dirs filled by unpack, so it must come after it.
    resources(main);
    if (OPT.containsKey("sources")) layOutSources();
    log("done in %d ms", System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- sources
  /** copies the sources less the files that the not-built list names (one path a line, relative to
   *  the sources, # comments; "path  # why" keeps a file out on purpose) to the tree that Kotlin and javac compile; kotlin-maven-plugin has no excludes. */
  static void layOutSources() throws IOException {
    // sources-out is resolved against the working directory, while sources and not-built resolve
    // against basedir.
    Path src = base.resolve(OPT.get("sources")), out = Paths.get(OPT.get("sources-out")), list = base.resolve(OPT.get("not-built"));
    Set<String> skip = new HashSet<>();
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.replaceAll("\\s+#.*", "").trim());
    // Wiped first so a file newly put on the list does not survive from an earlier run.
    deleteTree(out);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Separators are normalised to '/' so paths match the list on any platform.
        String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
        if (skip.contains(rel)) continue;
        Path o = out.resolve(rel);
        Files.createDirectories(o.getParent());
        Files.copy(p, o);
        n++;
      }
    }
    // skip.size counts list entries, including any that name no existing file.
    log("sources: %d files built, %d listed as not built yet", n, skip.size());
  }

  // ---------------------------------------------------------------- AARs & classes
  static List<Aar> scan(Path dir) throws IOException {
    // A missing scope dir gives an empty list, not an error.
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().map(p -> {
        Path rel = dir.relativize(p);                       // g/r/o/u/p/artifact/version/artifact-version.aar
        int n = rel.getNameCount();
        // Counted from the end: name n-2 is the version dir, n-3 the artifact dir, and everything
        // before it is the group. For example, com/x/lib/core/2.0/core-2.0.aar gives group
        // com.x.lib, artifact core and version 2.0.
        String v = rel.getName(n - 2).toString(), a = rel.getName(n - 3).toString();
        String g = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
        return new Aar(g, a, v, p);
      }).collect(Collectors.toList());
    }
  }

  /** dependencies before dependents, from the POMs in the local repository (for overlay order). */
  static List<Aar> topoOrder(List<Aar> aars) throws Exception {
    // A TreeMap so roots are visited in key order, which keeps the output order the same from run
    // to run.
    Map<String, Aar> byKey = new TreeMap<>();
    for (Aar x : aars) byKey.put(x.key(), x);
    Map<String, List<String>> deps = new HashMap<>();
    // Matches only when groupId and artifactId are the first two children of a dependency, in that
    // order.
    Pattern dep = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>");
    for (Aar x : aars) {
      // Local repository layout: group dots become dirs, then
      // artifact/version/artifact-version.pom. Without a POM the AAR has no known dependencies.
      Path pom = repo.resolve(x.g().replace('.', '/')).resolve(x.a()).resolve(x.v()).resolve(x.a() + "-" + x.v() + ".pom");
      List<String> l = new ArrayList<>();
      if (Files.exists(pom)) {
        String s = Files.readString(pom);
        int dm = s.indexOf("<dependencyManagement>"), dme = s.indexOf("</dependencyManagement>");
        // Managed entries declare versions rather than dependencies, so that block is cut out
        // before matching.
        if (dm >= 0 && dme > dm) s = s.substring(0, dm) + s.substring(dme);
        Matcher m = dep.matcher(s);
        while (m.find()) {
          String k = m.group(1).trim() + ":" + m.group(2).trim();
          // Only dependencies that are themselves scanned AARs are kept. Plain jars and unknown
          // artifacts drop out.
          if (byKey.containsKey(k)) l.add(k);
          else if (byKey.containsKey(k + "-android")) l.add(k + "-android");   // KMP root -> platform artifact
        }
      }
      deps.put(x.key(), l);
    }
    List<Aar> out = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    // Depth-first post-order: each AAR is appended after all its dependencies.
    for (String k : byKey.keySet()) visit(k, byKey, deps, seen, out);
    return out;
  }

  static void visit(String k, Map<String, Aar> byKey, Map<String, List<String>> deps, Set<String> seen, List<Aar> out) {
    // Marking on entry stops cycles. In A→B→A, B is added before A.
    if (!seen.add(k)) return;
    for (String d : deps.getOrDefault(k, List.of())) visit(d, byKey, deps, seen, out);
    // Never null, because deps holds only keys present in byKey.
    out.add(byKey.get(k));
  }

  static void unpack(Aar x) throws IOException {
    Path dir = x.dir(), stamp = dir.resolve(".stamp");
    // A matching stamp means this exact file is already unpacked. Any change unpacks again from
    // scratch.
    if (Files.exists(stamp) && Files.readString(stamp).equals(x.stamp())) return;
    // Cleared first so entries dropped by a newer version do not remain.
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(x.file())))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Names containing ".." are skipped, so nothing is written outside the AAR dir.
        if (e.isDirectory() || n.contains("..")) continue;
        // Only what later steps read is kept: class jars, res, assets, the manifest and R.txt.
        if (!(n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar") || n.startsWith("res/")
            || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
        Path out = dir.resolve(n);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // Written last, so an unpack that fails partway leaves no stamp and is repeated next run.
    Files.writeString(stamp, x.stamp());
  }

  /** unpacks classes.jar and libs/*.jar of one AAR into a class output directory; returns 1 if it did work. */
  static int extractClasses(Aar x, Path target) throws IOException {
    Path stamp = x.dir().resolve(".classes-stamp");
    // The target is part of the stamp, so extracting the same AAR to another dir counts as new
    // work.
    String want = x.stamp() + " -> " + target;
    if (Files.exists(stamp) && Files.exists(x.dir().resolve(".classes-list"))) {
      List<String> l = Files.readAllLines(stamp);
      // A skip needs a matching first line and a probe class that still exists in target. A
      // cleaned class dir therefore re-extracts. An empty probe, meaning no classes, skips the
      // existence check.
      if (l.size() == 2 && l.get(0).equals(want) && (l.get(1).isEmpty() || Files.exists(target.resolve(l.get(1))))) return 0;
    }
    List<Path> jars = new ArrayList<>();
    if (Files.exists(x.dir().resolve("classes.jar"))) jars.add(x.dir().resolve("classes.jar"));
    Path libs = x.dir().resolve("libs");
    // classes.jar comes first, then the libs jars in sorted order. A later jar overwrites
    // same-named entries of an earlier one.
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    String probe = "";
    List<String> names = new ArrayList<>();
    for (Path jar : jars) {
      try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          String n = e.getName();
          // Manifests, module descriptors, multi-release versions and signature files are left
          // out, so library jar metadata does not land in the class dir.
          if (e.isDirectory() || n.contains("..") || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
              || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
          Path out = target.resolve(n);
          Files.createDirectories(out.getParent());
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          // The first class written becomes the probe that the next run checks for.
          if (probe.isEmpty() && n.endsWith(".class")) probe = n;
          if (n.endsWith(".class")) names.add(n);
        }
      }
    }
    // Both files are written only after every jar was copied.
    Files.write(stamp, List.of(want, probe));
    // Lists every class path of this AAR. removeStaleClasses keeps exactly these.
    Files.write(x.dir().resolve(".classes-list"), names);
    return 1;
  }

  /** the app's classes of an earlier compile are deleted, so that a file left out of the build leaves none behind. */
  static void removeStaleClasses(List<Aar> aars, Path target) throws IOException {
    // The union of the class lists of all given AARs. An AAR without a list contributes nothing.
    Set<String> keep = new HashSet<>();
    for (Aar x : aars) {
      Path l = x.dir().resolve(".classes-list");
      if (Files.exists(l)) keep.addAll(Files.readAllLines(l));
    }
    if (!Files.isDirectory(target)) return;
    try (Stream<Path> s = Files.walk(target)) {
      for (Path p : s.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList()))
        if (!keep.contains(target.relativize(p).toString().replace(File.separatorChar, '/'))) Files.delete(p);
    }
  }

  // ---------------------------------------------------------------- resources
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  /**
   * MACRO_DEF matches only a macro body without '<'. A reference name may hold letters, digits,
   * '_' and '.'.
   */
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void resources(List<Aar> main) throws Exception {
    String aapt2 = OPT.getOrDefault("aapt2", "aapt2");
    Path flat = work.resolve("flat"), resCopies = work.resolve("res");
    Files.createDirectories(flat);

    // 1. aapt2-only syntax newer than Debian's aapt2 (Android 10): <macro> (material >= 1.5) is inlined.
    Map<String, String> macros = new HashMap<>();
    // AARs with at least one regular file under res, in dependency order. This order later becomes
    // the -R order.
    List<Aar> withRes = new ArrayList<>();
    for (Aar x : main) {
      Path res = x.dir().resolve("res");
      if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
      withRes.add(x);
      // Reads the xml files inside every res dir whose name starts with "values", e.g. values-v21.
      // All libraries share one map, so a later AAR's same-named macro replaces an earlier one.
      for (Path f : list(res, "values")) {
        Matcher m = MACRO_DEF.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }

    // 2. copy + compile every library's res (in parallel; skipped when unchanged)
    ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    List<Future<String>> jobs = new ArrayList<>();
    for (Aar x : withRes) {
      // Each job returns the key when it compiled and null when it skipped. The macro map is
      // complete before any job starts and is only read here.
      jobs.add(pool.submit(() -> {
        Path zip = flat.resolve(x.g() + "__" + x.a() + ".zip"), stamp = flat.resolve(x.g() + "__" + x.a() + ".stamp");
        Path copy = resCopies.resolve(x.g() + "__" + x.a());
        // A skip needs the zip, a matching stamp and the res copy. The copy must exist because
        // frameworkSupplement scans resCopies.
        if (Files.exists(zip) && Files.exists(stamp) && Files.readString(stamp).equals(x.stamp()) && Files.isDirectory(copy)) return null;
        copyRes(x.dir().resolve("res"), copy, macros, null);
        run(List.of(aapt2, "compile", "--dir", copy.toString(), "-o", zip.toString()), null);
        // Written only after aapt2 succeeds, since run throws on a nonzero exit.
        Files.writeString(stamp, x.stamp());
        return x.key();
      }));
    }
    int compiled = 0;
    try {
      // get rethrows a job's failure as an ExecutionException, which ends the build. shutdown in
      // finally lets the pool threads end either way.
      for (Future<String> f : jobs) if (f.get() != null) compiled++;
    } finally {
      pool.shutdown();
    }

    // 3. app resources: res/values/public.xml becomes an aapt2 --stable-ids file (a <public> in the
    //    sources would make aapt2 move every other attr into a "^attr-private" type)
    Path appRes = base.resolve("src/main/res"), appCopy = resCopies.resolve("_app");
    // The app copy is rebuilt on every run.
    deleteTree(appCopy);
    List<String> stable = new ArrayList<>();
    String pkg = OPT.get("package");
    // A non-null list makes copyRes turn values/public.xml into stable-id lines instead of copying
    // it.
    copyRes(appRes, appCopy, macros, stable);
    // E.g. "attr/foo = 0x7f010000" becomes "<package>:attr/foo = 0x7f010000".
    stable.replaceAll(s -> pkg + ":" + s);
    Path stableIds = work.resolve("stable-ids.txt");
    // Written even when empty, because --stable-ids is always passed.
    Files.write(stableIds, stable);
    Path appZip = flat.resolve("_app.zip");
    Files.deleteIfExists(appZip);
    run(List.of(aapt2, "compile", "--dir", appCopy.toString(), "-o", appZip.toString()), null);

    // 4. merged assets
    Path assets = work.resolve("assets");
    deleteTree(assets);
    Files.createDirectories(assets);
    // Later copies overwrite earlier ones: AARs in dependency order, then the app's assets last,
    // so the app wins any clash.
    for (Aar x : main) copyTree(x.dir().resolve("assets"), assets);
    copyTree(base.resolve("src/main/assets"), assets);

    // 5. framework resources newer than Debian's framework-res.apk (API 29), e.g. android:lStar or
    //    @android:color/system_*: a small "android" package (id 0x01) with the real API-35 ids taken
    //    from android-all's android.R classes, built with aapt -x and passed as a second -I.
    Path supplement = frameworkSupplement(resCopies);

    // 6. link
    Path apk = work.resolve("resources.ap_"), rTxt = work.resolve("R.txt");
    Path javaOut = build.resolve("generated-sources/r");
    // Cleared so R classes of packages no longer present do not linger.
    deleteTree(javaOut);
    Files.createDirectories(javaOut);
    List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "-I", OPT.get("framework")));
    if (supplement != null) cmd.addAll(List.of("-I", supplement.toString()));
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    cmd.addAll(List.of("--manifest", manifest.toString(), "--auto-add-overlay", "--java", javaOut.toString(),
        "--output-text-symbols", rTxt.toString(), "--stable-ids", stableIds.toString(), "-A", assets.toString()));
    // Later -R inputs overlay earlier ones, so dependents override their dependencies and the app
    // zip, added last, overrides all. --auto-add-overlay lets an overlay add resources that the
    // earlier inputs lack.
    for (Aar x : withRes) cmd.addAll(List.of("-R", flat.resolve(x.g() + "__" + x.a() + ".zip").toString()));
    cmd.addAll(List.of("-R", appZip.toString()));
    run(cmd, null);

    // 7. one R class per library package, with only the library's own symbols (its R.txt) and merged ids
    int nR = libraryRClasses(main, rTxt, javaOut, pkg);

    // 8. Robolectric: com/android/tools/test_config.properties on the test class path
    Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Points Robolectric at the manifest, merged assets, linked apk and the app package.
    Files.write(cfg, List.of(
        "android_merged_manifest=" + manifest,
        "android_merged_assets=" + assets,
        "android_resource_apk=" + apk,
        "android_custom_package=" + pkg));
    // The apk size is reported in KB, rounded down.
    log("resources: %d libraries with res (%d compiled this run), %d library R classes, %d stable ids, apk %d KB",
        withRes.size(), compiled, nR, stable.size(), Files.size(apk) / 1024);
  }

  /**
   * Clears to, then copies each file of from with one of three outcomes: stable ids pulled out,
   * macros inlined, or a plain copy.
   */
  static void copyRes(Path from, Path to, Map<String, String> macros, List<String> stableOut) throws IOException {
    deleteTree(to);
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = from.relativize(p), out = to.resolve(rel.toString());
        Files.createDirectories(out.getParent());
        // Only a top-level values/public.xml qualifies: exactly two path names, and only for the
        // app, where stableOut is set. A public.xml in a qualified values dir is copied as is.
        if (stableOut != null && rel.getNameCount() == 2 && rel.getName(0).toString().equals("values")
            && rel.getFileName().toString().equals("public.xml")) {
          Matcher m = Pattern.compile("<public\\s+[^>]*>").matcher(Files.readString(p));
          while (m.find()) {
            String e = m.group(), t = attr(e, "type"), n = attr(e, "name"), id = attr(e, "id");
            // Each <public> element with type, name and id yields "type/name = id". An element
            // lacking any of them is dropped.
            if (t != null && n != null && id != null) stableOut.add(t + "/" + n + " = " + id);
          }
          // Not copied, so aapt2 never sees these <public> entries.
          continue;
        }
        if (p.toString().endsWith(".xml")) {
          String s0 = Files.readString(p, StandardCharsets.UTF_8);
          // A cheap text check first. Matching files lose their macro definitions and get each
          // reference replaced by its value.
          if (s0.contains("macro")) {
            String s1 = MACRO_DEF.matcher(s0).replaceAll("");
            s1 = replaceMacros(s1, macros, 0);
            Files.writeString(out, s1, StandardCharsets.UTF_8);
            continue;
          }
        }
        Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String replaceMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10) throw new IllegalStateException("macro recursion");
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    boolean again = false;
    while (m.find()) {
      String v = macros.get(m.group(1));
      // An unknown name stops the build.
      if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
      again |= v.contains("@macro/");
      // quoteReplacement keeps any '$' or '\' in a value literal.
      m.appendReplacement(sb, Matcher.quoteReplacement(v));
    }
    m.appendTail(sb);
    return again ? replaceMacros(sb.toString(), macros, depth + 1) : sb.toString();
  }

  /**
   * Returns the quoted value of the first match, or null. The value cannot contain a double quote.
   */
  static String attr(String elem, String name) {
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(elem);
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- framework supplement
  static final Pattern[] ANDROID_REFS = {
      Pattern.compile("@\\+?android:([a-z]+)/([A-Za-z0-9_.]+)"),
      Pattern.compile("\\?android:(?:(attr)/)?([A-Za-z0-9_.]+)"),
      Pattern.compile("name=\"android:()([A-Za-z0-9_.]+)\""),
      Pattern.compile("\\sandroid:()([A-Za-z0-9_]+)\\s*="),
  };

  static Path frameworkSupplement(Path resCopies) throws Exception {
    Set<String> used = new TreeSet<>();
    List<Path> xmls = new ArrayList<>();
    // Scans every library copy and the app copy, plus the app manifest.
    try (Stream<Path> s = Files.walk(resCopies)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
    xmls.add(base.resolve("src/main/AndroidManifest.xml"));
    for (Path f : xmls) {
      String s = Files.readString(f, StandardCharsets.UTF_8);
      if (!s.contains("android:")) continue;
      for (Pattern p : ANDROID_REFS) {
        Matcher m = p.matcher(s);
        while (m.find()) used.add((m.group(1) == null || m.group(1).isEmpty() ? "attr" : m.group(1)) + "/" + m.group(2));
      }
    }
    // Public framework names as "type/name". Anything used but missing from this set goes into the
    // supplement.
    Set<String> fw = frameworkPublic();
    List<String> missing = used.stream().filter(u -> !fw.contains(u)).collect(Collectors.toList());
    Path dir = work.resolve("framework-supplement"), apk = work.resolve("framework-supplement.apk");
    // null means the link step gets no second -I.
    if (missing.isEmpty()) return null;
    String sig = String.join("\n", missing);
    Path sigFile = work.resolve("framework-supplement.list");
    // The apk is reused while the missing list is unchanged.
    if (Files.exists(apk) && Files.exists(sigFile) && Files.readString(sigFile).equals(sig)) return apk;

    // With a null parent, only bootstrap classes and the android-all jar are searched, so
    // android.R comes from that jar.
    URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(OPT.get("android-all")).toUri().toURL()}, null);
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String> unknown = new ArrayList<>();
    int n = 0;
    for (String u : missing) {
      String t = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
      Integer id = null;
      // Dots become underscores as in R field names, e.g. style Theme.Foo reads field Theme_Foo. A
      // missing class or field leaves id null.
      try { id = cl.loadClass("android.R$" + t).getField(name.replace('.', '_')).getInt(null); } catch (ReflectiveOperationException e) { /* unknown */ }
      // Types not listed give null, and such names are reported instead of defined.
      String def = switch (t) {
        case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
        case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
        case "string" -> "<string name=\"" + name + "\">x</string>";
        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
        case "bool" -> "<bool name=\"" + name + "\">false</bool>";
        case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";
        case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
        default -> null;
      };
      if (id == null || def == null) { unknown.add(u); continue; }
      xml.append("  ").append(def).append("\n  <public type=\"").append(t).append("\" name=\"").append(name)
          .append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
      n++;
    }
    xml.append("</resources>\n");
    if (!unknown.isEmpty()) log("WARNING: android resources neither in framework-res.apk nor in android-all: %s", unknown);
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // Declaring package android makes these resolve as android: references when passed to the
    // link.
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/values.xml"), xml.toString());
    // -x gives non-application ids, and the <public> entries then pin each resource to its id from
    // android-all.
    run(List.of(OPT.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), null);
    // Written after the apk, so a failed aapt run leaves no matching list.
    Files.writeString(sigFile, sig);
    log("framework supplement: %d resources newer than framework-res.apk", n);
    return apk;
  }

  static Set<String> frameworkPublic() throws Exception {
    // The cache is used whenever it exists, so a different framework apk needs this file deleted.
    Path cache = work.resolve("framework-public.txt");
    if (Files.exists(cache)) return new HashSet<>(Files.readAllLines(cache));
    String dump = run(List.of(OPT.getOrDefault("aapt", "aapt"), "dump", "resources", OPT.get("framework")), null);
    // Lines look like "spec resource 0x… android:type/name: flags=0x…". Only entries with the spec
    // public flag 0x40000000 set are kept.
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+): flags=0x([0-9a-f]+)").matcher(dump);
    Set<String> out = new TreeSet<>();
    while (m.find()) if ((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) out.add(m.group(1));
    Files.write(cache, out);
    return out;
  }

  // ---------------------------------------------------------------- library R classes
  static int libraryRClasses(List<Aar> main, Path mergedRTxt, Path javaOut, String appPkg) throws IOException {
    // R.txt lines are "javaType type name value". Limit 4 keeps an array value whole, so "int[]
    // styleable Bar { 0x1, 0x2 }" maps "styleable Bar" to "int[]|{ 0x1, 0x2 }".
    Map<String, String> merged = new HashMap<>();          // "type name" -> value text
    for (String l : Files.readAllLines(mergedRTxt)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) merged.put(p[1] + " " + p[2], p[0] + "|" + p[3]);
    }
    Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();   // pkg -> type -> names
    for (Aar x : main) {
      Path rtxt = x.dir().resolve("R.txt"), man = x.dir().resolve("AndroidManifest.xml");
      // AARs with no or empty R.txt, or no manifest, get no R class.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
      String p = attr(Files.readString(man), "package");
      // The app package is skipped because aapt2 already wrote its R.java.
      if (p == null || p.equals(appPkg)) continue;
      // AARs sharing a package get one R class holding the union of their names.
      TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(p, k -> new TreeMap<>());
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
      }
    }
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("package ").append(e.getKey()).append(";\n\n/** generated by build/AndroidPrep.java */\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String v = merged.get(t.getKey() + " " + name);
          if (v == null) continue;                             // symbol dropped by the merge (rare)
          String[] kv = v.split("\\|", 2);
          // E.g. "public static final int foo = 0x7f010000;". An array becomes "int[] Bar = { 0x1,
          // 0x2 };", which is valid as a field initializer.
          sb.append("    public static final ").append(kv[0]).append(' ').append(name).append(" = ").append(kv[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = javaOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    // The count is of packages, not AARs.
    return byPkg.size();
  }

  // ---------------------------------------------------------------- utils
  static String run(List<String> cmd, Path dir) throws IOException, InterruptedException {
    // stderr is merged into stdout so one read drains everything. Reading before waitFor keeps a
    // full pipe from blocking the child.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    if (dir != null) pb.directory(dir.toFile());
    Process p = pb.start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      // The output goes to stderr, and the command in the message is cut after 600 characters with
      // " ..." appended.
      throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd).replaceAll("(.{600}).*", "$1 ..."));
    }
    return out;
  }

  static boolean onPath(String exe) {
    // A name with '/' is checked as a path. Otherwise each PATH dir is tried, with /usr/bin when
    // PATH is unset.
    if (exe.contains("/")) return Files.isExecutable(Paths.get(exe));
    for (String d : System.getenv().getOrDefault("PATH", "/usr/bin").split(File.pathSeparator))
      if (Files.isExecutable(Paths.get(d, exe))) return true;
    return false;
  }

  /**
   * Collects the xml files one level inside each subdir of res whose name starts with prefix.
   */
  static List<Path> list(Path res, String prefix) throws IOException {
    try (Stream<Path> s = Files.list(res)) {
      return s.filter(d -> d.getFileName().toString().startsWith(prefix)).flatMap(d -> {
        // The IOException is wrapped so it can leave the lambda.
        try (Stream<Path> l = Files.list(d)) { return l.collect(Collectors.toList()).stream(); } catch (IOException e) { throw new UncheckedIOException(e); }
      }).filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
  }

  static boolean isEmptyTree(Path d) throws IOException {
    // True when the tree holds no regular file, so dirs with only empty subdirs count as empty.
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  /**
   * A missing source is ignored, and existing targets are overwritten.
   */
  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path out = to.resolve(from.relativize(p).toString());
        Files.createDirectories(out.getParent());
        Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order puts children before their parents, so each dir is empty when deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void log(String f, Object... a) { System.out.println("[android-prep] " + String.format(f, a)); }
}
