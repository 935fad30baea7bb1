#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, compiles the
app's and the libraries' resources with Debian's aapt into target/resources.apk, compiles the R
classes it generates into target/classes, and points Robolectric at the apk and the manifest.

The committed src/main/java/com/quadalor/player/R.java and androidx/fragment/R.java are the
record of resource ids: their entries become aapt public ids, so the generated R carries the
same numbers (attr, anim and styleable entries aside, which aapt1 cannot place)."""
import glob
import os
import re
import shutil
import subprocess
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AAR = os.path.join(T, "aar")
CLASSES = os.path.join(T, "classes")
GEN = os.path.join(T, "generated-res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
RECORDS = ["src/main/java/com/quadalor/player/R.java", "src/main/java/androidx/fragment/R.java"]
# Library packages that the stand-ins under stubs/ bring, each with an R of its own.
STUB_PACKAGES = ["com.github.vkay94.dtpv"]
POM = "{http://maven.apache.org/POM/4.0.0}"


def libraries():
    """Each AAR as (key, dir, pom dependency keys), unpacked once."""
    libs = {}
    for aar in glob.glob(AAR + "/**/*.aar", recursive=True):
        folder = aar[:-4]
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
        pom = ET.parse(aar[:-4] + ".pom").getroot()
        key = pom.findtext(POM + "groupId") or pom.findtext(POM + "parent/" + POM + "groupId")
        key += ":" + pom.findtext(POM + "artifactId")
        deps = [(d.findtext(POM + "groupId") or "") + ":" + (d.findtext(POM + "artifactId") or "")
                for d in pom.iter(POM + "dependency")]
        libs[key] = (folder, deps)
    return libs


def dependents_first(libs):
    order, seen = [], set()

    def visit(key):
        if key in seen or key not in libs:
            return
        seen.add(key)
        for dep in libs[key][1]:
            visit(dep)
        order.append(key)

    for key in sorted(libs):
        visit(key)
    return [libs[k][0] for k in reversed(order)]


def unpack_classes(folders):
    for folder in folders:
        for jar in [folder + "/classes.jar"] + glob.glob(folder + "/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/")])


def fixed_res(folder):
    """A copy of the library's res with the three things aapt1 refuses rewritten."""
    src, dst = folder + "/res", folder + "/res-aapt1"
    if not os.path.isdir(src):
        return None
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for path in glob.glob(dst + "/values*/*.xml"):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
        new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    return dst


def ids_used(res_dirs):
    names = set()
    for res in res_dirs:
        for path in glob.glob(res + "/*/*.xml"):
            with open(path, encoding="utf-8", errors="replace") as f:
                names.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", f.read()))
    return names


def package_of(folder):
    with open(folder + "/AndroidManifest.xml", encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def aapt(res_dirs, packages, r_dir, apk=None):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", r_dir, "--extra-packages", ":".join(packages)]
    for res in res_dirs:
        cmd += ["-S", res]
    if apk:
        cmd += ["-F", apk]
    subprocess.run(cmd, check=True)


def r_entries(path, skip=("attr", "anim", "styleable")):
    """(type, field name) -> id of an R.java."""
    entries, kind = {}, None
    with open(path, encoding="utf-8") as f:
        for line in f:
            m = re.search(r"class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static (?:final )?int (\w+) ?= ?(0x[0-9a-fA-F]+);", line)
            if m and kind not in skip:
                entries[(kind, m.group(1))] = m.group(2)
    return entries


def write_public(existing):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for path in RECORDS:
        for (kind, name), value in sorted(r_entries(os.path.join(ROOT, path)).items()):
            if (kind, name) in existing:
                real = name.replace("_", ".") if kind == "style" else name
                lines.append(f'  <public type="{kind}" name="{real}" id="{value}"/>')
    lines.append("</resources>")
    with open(GEN + "/values/public.xml", "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    libs = libraries()
    folders = dependents_first(libs)
    unpack_classes(folders)
    lib_res = [r for r in (fixed_res(f) for f in folders) if r]
    packages = sorted({package_of(f) for f in folders} | set(STUB_PACKAGES))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN + "/values")
    app_res = os.path.join(ROOT, "src/main/res")
    res_dirs = [app_res, GEN] + lib_res
    ids = ids_used(res_dirs)
    with open(GEN + "/values/ids.xml", "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in sorted(ids))
                + "</resources>\n")
    first = T + "/r-first"
    shutil.rmtree(first, ignore_errors=True)
    os.makedirs(first)
    aapt(res_dirs, packages, first)
    write_public(r_entries(first + "/com/quadalor/player/R.java", skip=()))
    r_dir = T + "/generated-sources/r"
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    aapt(res_dirs, packages, r_dir, T + "/resources.apk")
    subprocess.run(["javac", "-nowarn", "-d", CLASSES] + glob.glob(r_dir + "/**/R.java", recursive=True),
                   check=True)
    config = T + "/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    with open(config + "/test_config.properties", "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={T}/resources.apk\nandroid_merged_manifest={MANIFEST}\n"
                "android_custom_package=com.quadalor.player\n")


if __name__ == "__main__":
    main()
