#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks the Android libraries (AARs that Maven copied into target/aar): classes.jar and libs/*.jar, less
   the classes that a stand-in of stubs/ replaces,
   go into target/classes, so they are on the compile and test class path; res/ goes into
   target/aar-res/<name> (values that aapt rejects, `<id name=".."/>`, rewritten to `<item type="id"/>`).
2. Runs Debian's aapt over src/main/res and the libraries' res: R classes for the app and every
   library package into target/generated-sources/r, and target/resources.apk for Robolectric.
3. Writes com/android/tools/test_config.properties so that Robolectric finds that apk.
4. Stages src/main/java into target/staged-src, less the files listed in excluded-sources.txt, with the
   stand-ins of stubs/ beside them.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack_libraries():
    classes = os.path.join(target, "classes")
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    # A library class that stubs/ replaces is left out, so the stand-in that javac writes beside the
    # libraries' classes is the only copy (with its inner classes) and no later unpacking overwrites it.
    stubs = os.path.join(root, "stubs")
    replaced = {os.path.splitext(os.path.relpath(os.path.join(d, n), stubs))[0].replace(os.sep, "/")
                for d, _, names in os.walk(stubs) for n in names if n.endswith(".java")}
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                        for member in inner.namelist():
                            if (member.endswith(".class") and not member.startswith("META-INF")
                                    and re.sub(r"(\$.*)?\.class$", "", member) not in replaced):
                                inner.extract(member, classes)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, os.path.join(res_root, name))
                elif entry == "AndroidManifest.xml":
                    package = re.search(rb'package="([^"]+)"', z.read(entry))
                    if package:
                        packages.append(package.group(1).decode())
        res = os.path.join(res_root, name, "res")
        if os.path.isdir(res):
            for values in glob.glob(os.path.join(res, "values*", "*.xml")):
                text = open(values, encoding="utf-8").read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    open(values, "w", encoding="utf-8").write(fixed)
            res_dirs.append(res)
    return sorted(set(packages) - {"com.ixnetro.memorize"}), res_dirs


def link_resources(packages, res_dirs):
    out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    manifest = os.environ.get("ANDROID_MANIFEST", os.path.join(root, "src", "main", "AndroidManifest.xml"))
    apk = os.path.join(target, "resources.apk")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", out, "-M", manifest,
               "-I", framework, "-F", apk]
    if os.path.isdir(os.path.join(root, "src", "main", "res")):
        command += ["-S", os.path.join(root, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    if packages:
        command += ["--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.ixnetro.memorize\n"
                % (apk, manifest))


def stage_sources():
    source = os.path.join(root, "src", "main", "java")
    staged = os.path.join(target, "staged-src")
    patterns = []
    with open(os.path.join(root, "excluded-sources.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(re.compile("^" + re.escape(line).replace(r"\*\*", ".*").replace(r"\*", "[^/]*") + "$"))
    shutil.rmtree(staged, ignore_errors=True)
    stubs = os.path.join(root, "stubs")
    if os.path.isdir(stubs):
        shutil.copytree(stubs, staged, ignore=shutil.ignore_patterns("*.md"))
    for folder, _, files in os.walk(source):
        for name in files:
            relative = os.path.relpath(os.path.join(folder, name), source).replace(os.sep, "/")
            if not any(p.match(relative) for p in patterns):
                os.makedirs(os.path.join(staged, os.path.dirname(relative)), exist_ok=True)
                shutil.copy2(os.path.join(source, relative), os.path.join(staged, relative))


def list_kotlin_inputs():
    # kotlinc takes the files one by one, as tools/full-compile.py gives them, rather than folders.
    files = []
    for folder in (os.path.join(target, "staged-src"), os.path.join(target, "generated-sources", "r")):
        for path, _, names in os.walk(folder):
            files += [os.path.join(path, n) for n in names if n.endswith((".kt", ".java"))]
    shutil.rmtree(os.path.join(target, "kotlin-classes"), ignore_errors=True)
    with open(os.path.join(target, "kotlin-sources.txt"), "w") as f:
        f.write("\n".join(sorted(files)) + "\n")


if __name__ == "__main__":
    stage_sources()
    link_resources(*unpack_libraries())
    list_kotlin_inputs()
