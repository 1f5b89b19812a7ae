#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs, pins resource ids, runs aapt.

1. Each AAR in target/aar is unzipped; its classes.jar and libs/*.jar go into target/classes, its
   res/ (rewritten for Debian's aapt 1) is handed to aapt.
2. target/generated-res/values/public.xml pins every resource that the res dirs define and that the
   old R$*.java files name to the value those files give, so numeric ids in the code keep their
   values.
3. aapt makes R (app and libraries) and target/resources.ap_; Robolectric finds them through
   test_config.properties.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
PACKAGE = "com.galsaren.edaycome"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OLD_R = glob.glob(os.path.join(ROOT, "src/main/java/com/galsaren/edaycome/R$*.java")) + \
    [os.path.join(ROOT, "src/main/java/androidx/appcompat/R$string.java")]
VALUE_TYPES = {"string", "color", "dimen", "bool", "integer", "style", "attr", "plurals",
               "drawable", "fraction", "id", "array"}


def stubbed(name):
    """A library class that a stand-in in stubs/ replaces (the stand-in's own build wins)."""
    return os.path.isfile(os.path.join(ROOT, "stubs/src/main/java", re.sub(r"(\$.*)?\.class$", ".java", name)))


def unpack_aars():
    res_dirs, packages = [], []
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, "aar", "*.aar"))):
        out = os.path.join(T, "aar-x", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            fix_resources(os.path.join(out, "res"))
            if os.path.basename(out).startswith("refresh-"):
                to_androidx(os.path.join(out, "classes.jar"))
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith(".class") and not name.startswith("META-INF/") and not stubbed(name):
                            z.extract(name, classes)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            packages.append(package)
    return res_dirs, packages


# SmartRefreshLayout 2.0.5 is built against the old support library: its class references are
# pointed at the AndroidX classes that replaced them, as Jetifier does.
ANDROIDX = [("android/support/annotation/", "androidx/annotation/"),
            ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            ("android/support/v4/view/", "androidx/core/view/"),
            ("android/support/v4/app/", "androidx/fragment/app/"),
            ("android/support/v4/widget/", "androidx/core/widget/"),
            ("android/support/v4/content/", "androidx/core/content/"),
            ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout")]
ANDROIDX += [(a.replace("/", "."), b.replace("/", ".")) for a, b in ANDROIDX]


def remap_class(data):
    """Rewrites the UTF8 entries of a class file's constant pool by ANDROIDX."""
    out, pos = bytearray(data[:10]), 10
    count, i = struct.unpack(">H", data[8:10])[0], 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n].decode("utf-8", "surrogatepass")
            for old, new in ANDROIDX:
                text = text.replace(old, new)
            raw = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(raw)) + raw
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += data[pos:pos + size]
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out + data[pos:])


def to_androidx(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, remap_class(data) if info.filename.endswith(".class") else data)


def fix_resources(res):
    """Rewrites a library's resources into what aapt 1 reads."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        new = text
        if folder.startswith("values"):
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            new = re.sub(r"<id name=", '<item type="id" name=', new)
        if folder.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def defined(res_dirs):
    """(type, name) of every resource the res dirs define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for path in glob.glob(os.path.join(res, folder, "*")):
                name = os.path.basename(path).split(".")[0]
                if kind != "values":
                    found.add((kind, name))
                if not path.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8", errors="replace").read()
                for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', text):
                    found.add(("id", m.group(1).replace(".", "_")))
                if kind != "values":
                    continue
                for m in re.finditer(r'<(\w[\w-]*)\s([^>]*)>', text):
                    tag, attrs = m.group(1), m.group(2)
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    if not name or tag == "declare-styleable":
                        continue
                    typ = re.search(r'\btype="(\w+)"', attrs) if tag == "item" else None
                    typ = typ.group(1) if typ else "array" if tag.endswith("-array") else tag
                    if typ in VALUE_TYPES and not name.group(1).startswith("android:"):
                        found.add((typ, name.group(1).replace(".", "_")))
    return found


def old_values():
    """(type, name) -> value from the old generated R$ files."""
    values = {}
    for path in OLD_R:
        typ = re.search(r"R\$(\w+)\.java$", path).group(1)
        if typ in ("styleable", "attr"):  # aapt 1 puts attr first (0x7f01); no code names an attr by number
            continue
        for m in re.finditer(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", open(path, encoding="utf-8").read()):
            values[(typ, m.group(1))] = int(m.group(2), 0)
    return values


def write_public(res_dirs):
    have = defined(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (typ, name), value in sorted(old_values().items(), key=lambda kv: kv[1]):
        if (typ, name) in have:
            lines.append(f'  <public type="{typ}" name="{name}" id="0x{value:08x}"/>')
            if typ == "id":
                lines.append(f'  <item type="id" name="{name}"/>')
    lines.append("</resources>")
    out = os.path.join(T, "generated-res", "values")
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")
    return os.path.dirname(out)


def main():
    lib_res, packages = unpack_aars()
    app_res = os.path.join(ROOT, "src/main/res")
    pinned = write_public([app_res] + lib_res)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", app_res, "-S", pinned]
    for res in lib_res:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    subprocess.run(cmd, check=True)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={T}/resources.ap_\n"
                f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    sys.exit(main())
