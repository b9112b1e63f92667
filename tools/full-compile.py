#!/usr/bin/env python3
"""Compiles every file of src/main/java that is still being mended or in the build, and lists the errors per file.

Run `mvn -q generate-sources` first (it unpacks the libraries, copies the Kotlin compiler and makes R). Usage:
  python3 tools/full-compile.py                 errors per file into target/full/errors.txt, counts on screen
  python3 tools/full-compile.py --write-excludes  also rewrites excluded-sources.txt with the files that do not
                                                compile yet (repeats until the rest compiles together)
Kotlin goes first (kotlinc reads the Java sources for their signatures), then javac against its output.
"""
import collections, glob, os, re, subprocess, sys

root = os.path.abspath(".")
source = os.path.join(root, "src", "main", "java")
out = os.path.join(root, "target", "full")


def classpath():
    cp_file = os.path.join(out, "cp.txt")
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(os.path.join(root, "pom.xml")):
        os.makedirs(out, exist_ok=True)
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file, "-DincludeScope=compile"], check=True)
    return os.path.join(root, "target", "classes") + ":" + open(cp_file).read().strip()


def kotlin_compiler():
    return os.path.join(root, "target", "kotlinc", "*")


def errors_by_file(text, pattern):
    found = collections.OrderedDict()
    current = None
    for line in text.splitlines():
        match = pattern.match(line)
        if match:
            path = os.path.realpath(match.group(1))
            current = None
            if path.startswith(root + os.sep):
                current = found.setdefault(os.path.relpath(path, source), [])
                current.append(line)
        elif current is not None and line.strip().startswith(("symbol:", "location:")):
            current[-1] += " [" + line.strip() + "]"
    return found


def compile_set(files, cp):
    kotlin = [f for f in files if f.endswith(".kt")]
    java = [f for f in files if f.endswith(".java")]
    kotlin_out = os.path.join(out, "kotlin")
    java_out = os.path.join(out, "java")
    for folder in (kotlin_out, java_out):
        subprocess.run(["rm", "-rf", folder])
        os.makedirs(folder)
    r_files = glob.glob(os.path.join(root, "target", "generated-sources", "r", "**", "*.java"), recursive=True)
    arguments = os.path.join(out, "args.txt")
    errors = collections.OrderedDict()
    while kotlin:
        # kotlinc writes nothing when any file fails: leave out the failing Kotlin files and run again,
        # so that javac sees the classes of the Kotlin files that do compile.
        with open(arguments, "w") as f:
            f.write("\n".join(os.path.join(source, x) for x in kotlin + java) + "\n" + "\n".join(r_files))
        subprocess.run(["rm", "-rf", kotlin_out])
        result = subprocess.run(["java", "-Xmx6g", "-cp", kotlin_compiler(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                                 "-no-stdlib", "-no-reflect", "-Xskip-metadata-version-check", "-jvm-target", "17", "-nowarn",
                                 "-Xplugin=" + os.path.join(root, "target", "kotlinc", "kotlin-android-extensions.jar"),
                                 "-P", "plugin:org.jetbrains.kotlin.android:package=com.ixnetro.memorize",
                                 "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + os.path.join(root, "src", "main", "res"),
                                 "-d", kotlin_out,
                                 "-cp", cp, "@" + arguments], capture_output=True, text=True)
        failed = errors_by_file(result.stdout + result.stderr, re.compile(r"^((?:/)?[^:]+\.kt):\d+:\d+: error: "))
        for name, lines in failed.items():
            errors.setdefault(name, lines)
        if not failed or not any(name in kotlin for name in failed):
            break
        kotlin = [x for x in kotlin if x not in failed]
    if java:
        with open(arguments, "w") as f:
            f.write("\n".join(os.path.join(source, x) for x in java) + "\n" + "\n".join(r_files))
        result = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs", "100000",
                                 "-implicit:none", "-d", java_out, "-cp", kotlin_out + ":" + cp, "@" + arguments],
                                capture_output=True, text=True)
        errors.update(errors_by_file(result.stdout + result.stderr, re.compile(r"^(/[^:]+\.java):\d+: error: ")))
    return errors


def main():
    cp = classpath()
    files = sorted(os.path.relpath(os.path.join(d, n), source) for d, _, names in os.walk(source)
                   for n in names if n.endswith((".java", ".kt")))
    stubs = sorted(os.path.relpath(os.path.join(d, n), source) for d, _, names in os.walk(os.path.join(root, "stubs"))
                   for n in names if n.endswith((".java", ".kt")))
    # The files left out for good stay out here too; the files still being mended all come in.
    kept_out = set()
    for line in open(os.path.join(root, "excluded-sources.txt")).read().split("# Still being mended")[0].splitlines():
        kept_out.add(line.split("#", 1)[0].strip())
    kept_out = [re.compile("^" + re.escape(p).replace(r"\*\*", ".*").replace(r"\*", "[^/]*") + "$")
                for p in kept_out if p]
    files = [f for f in files if not any(p.match(f) for p in kept_out)]
    errors = compile_set(files + stubs, cp)
    with open(os.path.join(out, "errors.txt"), "w") as f:
        for name, lines in errors.items():
            f.write("== %s (%d)\n%s\n" % (name, len(lines), "\n".join(lines)))
    print("%d of %d files have errors of their own (%d errors); details in target/full/errors.txt"
          % (len(errors), len(files), sum(len(v) for v in errors.values())))
    if "--write-excludes" in sys.argv:
        excluded = set(errors)
        while errors:
            errors = compile_set([f for f in files + stubs if f not in excluded], cp)
            excluded |= set(errors)
            print("  %d left out so far" % len(excluded))
        path = os.path.join(root, "excluded-sources.txt")
        lines = open(path).read().splitlines()
        marker = next(i for i, l in enumerate(lines) if l.startswith("# Still being mended"))
        with open(path, "w") as f:
            f.write("\n".join(lines[:marker + 1] + sorted(excluded)) + "\n")
        print("%d files left out; the other %d compile together" % (len(excluded), len(files) - len(excluded)))


if __name__ == "__main__":
    main()
